/*
 * Stand-in for the Fyber ad SDK (an ad service, not served): the coins earned since the last request.
 */
package com.fyber.requesters;

public class VirtualCurrencyResponse {
	private final double mDeltaOfCoins;
	private final String mCurrencyName;
	private final String mLatestTransactionId;

	VirtualCurrencyResponse(double deltaOfCoins, String currencyName, String latestTransactionId) {
		mDeltaOfCoins = deltaOfCoins;
		mCurrencyName = currencyName;
		mLatestTransactionId = latestTransactionId;
	}

	public double getDeltaOfCoins() {
		return mDeltaOfCoins;
	}

	public String getCurrencyName() {
		return mCurrencyName;
	}

	public String getLatestTransactionId() {
		return mLatestTransactionId;
	}
}
