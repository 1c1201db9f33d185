/*
 * Stand-in for Flurry's analytics SDK (the served versions lack the calls this project makes):
 * keeps its settings and logs under the tag "Flurry" what it is given. An event is recorded only
 * once init has been called with an api key.
 */
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class FlurryAgent {
	private static String sApiKey;
	private static int sLogLevel = Log.WARN;
	private static boolean sLogEnabled;
	private static boolean sLogEvents;

	private static void log(String message) {
		Log.i("Flurry", message);
	}

	public static void setLogLevel(int level) {
		sLogLevel = level;
		log("setLogLevel " + level);
	}

	public static void setLogEnabled(boolean enabled) {
		sLogEnabled = enabled;
		log("setLogEnabled " + enabled);
	}

	public static void setLogEvents(boolean logEvents) {
		sLogEvents = logEvents;
		log("setLogEvents " + logEvents);
	}

	public static void init(Context context, String apiKey) {
		sApiKey = apiKey;
		log("init " + apiKey);
	}

	public static void onStartSession(Context context) {
		log("onStartSession " + (context == null ? null : context.getClass().getName()));
	}

	public static void onEndSession(Context context) {
		log("onEndSession " + (context == null ? null : context.getClass().getName()));
	}

	public static FlurryEventRecordStatus logEvent(String eventName, Map<String, String> parameters, boolean timed) {
		FlurryEventRecordStatus status = sApiKey == null ? FlurryEventRecordStatus.kFlurryEventFailed
				: FlurryEventRecordStatus.kFlurryEventRecorded;
		log("logEvent " + eventName + " " + parameters + (timed ? " timed " : " ") + status);
		return status;
	}

	public static void endTimedEvent(String eventName, Map<String, String> parameters) {
		log("endTimedEvent " + eventName + " " + parameters);
	}
}
