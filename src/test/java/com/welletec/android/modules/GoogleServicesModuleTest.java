/*
 * Checks GoogleServicesModule's static calls and its activity-result handling against the Google
 * Play services classes under stubs, reading what logs("Unity") and logs("Games") give. Every test
 * starts from a game that Awake(true) has already signed in automatically, so a test that needs a
 * signed-out or failed state must first sign out, fail the connection or end the game. Whether
 * auto sign-in is remembered is tested by tearing the game down and launching it again. Connection
 * failures are injected by calling the stub client's failure listeners directly, because the
 * stub's connect always succeeds.
 */
package com.welletec.android.modules;

import static com.welletec.android.TestSupport.answerNextScreen;
import static com.welletec.android.TestSupport.idle;
import static com.welletec.android.TestSupport.launchGame;
import static com.welletec.android.TestSupport.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.welletec.android.FFPlayerActivity;
import com.welletec.android.trunk.Lifecycle;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.GamesActivityResultCodes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GoogleServicesModuleTest {
	/**
	 * This is the exact line Unity hears when the module reports being signed in;
	 * signsInAtNextLaunch looks for it anywhere in the relaunch's output.
	 */
	private static final String kSignedIn = "GoogleServicesManager.refreshSignInState(1)";
	/**
	 * The game is kept as a controller rather than an Activity, so tests can pause, stop and
	 * destroy it and then launch a new one.
	 */
	private ActivityController<FFPlayerActivity> game;

	/** Launches the game and calls Awake from a thread of its own, as the game does. */
	@Before
	public void awake() throws Exception {
		game = launchGame();
		Thread gameThread = new Thread(new Runnable() {
			public void run() {
				GoogleServicesModule.Awake(true);
			}
		});
		gameThread.start();
		// The short joins, with idle() called between them, let work that Awake hands to the main
		// thread run while the game thread is still alive.
		while (gameThread.isAlive()) {
			idle();
			gameThread.join(10);
		}
	}

	/** Closes the game and launches it again; returns whether it signed in by itself. */
	private boolean signsInAtNextLaunch() {
		// The full teardown matters, because only a fresh launch shows whether auto sign-in is
		// still on.
		game.pause().stop().destroy();
		ShadowLog.clear();
		game = launchGame();
		return logs("Unity").contains(kSignedIn);
	}

	private void failConnection(ConnectionResult result) throws Exception {
		// The stub client never fails on its own, so failure is driven through its private
		// listener list; renaming that field in the stub makes this throw NoSuchFieldException.
		Field listeners = GoogleApiClient.class.getDeclaredField("mConnectionFailedListeners");
		listeners.setAccessible(true);
		for (Object listener : (List<?>) listeners.get(GoogleServicesModule.mGoogleApiClient))
			((GoogleApiClient.OnConnectionFailedListener) listener).onConnectionFailed(result);
	}

	@Test
	public void awakeSignsInAutomatically() {
		List<String> unity = logs("Unity");
		assertEquals(kSignedIn, unity.get(0));
		// The third argument is only checked to be made of base64 characters; its content is not
		// compared.
		assertTrue(unity.get(1).matches("GoogleServicesManager.onAuthenticationSuccess\\(local-player,Local Player,[A-Za-z0-9+/=]+\\)"));
	}

	@Test
	public void signOutAndSignInAgain() {
		// Sign-out must both reach Games and disconnect the client; signing in again must
		// reconnect and report the signed-in state first.
		GoogleServicesModule.StartSignOut();
		assertTrue(logs("Games").contains("signOut"));
		assertFalse(GoogleServicesModule.mGoogleApiClient.isConnected());
		ShadowLog.clear();
		GoogleServicesModule.StartSignIn();
		assertEquals(kSignedIn, logs("Unity").get(0));
		assertTrue(GoogleServicesModule.mGoogleApiClient.isConnected());
	}

	@Test
	public void scoresAnswerSuccessOrFailure() {
		ShadowLog.clear();
		GoogleServicesModule.SubmitScore("board", 1500, 0);
		// An empty leaderboard id gives the failure message, which carries no id or score.
		GoogleServicesModule.SubmitScore("", 10, 0);
		assertEquals(Arrays.asList("GoogleServicesManager.onSubmitScoreSuccess(board,1500)",
				"GoogleServicesManager.onSubmitScoreFailed()"), logs("Unity"));
	}

	@Test
	public void achievementsUnlockWithOneMessagePerCall() {
		ShadowLog.clear();
		// A value of 150 is reported as 100.000000, and 50 neither unlocks nor sends anything. In
		// the batch, a and c unlock while 99.5 leaves b locked, yet the call sends only one Unity
		// message, for a.
		GoogleServicesModule.SubmitAchievement("first", 150);
		GoogleServicesModule.SubmitAchievement("half", 50);
		GoogleServicesModule.SubmitAchievementsBatch("a,b,c", "100,99.5,100");
		assertEquals(Arrays.asList("unlock first", "unlock a", "unlock c"), logs("Games"));
		assertEquals(Arrays.asList("GoogleServicesManager.onAchievementProgressChanged(first,100.000000)",
				"GoogleServicesManager.onAchievementProgressChanged(a,100.000000)"), logs("Unity"));
	}

	@Test
	public void gamesScreensStartAndSigningOutThereCountsAsSignOut() {
		GoogleServicesModule.StartAchievementsActivity();
		ShadowActivity.IntentForResult achievements = answerNextScreen(game.get(), Activity.RESULT_OK, null);
		assertEquals("com.google.android.gms.games.VIEW_ACHIEVEMENTS", achievements.intent.getAction());
		GoogleServicesModule.StartLeaderboardActivity("board");
		// Answering the leaderboard with RESULT_RECONNECT_REQUIRED counts as a sign-out, so the
		// relaunch below must not sign in by itself.
		ShadowActivity.IntentForResult leaderboard = answerNextScreen(game.get(), GamesActivityResultCodes.RESULT_RECONNECT_REQUIRED, null);
		assertEquals("board", leaderboard.intent.getStringExtra("leaderboardId"));
		assertFalse(signsInAtNextLaunch());
	}

	@Test
	public void cancelAndSignOutTurnAutoSignInOffAndSignInTurnsItOn() {
		// This is fed straight to the shared actors, as if the sign-in screen had been cancelled;
		// each relaunch that follows checks the remembered choice after cancel, sign-in and
		// sign-out in turn.
		Lifecycle.gActors.onActivityResult(GoogleServicesModule.signInRequestCode, Activity.RESULT_CANCELED, null);
		assertFalse(signsInAtNextLaunch());
		GoogleServicesModule.StartSignIn();
		assertTrue(signsInAtNextLaunch());
		GoogleServicesModule.StartSignOut();
		assertFalse(signsInAtNextLaunch());
	}

	@Test
	public void okSignInResultReconnects() {
		// Stopping first shows that the OK result alone brings back the signed-in report, without
		// the game being resumed.
		game.pause().stop();
		ShadowLog.clear();
		Lifecycle.gActors.onActivityResult(GoogleServicesModule.signInRequestCode, Activity.RESULT_OK, null);
		assertEquals(kSignedIn, logs("Unity").get(0));
	}

	@Test
	public void failedConnectionIsResolvedOnlyWhenSignInWasAskedForOrAutomatic() throws Exception {
		ShadowLog.clear();
		// Error code 4 with a resolution intent, arriving during automatic sign-in, is both
		// reported and resolved by starting the resolution screen with signInRequestCode.
		failConnection(new ConnectionResult(4, new Intent("sign-in")));
		assertEquals(Arrays.asList("GoogleServicesManager.refreshSignInState(0)",
				"GoogleServicesManager.onAuthenticationFailed()"), logs("Unity"));
		assertEquals(GoogleServicesModule.signInRequestCode, shadowOf(game.get()).getNextStartedActivityForResult().requestCode);

		// While that resolution is pending, another failure sends nothing.
		ShadowLog.clear();
		failConnection(new ConnectionResult(4, new Intent("sign-in")));
		assertTrue(logs("Unity").isEmpty());

		// Once the attempt has ended, neither asked for nor automatic: reported, not resolved.
		Lifecycle.gActors.onActivityResult(GoogleServicesModule.signInRequestCode, Activity.RESULT_FIRST_USER, null);
		assertEquals("Sign-in failed. Please try again later.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		failConnection(new ConnectionResult(4, new Intent("sign-in")));
		// The size of 2 is the same refreshSignInState(0) and onAuthenticationFailed pair again,
		// and the null check below shows that no screen followed.
		assertEquals(2, logs("Unity").size());
		assertNull(shadowOf(game.get()).getNextStartedActivityForResult());
	}

	@Test
	public void screenAskedForBeforeSignInShowsAfterIt() {
		GoogleServicesModule.StartSignOut();
		// The screen is asked for while signed out; the module must connect and then start the
		// leaderboard, so both the connection and the started intent are checked.
		GoogleServicesModule.StartLeaderboardActivity("board");
		assertTrue(GoogleServicesModule.mGoogleApiClient.isConnected());
		assertEquals("com.google.android.gms.games.VIEW_LEADERBOARD",
				shadowOf(game.get()).getNextStartedActivityForResult().intent.getAction());
	}

	@Test
	public void staticsDoNothingAfterDestroy() {
		// After destroy, each static call below must return without reaching Unity or Games,
		// including the sign-in.
		game.pause().stop().destroy();
		ShadowLog.clear();
		GoogleServicesModule.StartSignIn();
		GoogleServicesModule.SubmitScore("board", 1, 0);
		GoogleServicesModule.SubmitAchievement("first", 100);
		GoogleServicesModule.StartLeaderboardActivity("board");
		assertTrue(logs("Unity").isEmpty());
		assertTrue(logs("Games").isEmpty());
	}
}
