/*
 * Stand-in for Google Play services (a sign-in service, not served): the status code of a finished call.
 */
package com.google.android.gms.common.api;

public class Status {
	private final int mStatusCode;

	public Status(int statusCode) {
		mStatusCode = statusCode;
	}

	public int getStatusCode() {
		return mStatusCode;
	}

	@Override
	public String toString() {
		return "Status{statusCode=" + mStatusCode + "}";
	}
}
