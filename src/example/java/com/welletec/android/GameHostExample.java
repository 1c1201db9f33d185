/*
 * Plays the game's part against the real host once, under Robolectric, and prints what happens
 * instead of asserting anything. It launches the game activity, raises an alert and a share sheet,
 * and drives the analytics and ad modules through handleRequest codes as JNI would. It then runs
 * the games-services calls. answerScreen answers each screen a module starts for a result, so each
 * module's result handling runs too. The game field must be set by launchGame before any screen is
 * answered.
 */
package com.welletec.android;

import static com.welletec.android.TestSupport.answerNextScreen;
import static com.welletec.android.TestSupport.handleRequest;
import static com.welletec.android.TestSupport.idle;
import static com.welletec.android.TestSupport.launchGame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import com.fyber.ads.AdResult;
import com.welletec.android.modules.Analytics;
import com.welletec.android.modules.FyberAdapter;
import com.welletec.android.modules.GoogleServicesModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Not a test: plays the game's part once for each job. Android (Robolectric) starts FatApp and
 * FFPlayerActivity; the game's calls go through JNI's way in; every stand-in's log is printed.
 * Run with: mvn -B test -Dtest=GameHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class GameHostExample {
	/**
	 * Set by playTheGame before the first answerScreen call, because answerScreen reads the
	 * started screens from this activity.
	 */
	private Activity game;

	/** Hands the result of the screen that was started back to the game activity, as Android does. */
	private void answerScreen(int resultCode, Intent data) {
		// Runs pending main-looper tasks first, so that a screen a module starts from a posted
		// task has already been recorded before the next started screen is read.
		idle();
		ShadowActivity.IntentForResult screen = answerNextScreen(game, resultCode, data);
		System.out.println("screen answered: " + screen.intent + " for request " + screen.requestCode);
	}

	@Test
	public void playTheGame() throws Exception {
		// Sends every Log call to standard output as it happens, which is how a run shows each
		// module's messages.
		ShadowLog.stream = System.out;
		Context app = RuntimeEnvironment.getApplication();
		System.out.println("application: " + app.getClass().getName());
		// setup() drives the activity through its start-up callbacks, so Lifecycle has the game
		// activity and the actors have seen onCreate and onStart before any module is used.
		game = launchGame().get();

		FatApp.showAlert("Quit?", "Progress is saved.", "No", "Yes");
		idle();
		// With both labels given, the positive button is the one that reports 1 through
		// FatApp.onNativeAlertCallback.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();

		FatApp.showShareSheet("My score", "Blocky Raider", "iVBORw0KGgo=", "https://example.com/game");
		idle();
		// The share sheet is started as a chooser, and the ACTION_SEND intent is carried inside it
		// under EXTRA_INTENT.
		Intent chooser = shadowOf(game).getNextStartedActivity();
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		System.out.println("share sheet: " + share + " " + share.getExtras());

		Analytics analytics = new Analytics();
		// The one-time init has to come before kRequestInit, which throws otherwise, and the
		// Countly server is set before init so that init uses it.
		Analytics.initIfNeeded("flurry-key", true);
		handleRequest(analytics, Analytics.kRequestCountlyServer, "https://countly.invalid");
		handleRequest(analytics, Analytics.kRequestInit, "countly-app");
		// The mask sends the event to both loggers, and the 1 and 0.0 reach Countly's recordEvent
		// together with the event name and pairs.
		handleRequest(analytics, Analytics.kRequestLogEvent, Analytics.kMaskFlurry | Analytics.kMaskCountly,
				Analytics.kEventUntimed, 1, 0.0, "level_done", new String[] { "world", "2" });

		FyberAdapter ads = new FyberAdapter();
		handleRequest(ads, FyberAdapter.kRequestInit, "app-id", "token", "", true);
		// Caching comes before showing so that the rewarded-video and interstitial intents are
		// held when kRequestShow asks for them.
		handleRequest(ads, FyberAdapter.kRequestCache, 0, FyberAdapter.kAD_TYPE_REWARDED_VIDEO);
		handleRequest(ads, FyberAdapter.kRequestCache, 0, FyberAdapter.kAD_TYPE_INTERSTITIAL);
		handleRequest(ads, FyberAdapter.kRequestShow, 0, FyberAdapter.kAD_TYPE_OFFER_WALL, "gold");
		answerScreen(Activity.RESULT_OK, null);
		handleRequest(ads, FyberAdapter.kRequestShow, 0, FyberAdapter.kAD_TYPE_REWARDED_VIDEO, "gold");
		// A FINISHED status is the only one the rewarded-video handling treats as a completed
		// view, and only a completed view leads on to the virtual-currency check.
		answerScreen(Activity.RESULT_OK, new Intent().putExtra(AdResult.EXTRA_STATUS, AdResult.FINISHED));
		handleRequest(ads, FyberAdapter.kRequestShow, 0, FyberAdapter.kAD_TYPE_INTERSTITIAL);
		// For an interstitial, any status other than ERROR counts as a response, so CLOSED reports
		// true.
		answerScreen(Activity.RESULT_OK, new Intent().putExtra(AdResult.EXTRA_STATUS, AdResult.CLOSED));
		handleRequest(ads, FyberAdapter.kRequestCheckVirtualCurrencyClient, "gold");

		// Awake runs off the main thread, as it would from the game. The loop drains the main
		// looper in 10 ms steps, so work that Awake posts there can run and Awake can return.
		Thread gameThread = new Thread(() -> GoogleServicesModule.Awake(true));
		gameThread.start();
		while (gameThread.isAlive()) {
			idle();
			gameThread.join(10);
		}
		GoogleServicesModule.StartSignOut();
		GoogleServicesModule.StartSignIn();
		GoogleServicesModule.SubmitScore("board", 1500, 0);
		GoogleServicesModule.SubmitAchievement("first_win", 100);
		GoogleServicesModule.SubmitAchievementsBatch("a,b", "100,40");
		GoogleServicesModule.StartLeaderboardActivity("board");
		// Answers the next screen the activity started for a result, whichever module started it.
		answerScreen(Activity.RESULT_OK, null);
		GoogleServicesModule.StartAchievementsActivity();
		answerScreen(Activity.RESULT_OK, null);
	}
}
