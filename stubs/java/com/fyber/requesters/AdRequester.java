/*
 * Stand-in for the Fyber ad SDK (an ad service, not served): answers a request with an ad, an Intent for
 * the ad's screen, once the SDK is started. Each rewarded video handed out carries
 * kCoinsPerVideo coins for the virtual currency server.
 */
package com.fyber.requesters;

import android.content.Context;
import android.content.Intent;

import com.fyber.Fyber;
import com.fyber.ads.AdFormat;
import com.fyber.utils.FyberLogger;

abstract class AdRequester {
	static final int kCoinsPerVideo = 10;

	private final RequestCallback mCallback;
	private final AdFormat mFormat;

	AdRequester(RequestCallback callback, AdFormat format) {
		mCallback = callback;
		mFormat = format;
	}

	public void request(Context context) {
		if (!Fyber.isStarted()) {
			mCallback.onRequestError(RequestError.SDK_NOT_STARTED);
			return;
		}
		if (mFormat == AdFormat.REWARDED_VIDEO)
			VirtualCurrencyRequester.credit(kCoinsPerVideo);
		FyberLogger.log("ad available: " + mFormat);
		mCallback.onAdAvailable(new Intent("com.fyber.ads.SHOW_" + mFormat.name()));
	}
}
