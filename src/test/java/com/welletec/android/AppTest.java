/*
 * Checks the app host under Robolectric. It covers how application start sets the context class
 * loader and Lifecycle, and how the game activity hands activity results to every lifecycle actor.
 * It also checks that a late actor is replayed the state it missed, that a revived activity
 * outside the task root is finished, and what native alerts and the share sheet produce.
 * TestSupport launches the game as the launcher does, runs the main looper and reads the log lines
 * each assertion uses. Each test launches its own game activity.
 */
package com.welletec.android;

import static com.welletec.android.TestSupport.idle;
import static com.welletec.android.TestSupport.launchGame;
import static com.welletec.android.TestSupport.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;

import com.welletec.android.trunk.Lifecycle;
import com.welletec.android.trunk.lifecycle.DefaultLifecycleActor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	/**
	 * Records each callback as a short string in arrival order. onDestroy is not recorded.
	 */
	private static class RecordingActor extends DefaultLifecycleActor {
		final List<String> calls = new ArrayList<String>();
		@Override public void onCreate(Bundle savedInstanceState) { calls.add("create"); }
		@Override public void onStart() { calls.add("start"); }
		@Override public void onStop() { calls.add("stop"); }
		@Override public void onActivityResult(int requestCode, int resultCode, Intent data) { calls.add("result " + requestCode + " " + resultCode); }
	}

	/**
	 * Reads a private static field of Analytics by name through reflection, because the test
	 * cannot reach it otherwise.
	 */
	private static Object analyticsStatic(String name) throws Exception {
		Field field = Class.forName("com.welletec.android.modules.Analytics").getDeclaredField(name);
		field.setAccessible(true);
		return field.get(null);
	}

	@Test
	public void appStartSetsTheClassLoaderAndStartsLifecycle() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof FatApp);
		assertTrue(Thread.currentThread().getContextClassLoader() instanceof FatApp.BundlingClassLoader);
		assertSame(RuntimeEnvironment.getApplication(), Lifecycle.gApplicationContext);
		Activity game = launchGame().get();
		assertSame(game, Lifecycle.gActivity);
	}

	@Test
	public void gameActivityHandsPushParamsAndResultsOn() throws Exception {
		Activity game = launchGame().get();
		// Launching the game has already stored the launcher class and push sender id in
		// Analytics.
		assertEquals(FFPlayerActivity.class, analyticsStatic("gLauncherClass"));
		assertEquals("YOUR_GCM_SENDER_ID", analyticsStatic("gPushProjectID"));

		RecordingActor first = new RecordingActor(), second = new RecordingActor();
		// Adding the actors after launch replays create and start to each, so the forwarded result
		// becomes their third entry.
		Lifecycle.gActors.addActor(first);
		Lifecycle.gActors.addActor(second);
		Intent screen = new Intent("screen");
		game.startActivityForResult(screen, 7);
		shadowOf(game).receiveResult(screen, Activity.RESULT_OK, null);
		// Index 2 follows the replayed create and start. The -1 is Activity.RESULT_OK.
		assertEquals("result 7 -1", first.calls.get(2));
		assertEquals("result 7 -1", second.calls.get(2));
	}

	@Test
	public void lateActorIsBroughtUpToDate() {
		ActivityController<FFPlayerActivity> game = launchGame();
		RecordingActor started = new RecordingActor();
		Lifecycle.gActors.addActor(started);
		assertEquals(Arrays.asList("create", "start"), started.calls);
		// After stop the actors no longer count as started, so an actor added now is replayed only
		// create.
		game.pause().stop();
		assertEquals(Arrays.asList("create", "start", "stop"), started.calls);
		RecordingActor stopped = new RecordingActor();
		Lifecycle.gActors.addActor(stopped);
		assertEquals(Arrays.asList("create"), stopped.calls);
	}

	@Test
	public void revivedActivityOutsideTheTaskRootIsFinished() {
		// A plain activity that is not the task root is finished as soon as it is created, while a
		// normally launched game activity stays open.
		ActivityController<Activity> revived = Robolectric.buildActivity(Activity.class);
		shadowOf(revived.get()).setIsTaskRoot(false);
		revived.create();
		assertTrue(revived.get().isFinishing());
		assertFalse(launchGame().get().isFinishing());
	}

	/**
	 * Launches, shows the alert and runs the looper so the dialog exists. It then clicks a button
	 * and runs the looper again so the answer reaches Unity, and returns the last Unity log line.
	 */
	private static String answerAlert(String cancel, String other, int button) {
		launchGame();
		FatApp.showAlert("Title", "Message", cancel, other);
		idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(button).performClick();
		idle();
		List<String> unity = logs("Unity");
		return unity.get(unity.size() - 1);
	}

	@Test
	public void nativeAlertAnswersThroughItsButtons() {
		assertEquals("FatApp.onNativeAlertCallback(1)", answerAlert("Cancel", "OK", DialogInterface.BUTTON_POSITIVE));
	}

	@Test
	public void alertButtonsSendZeroForCancel() {
		assertEquals("FatApp.onNativeAlertCallback(0)", answerAlert("Cancel", "OK", DialogInterface.BUTTON_NEGATIVE));
		// With no second label, the only button is the positive one carrying the cancel label, and
		// it still sends 0.
		assertEquals("FatApp.onNativeAlertCallback(0)", answerAlert("Close", null, DialogInterface.BUTTON_POSITIVE));
	}

	/** Shares as the game does and returns the ACTION_SEND intent inside the chooser. */
	private static Intent share(String title, String subject, String image, String url) {
		Activity game = launchGame().get();
		FatApp.showShareSheet(title, subject, image, url);
		idle();
		Intent chooser = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		return send;
	}

	@Test
	public void shareSheetSharesTextSubjectAndImage() {
		// The image argument is a few bytes in Base64. The test checks the stream URI the share
		// uses, not the file's contents.
		String png = Base64.encodeToString(new byte[] { (byte) 0x89, 'P', 'N', 'G' }, Base64.NO_WRAP);
		Intent send = share("Hi", "Subject", png, "u");
		// The text joins the title and the URL with one space.
		assertEquals("Hi u", send.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("Subject", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("image/*", send.getType());
		Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
		assertEquals("content://com.welletec.android.blockyraider.fileprovider/images/screenshot_image.png", stream.toString());
	}

	@Test
	public void shareSheetTypeFollowsWhatIsShared() {
		Intent textOnly = share("Hi", null, null, null);
		assertEquals("Hi", textOnly.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("text/plain", textOnly.getType());
		Intent urlOnly = share(null, null, null, "u");
		assertEquals("u", urlOnly.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("text/plain", urlOnly.getType());
		Intent nothing = share(null, null, null, null);
		assertNull(nothing.getStringExtra(Intent.EXTRA_TEXT));
		assertNull(nothing.getParcelableExtra(Intent.EXTRA_STREAM));
		assertEquals("*/*", nothing.getType());
	}
}
