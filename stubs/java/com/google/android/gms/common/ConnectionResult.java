/*
 * Stand-in for Google Play services (a sign-in service, not served): why a connection failed, and the screen that
 * resolves it when there is one.
 */
package com.google.android.gms.common;

import android.app.Activity;
import android.content.Intent;

public class ConnectionResult {
	public static final int SUCCESS = 0;

	private final int mErrorCode;
	private final Intent mResolution;

	public ConnectionResult(int errorCode, Intent resolution) {
		mErrorCode = errorCode;
		mResolution = resolution;
	}

	public boolean hasResolution() {
		return mResolution != null;
	}

	public void startResolutionForResult(Activity activity, int requestCode) {
		activity.startActivityForResult(mResolution, requestCode);
	}

	@Override
	public String toString() {
		return "ConnectionResult{" + mErrorCode + "}";
	}
}
