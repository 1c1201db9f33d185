/*
 * Stand-in for the Fyber ad SDK (an ad service, not served): the kinds of ad.
 */
package com.fyber.ads;

public enum AdFormat {
	OFFER_WALL,
	REWARDED_VIDEO,
	INTERSTITIAL
}
