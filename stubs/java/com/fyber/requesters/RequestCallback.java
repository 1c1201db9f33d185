/*
 * Stand-in for the Fyber ad SDK (an ad service, not served): hears whether an ad is available.
 */
package com.fyber.requesters;

import android.content.Intent;

import com.fyber.ads.AdFormat;

public interface RequestCallback {
	void onRequestError(RequestError error);
	void onAdAvailable(Intent intent);
	void onAdNotAvailable(AdFormat adFormat);
}
