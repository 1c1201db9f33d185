/*
 * Stand-in for Google Play services (a sign-in service, not served): the result of a call, with its status.
 */
package com.google.android.gms.common.api;

public interface Result {
	Status getStatus();
}
