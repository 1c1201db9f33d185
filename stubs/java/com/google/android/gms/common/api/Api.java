/*
 * Stand-in for Google Play services (a sign-in service, not served): names an API a client asks for.
 */
package com.google.android.gms.common.api;

public class Api {
	private final String mName;

	public Api(String name) {
		mName = name;
	}

	@Override
	public String toString() {
		return mName;
	}
}
