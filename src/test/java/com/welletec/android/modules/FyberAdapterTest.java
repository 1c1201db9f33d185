/*
 * Drives FyberAdapter through handleRequest against the Fyber classes under stubs, and checks what
 * logs("Native") gives after each request and after each ad screen is answered with
 * answerNextScreen. Most tests call request(), which first runs a good init and clears the log, so
 * only the request's own answers are checked. Interstitials and rewarded videos must be cached
 * before they can be shown. The rewarded-video path ends with a reward line whose coins and
 * transaction number come from the static counters of the stub currency server.
 */
package com.welletec.android.modules;

import static com.welletec.android.TestSupport.answerNextScreen;
import static com.welletec.android.TestSupport.handleRequest;
import static com.welletec.android.TestSupport.launchGame;
import static com.welletec.android.TestSupport.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.fyber.ads.AdResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FyberAdapterTest {
	/**
	 * JUnit makes a new test instance for each test method, so each test gets a fresh adapter; the
	 * static settings and coin counters of the Fyber stub are not reset here.
	 */
	private final FyberAdapter adapter = new FyberAdapter();
	private Activity game;

	@Before
	public void launch() {
		// Show requests start their ad screens from this activity, and answerNextScreen and
		// shadowOf(game) read those screens back.
		game = launchGame().get();
	}

	private void init(String appId) throws Exception {
		// An empty appId makes the stub's Fyber.start throw, and the init tests below expect that
		// to be reported as a failure.
		handleRequest(adapter, FyberAdapter.kRequestInit, appId, "token", "", true);
	}

	/** Initialises, then returns what native hears from the request. */
	private List<String> request(int code, Object... params) throws Exception {
		init("app-id");
		// Clearing here drops init's two answers, so the returned list holds only what this
		// request caused.
		ShadowLog.clear();
		handleRequest(adapter, code, params);
		return logs("Native");
	}

	private static Intent adResult(String status) {
		return new Intent().putExtra(AdResult.EXTRA_STATUS, status);
	}

	@Test
	public void adsInitAnswersStartedThenSucceeded() throws Exception {
		init("app-id");
		assertEquals(Arrays.asList("0 [0, 1, app-id, token]", "0 [0, 3, Succeeded]"), logs("Native"));
	}

	@Test
	public void adsCacheAnswersHasCache() throws Exception {
		// The stub requester calls onAdAvailable before request returns, so the answer is already
		// logged; a rewarded-video cache also credits 10 coins to the stub currency server.
		assertEquals(Arrays.asList("1 [0, 1, true]"), request(FyberAdapter.kRequestCache, 0, FyberAdapter.kAD_TYPE_REWARDED_VIDEO));
		ShadowLog.clear();
		handleRequest(adapter, FyberAdapter.kRequestCache, 0, FyberAdapter.kAD_TYPE_INTERSTITIAL);
		assertEquals(Arrays.asList("1 [0, 2, true]"), logs("Native"));
	}

	@Test
	public void adsShowStartsTheAdAndAnswersItsResult() throws Exception {
		request(FyberAdapter.kRequestShow, 0, FyberAdapter.kAD_TYPE_OFFER_WALL, "gold");
		// The log is not cleared between the show request and this cancelled, data-less result, so
		// together they leave just one true answer.
		ShadowActivity.IntentForResult wall = answerNextScreen(game, Activity.RESULT_CANCELED, null);
		assertEquals(FyberAdapter.fyberOfferWallRequestCode, wall.requestCode);
		assertEquals(Arrays.asList("2 [true]"), logs("Native"));

		// The interstitial is cached first, and the log is cleared after the show, so the next
		// assertion hears only what the CLOSED result causes.
		handleRequest(adapter, FyberAdapter.kRequestCache, 0, FyberAdapter.kAD_TYPE_INTERSTITIAL);
		handleRequest(adapter, FyberAdapter.kRequestShow, 0, FyberAdapter.kAD_TYPE_INTERSTITIAL);
		ShadowLog.clear();
		assertEquals(FyberAdapter.fyberInterstitialRequestCode,
				answerNextScreen(game, Activity.RESULT_OK, adResult(AdResult.CLOSED)).requestCode);
		assertEquals(Arrays.asList("2 [true]"), logs("Native"));
	}

	/** Caches and shows a rewarded video, ends it with status, and returns what native hears then. */
	private List<String> watchRewardedVideo(String status) throws Exception {
		// Without this cache step the show would answer false, as
		// showingWithNothingAvailableAnswersNotResponded checks.
		request(FyberAdapter.kRequestCache, 0, FyberAdapter.kAD_TYPE_REWARDED_VIDEO);
		handleRequest(adapter, FyberAdapter.kRequestShow, 0, FyberAdapter.kAD_TYPE_REWARDED_VIDEO, "gold");
		ShadowLog.clear();
		assertEquals(FyberAdapter.fyberRewardedVideoRequestCode,
				answerNextScreen(game, Activity.RESULT_OK, adResult(status)).requestCode);
		return logs("Native");
	}

	@Test
	public void finishedRewardedVideoLeadsToTheReward() throws Exception {
		List<String> heard = watchRewardedVideo(AdResult.FINISHED);
		// The seventh line is checked by pattern because its amount and transaction number come
		// from static counters: for example, 10 coins from one cached video read as 4 [10.0, gold,
		// transaction-1].
		assertEquals(Arrays.asList("2 [true]", "5 null", "6 null", "3 [true, true]", "6 null", "3 [false, true]"), heard.subList(0, 6));
		assertTrue(heard.get(6).matches("4 \\[\\d+\\.0, gold, transaction-\\d+\\]"));
	}

	@Test
	public void abortedRewardedVideoAnswersNotResponded() throws Exception {
		assertEquals(Arrays.asList("2 [false]"), watchRewardedVideo(AdResult.ABORTED));
	}

	@Test
	public void virtualCurrencyCheckAnswersTheReward() throws Exception {
		request(FyberAdapter.kRequestCache, 0, FyberAdapter.kAD_TYPE_REWARDED_VIDEO);
		ShadowLog.clear();
		// The cache request above credited 10 coins, so this check alone yields one reward line;
		// the .0 appears because the response holds the amount as a double.
		handleRequest(adapter, FyberAdapter.kRequestCheckVirtualCurrencyClient, "gold");
		List<String> heard = logs("Native");
		assertEquals(1, heard.size());
		assertTrue(heard.get(0).matches("4 \\[\\d+\\.0, gold, transaction-\\d+\\]"));
	}

	@Test
	public void initWithoutAppIdFailsWithTheReason() throws Exception {
		init("");
		// The reason after the failure code is the message of the IllegalArgumentException that
		// the stub's Fyber.start throws for an empty app id.
		assertEquals(Arrays.asList("0 [0, 1, , token]", "0 [0, 2, Fyber: the app id is empty]"), logs("Native"));
	}

	@Test
	public void showingWithNothingAvailableAnswersNotResponded() throws Exception {
		assertEquals(Arrays.asList("2 [false]"), request(FyberAdapter.kRequestShow, 0, FyberAdapter.kAD_TYPE_INTERSTITIAL));
		ShadowLog.clear();
		handleRequest(adapter, FyberAdapter.kRequestShow, 0, FyberAdapter.kAD_TYPE_REWARDED_VIDEO, "gold");
		assertEquals(Arrays.asList("2 [false]"), logs("Native"));
		// Fyber.start clears its settings before it checks the app id, so this failing init leaves
		// the SDK unstarted and the offer wall request gets SDK_NOT_STARTED instead of an ad.
		init("");
		ShadowLog.clear();
		handleRequest(adapter, FyberAdapter.kRequestShow, 0, FyberAdapter.kAD_TYPE_OFFER_WALL, "gold");
		assertEquals(Arrays.asList("2 [false]"), logs("Native"));
		assertNull(shadowOf(game).getNextStartedActivityForResult());
	}

	@Test
	public void requestForAnUnknownNetworkDoesNothing() throws Exception {
		// With network 7, the adapter neither answers native nor starts a screen, even after a
		// successful init.
		assertTrue(request(FyberAdapter.kRequestCache, 7, FyberAdapter.kAD_TYPE_REWARDED_VIDEO).isEmpty());
		handleRequest(adapter, FyberAdapter.kRequestShow, 7, FyberAdapter.kAD_TYPE_OFFER_WALL, "gold");
		assertTrue(logs("Native").isEmpty());
		assertNull(shadowOf(game).getNextStartedActivityForResult());
	}
}
