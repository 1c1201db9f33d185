/*
 * Stand-in for the Fyber ad SDK (an ad service, not served): hears the virtual currency server's answer.
 */
package com.fyber.requesters;

public interface VirtualCurrencyCallback {
	void onRequestError(RequestError error);
	void onSuccess(VirtualCurrencyResponse response);
}
