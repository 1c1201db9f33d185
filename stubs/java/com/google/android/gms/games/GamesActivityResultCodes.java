/*
 * Stand-in for Google Play services (a sign-in service, not served): the result a games screen returns when the
 * player signed out there.
 */
package com.google.android.gms.games;

public final class GamesActivityResultCodes {
	public static final int RESULT_RECONNECT_REQUIRED = 10001;
}
