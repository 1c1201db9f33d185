/*
 * Stand-in for the Fyber ad SDK (an ad service, not served): requests a REWARDED_VIDEO ad (see AdRequester).
 */
package com.fyber.requesters;

import com.fyber.ads.AdFormat;

public class RewardedVideoRequester extends AdRequester {
	private RewardedVideoRequester(RequestCallback callback) {
		super(callback, AdFormat.REWARDED_VIDEO);
	}

	public static RewardedVideoRequester create(RequestCallback callback) {
		return new RewardedVideoRequester(callback);
	}
}
