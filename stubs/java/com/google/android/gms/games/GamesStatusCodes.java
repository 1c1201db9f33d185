/*
 * Stand-in for Google Play services (a sign-in service, not served): the status of a games call that succeeded.
 */
package com.google.android.gms.games;

public final class GamesStatusCodes {
	public static final int STATUS_OK = 0;
}
