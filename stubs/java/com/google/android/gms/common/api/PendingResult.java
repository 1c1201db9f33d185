/*
 * Stand-in for Google Play services (a sign-in service, not served): a call's result, handed to the callback as soon
 * as it is set (the stand-in answers at once).
 */
package com.google.android.gms.common.api;

public class PendingResult<R extends Result> {
	private final R mResult;

	public PendingResult(R result) {
		mResult = result;
	}

	public void setResultCallback(ResultCallback<? super R> callback) {
		callback.onResult(mResult);
	}
}
