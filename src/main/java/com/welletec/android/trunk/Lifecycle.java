package com.welletec.android.trunk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.unity3d.player.UnityPlayerNativeActivity;
import com.welletec.android.trunk.lifecycle.LifecycleActors;

/**
 * Holds the application context, the game activity, a main-thread handler and the lifecycle
 * actors, and hands the game activity's lifecycle to the actors.
 */
public class Lifecycle {
	public static Context gApplicationContext;
	public static Activity gActivity;
	public static Handler gHandler;
	public static LifecycleActors gActors = new LifecycleActors();

	/**
	 * Called once from the Application's onCreate. Only the game activity is followed: the screens
	 * it starts for results (ads, games services) leave the actors alone.
	 */
	public static void start(Application application) {
		gApplicationContext = application.getApplicationContext();
		gHandler = new Handler(Looper.getMainLooper());
		gActors = new LifecycleActors();
		application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
			@Override
			public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
				if (activity instanceof UnityPlayerNativeActivity) {
					gActivity = activity;
					gActors.onCreate(savedInstanceState);
				}
			}

			@Override
			public void onActivityStarted(Activity activity) {
				if (activity == gActivity)
					gActors.onStart();
			}

			@Override
			public void onActivityStopped(Activity activity) {
				if (activity == gActivity)
					gActors.onStop();
			}

			@Override
			public void onActivityDestroyed(Activity activity) {
				if (activity == gActivity)
					gActors.onDestroy();
			}

			@Override public void onActivityResumed(Activity activity) {}
			@Override public void onActivityPaused(Activity activity) {}
			@Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
		});
	}
}
