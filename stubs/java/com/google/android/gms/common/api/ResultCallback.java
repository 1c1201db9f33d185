/*
 * Stand-in for Google Play services (a sign-in service, not served): hears the result of a call.
 */
package com.google.android.gms.common.api;

public interface ResultCallback<R extends Result> {
	void onResult(R result);
}
