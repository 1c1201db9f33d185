/*
 * Stand-in for Google Play services (a sign-in service, not served): names a scope a client asks for.
 */
package com.google.android.gms.common.api;

public class Scope {
	private final String mUri;

	public Scope(String uri) {
		mUri = uri;
	}

	@Override
	public String toString() {
		return mUri;
	}
}
