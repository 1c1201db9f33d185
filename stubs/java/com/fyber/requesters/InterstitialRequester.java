/*
 * Stand-in for the Fyber ad SDK (an ad service, not served): requests a INTERSTITIAL ad (see AdRequester).
 */
package com.fyber.requesters;

import com.fyber.ads.AdFormat;

public class InterstitialRequester extends AdRequester {
	private InterstitialRequester(RequestCallback callback) {
		super(callback, AdFormat.INTERSTITIAL);
	}

	public static InterstitialRequester create(RequestCallback callback) {
		return new InterstitialRequester(callback);
	}
}
