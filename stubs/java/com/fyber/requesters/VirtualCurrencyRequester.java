/*
 * Stand-in for the Fyber ad SDK (an ad service, not served): the virtual currency server, which answers
 * the coins credited since the last request, in the asked currency, with a transaction id.
 */
package com.fyber.requesters;

import android.content.Context;

import com.fyber.Fyber;

public class VirtualCurrencyRequester {
	private static int sUnclaimedCoins;
	private static int sTransactions;

	private final VirtualCurrencyCallback mCallback;
	private String mCurrencyId;

	private VirtualCurrencyRequester(VirtualCurrencyCallback callback) {
		mCallback = callback;
	}

	static synchronized void credit(int coins) {
		sUnclaimedCoins += coins;
	}

	public static VirtualCurrencyRequester create(VirtualCurrencyCallback callback) {
		return new VirtualCurrencyRequester(callback);
	}

	public VirtualCurrencyRequester forCurrencyId(String currencyId) {
		mCurrencyId = currencyId;
		return this;
	}

	public void request(Context context) {
		if (!Fyber.isStarted()) {
			mCallback.onRequestError(RequestError.SDK_NOT_STARTED);
			return;
		}
		int delta;
		String transactionId;
		synchronized (VirtualCurrencyRequester.class) {
			delta = sUnclaimedCoins;
			sUnclaimedCoins = 0;
			if (delta > 0)
				sTransactions++;
			transactionId = "transaction-" + sTransactions;
		}
		mCallback.onSuccess(new VirtualCurrencyResponse(delta, mCurrencyId == null ? "coins" : mCurrencyId, transactionId));
	}
}
