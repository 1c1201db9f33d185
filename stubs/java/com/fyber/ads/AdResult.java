/*
 * Stand-in for the Fyber ad SDK (an ad service, not served): how an ad screen ended, in its result's
 * EXTRA_STATUS.
 */
package com.fyber.ads;

public final class AdResult {
	public static final String EXTRA_STATUS = "com.fyber.ads.STATUS";
	/** A rewarded video watched to its end. */
	public static final String FINISHED = "finished";
	public static final String ABORTED = "aborted";
	/** An interstitial closed by the player. */
	public static final String CLOSED = "closed";
	public static final String ERROR = "error";
}
