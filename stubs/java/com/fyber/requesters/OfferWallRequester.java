/*
 * Stand-in for the Fyber ad SDK (an ad service, not served): requests a OFFER_WALL ad (see AdRequester).
 */
package com.fyber.requesters;

import com.fyber.ads.AdFormat;

public class OfferWallRequester extends AdRequester {
	private OfferWallRequester(RequestCallback callback) {
		super(callback, AdFormat.OFFER_WALL);
	}

	public static OfferWallRequester create(RequestCallback callback) {
		return new OfferWallRequester(callback);
	}
}
