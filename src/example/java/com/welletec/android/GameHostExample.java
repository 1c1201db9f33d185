package com.welletec.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.fyber.ads.AdResult;
import com.welletec.android.modules.Analytics;
import com.welletec.android.modules.FyberAdapter;
import com.welletec.android.modules.GoogleServicesModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;

/**
 * Not a test: plays the game's part once for each job. Android (Robolectric) starts FatApp and
 * FFPlayerActivity; the game's calls go through JNI's way in; every stand-in's log is printed.
 * Run with: mvn -B test -Dtest=GameHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class GameHostExample {
	private Activity game;

	/** Calls a member by name, private or not, as JNI does. */
	private static void jni(Object target, String name, Object... args) throws Exception {
		Class<?> type = target instanceof Class ? (Class<?>) target : target.getClass();
		for (Method method : type.getDeclaredMethods()) {
			if (method.getName().equals(name) && method.getParameterCount() == args.length) {
				method.setAccessible(true);
				method.invoke(target instanceof Class ? null : target, args);
				return;
			}
		}
	}

	/** Hands the result of the screen that was started back to the game activity, as Android does. */
	private void answerScreen(int resultCode, Intent data) {
		shadowOf(Looper.getMainLooper()).idle();
		ShadowActivity.IntentForResult screen = shadowOf(game).getNextStartedActivityForResult();
		System.out.println("screen started: " + screen.intent + " for request " + screen.requestCode);
		shadowOf(game).receiveResult(screen.intent, resultCode, data);
	}

	@Test
	public void playTheGame() throws Exception {
		ShadowLog.stream = System.out;
		Context app = RuntimeEnvironment.getApplication();
		System.out.println("application: " + app.getClass().getName());
		game = Robolectric.buildActivity(FFPlayerActivity.class,
				app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();

		jni(FatApp.class, "showAlert", "Quit?", "Progress is saved.", "No", "Yes");
		shadowOf(Looper.getMainLooper()).idle();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();

		jni(FatApp.class, "showShareSheet", "My score", "Blocky Raider", "iVBORw0KGgo=", "https://example.com/game");
		shadowOf(Looper.getMainLooper()).idle();
		Intent chooser = shadowOf(game).getNextStartedActivity();
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		System.out.println("share sheet: " + share + " " + share.getExtras());

		Analytics analytics = new Analytics();
		Analytics.initIfNeeded("flurry-key", true);
		jni(analytics, "handleRequest", Analytics.kRequestCountlyServer, new Object[] { "https://countly.invalid" });
		jni(analytics, "handleRequest", Analytics.kRequestInit, new Object[] { "countly-app" });
		jni(analytics, "handleRequest", Analytics.kRequestLogEvent, new Object[] { Analytics.kMaskFlurry | Analytics.kMaskCountly,
				Analytics.kEventUntimed, 1, 0.0, "level_done", new String[] { "world", "2" } });

		FyberAdapter ads = new FyberAdapter();
		jni(ads, "handleRequest", FyberAdapter.kRequestInit, new Object[] { "app-id", "token", "", true });
		jni(ads, "handleRequest", FyberAdapter.kRequestCache, new Object[] { 0, FyberAdapter.kAD_TYPE_REWARDED_VIDEO });
		jni(ads, "handleRequest", FyberAdapter.kRequestCache, new Object[] { 0, FyberAdapter.kAD_TYPE_INTERSTITIAL });
		jni(ads, "handleRequest", FyberAdapter.kRequestShow, new Object[] { 0, FyberAdapter.kAD_TYPE_OFFER_WALL, "gold" });
		answerScreen(Activity.RESULT_OK, null);
		jni(ads, "handleRequest", FyberAdapter.kRequestShow, new Object[] { 0, FyberAdapter.kAD_TYPE_REWARDED_VIDEO, "gold" });
		answerScreen(Activity.RESULT_OK, new Intent().putExtra(AdResult.EXTRA_STATUS, AdResult.FINISHED));
		jni(ads, "handleRequest", FyberAdapter.kRequestShow, new Object[] { 0, FyberAdapter.kAD_TYPE_INTERSTITIAL });
		answerScreen(Activity.RESULT_OK, new Intent().putExtra(AdResult.EXTRA_STATUS, AdResult.CLOSED));
		jni(ads, "handleRequest", FyberAdapter.kRequestCheckVirtualCurrencyClient, new Object[] { "gold" });

		Thread gameThread = new Thread(() -> GoogleServicesModule.Awake(true));
		gameThread.start();
		while (gameThread.isAlive()) {
			shadowOf(Looper.getMainLooper()).idle();
			gameThread.join(10);
		}
		GoogleServicesModule.StartSignOut();
		GoogleServicesModule.StartSignIn();
		GoogleServicesModule.SubmitScore("board", 1500, 0);
		GoogleServicesModule.SubmitAchievement("first_win", 100);
		GoogleServicesModule.SubmitAchievementsBatch("a,b", "100,40");
		GoogleServicesModule.StartLeaderboardActivity("board");
		answerScreen(Activity.RESULT_OK, null);
		GoogleServicesModule.StartAchievementsActivity();
		answerScreen(Activity.RESULT_OK, null);
	}
}
