/*
 * Stand-in for the Fyber ad SDK (an ad service, not served): logs under the tag "Fyber" once enabled.
 */
package com.fyber.utils;

import android.util.Log;

public class FyberLogger {
	private static boolean sEnabled;

	public static void enableLogging(boolean enabled) {
		sEnabled = enabled;
	}

	public static void log(String message) {
		if (sEnabled)
			Log.i("Fyber", message);
	}
}
