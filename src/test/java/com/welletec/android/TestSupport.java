package com.welletec.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** Plays Android's and the game's parts for the tests. */
public final class TestSupport {
	/** Launches the game activity as the launcher does. */
	public static ActivityController<FFPlayerActivity> launchGame() {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		return Robolectric.buildActivity(FFPlayerActivity.class, launch).setup();
	}

	/** The messages logged under tag, oldest first. */
	public static List<String> logs(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			messages.add(item.msg);
		return messages;
	}

	/** Calls a module's private handleRequest, as JNI does. */
	public static void handleRequest(Object module, int code, Object... params) throws Exception {
		Method method = module.getClass().getDeclaredMethod("handleRequest", int.class, Object[].class);
		method.setAccessible(true);
		try {
			method.invoke(module, code, params);
		} catch (InvocationTargetException e) {
			throw (Exception) e.getCause();
		}
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Answers the next screen the activity started for a result, and returns that screen. */
	public static ShadowActivity.IntentForResult answerNextScreen(Activity activity, int resultCode, Intent data) {
		ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		shadowOf(activity).receiveResult(started.intent, resultCode, data);
		return started;
	}
}
