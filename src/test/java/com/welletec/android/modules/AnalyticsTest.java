/*
 * Tests Analytics through the same request codes JNI sends, reading what Flurry and Countly did
 * from their log tags. Analytics keeps one-time state in statics, so each test clears them and
 * then launches the game. startAnalytics performs the required order (one-time init, Countly
 * server, init) and then clears the log, so each assertion sees only the events that follow. Masks
 * choose which loggers an event reaches, and event types choose between timed, untimed and
 * end-timed calls.
 */
package com.welletec.android.modules;

import static com.welletec.android.TestSupport.handleRequest;
import static com.welletec.android.TestSupport.launchGame;
import static com.welletec.android.TestSupport.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.welletec.android.FFPlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
	private ActivityController<FFPlayerActivity> game;
	private final Analytics analytics = new Analytics();

	/** Analytics keeps its one-time state in statics: each test starts from a new process's. */
	private static void resetAnalyticsStatics() throws Exception {
		// Every non-final static is cleared: booleans become false and all others become null.
		for (Field field : Analytics.class.getDeclaredFields()) {
			if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
				field.setAccessible(true);
				field.set(null, field.getType() == boolean.class ? false : null);
			}
		}
	}

	@Before
	public void launch() throws Exception {
		// The reset comes before launch, so the launch sets launcher and push parameters on fresh
		// state.
		resetAnalyticsStatics();
		game = launchGame();
	}

	private void startAnalytics(String flurryId, String countlyServer) throws Exception {
		Analytics.initIfNeeded(flurryId, true);
		handleRequest(analytics, Analytics.kRequestCountlyServer, countlyServer);
		handleRequest(analytics, Analytics.kRequestInit, "countly-app");
		// Clearing here is what lets tests read the first event at index 0.
		ShadowLog.clear();
	}

	private void logEvent(int mask, int type, String... pairs) throws Exception {
		// The 2 and 3.5 appear at the end of Countly's recordEvent line, as in "recordEvent
		// level_done {} 2 3.5".
		handleRequest(analytics, Analytics.kRequestLogEvent, mask, type, 2, 3.5, "level_done", pairs);
	}

	@Test
	public void analyticsStartsFlurryAndCountlyWithPush() throws Exception {
		Analytics.initIfNeeded("flurry-key", true);
		handleRequest(analytics, Analytics.kRequestCountlyServer, "https://countly.invalid");
		handleRequest(analytics, Analytics.kRequestInit, "countly-app");
		List<String> flurry = logs("Flurry");
		assertTrue(flurry.contains("init flurry-key"));
		assertTrue(flurry.contains("onStartSession " + FFPlayerActivity.class.getName()));
		List<String> countly = logs("Countly");
		// After init, Countly has initialised, started messaging with the launcher class and
		// sender, and begun a session on the given server.
		assertTrue(countly.contains("init https://countly.invalid countly-app ADVERTISING_ID"));
		assertTrue(countly.contains("initMessaging " + FFPlayerActivity.class.getName() + " YOUR_GCM_SENDER_ID PRODUCTION"));
		assertTrue(countly.contains("session began on https://countly.invalid"));

		// Stopping the game activity ends both the Flurry and the Countly session.
		game.pause().stop();
		assertTrue(logs("Flurry").contains("onEndSession " + FFPlayerActivity.class.getName()));
		assertTrue(logs("Countly").contains("session ended on https://countly.invalid"));
	}

	@Test
	public void analyticsEventsReachTheMaskedLoggers() throws Exception {
		startAnalytics("flurry-key", "https://countly.invalid");
		logEvent(Analytics.kMaskFlurry | Analytics.kMaskCountly, Analytics.kEventUntimed, "world", "2");
		assertEquals("logEvent level_done {world=2} kFlurryEventRecorded", logs("Flurry").get(0));
		assertEquals("recordEvent level_done {world=2} 2 3.5", logs("Countly").get(0));
	}

	@Test
	public void initBeforeOneTimeInitThrows() {
		try {
			// handleRequest unwraps the reflective call, so the RuntimeException from init without
			// the one-time init reaches the test directly.
			handleRequest(analytics, Analytics.kRequestInit, "countly-app");
			fail();
		} catch (Exception e) {
			assertTrue(e instanceof RuntimeException);
		}
	}

	@Test
	public void emptyFlurryIdLeavesFlurryOff() throws Exception {
		startAnalytics("", "https://countly.invalid");
		logEvent(Analytics.kMaskFlurry, Analytics.kEventUntimed);
		assertTrue(logs("Flurry").isEmpty());
	}

	@Test
	public void eventPairsStopAtTheFirstIncompleteOrEmptyPair() throws Exception {
		startAnalytics("flurry-key", "");
		// Traced: "a","1","b","" stops at the empty value and gives {a=1}. "a","1","b" has no
		// value for b and gives {a=1}. An empty first key gives {}.
		logEvent(Analytics.kMaskFlurry, Analytics.kEventUntimed, "a", "1", "b", "", "c", "3");
		logEvent(Analytics.kMaskFlurry, Analytics.kEventUntimed, "a", "1", "b");
		logEvent(Analytics.kMaskFlurry, Analytics.kEventUntimed, "", "1", "b", "2");
		List<String> flurry = logs("Flurry");
		assertEquals("logEvent level_done {a=1} kFlurryEventRecorded", flurry.get(0));
		assertEquals("logEvent level_done {a=1} kFlurryEventRecorded", flurry.get(1));
		assertEquals("logEvent level_done {} kFlurryEventRecorded", flurry.get(2));
	}

	@Test
	public void masksAndEventTypesChooseTheCalls() throws Exception {
		startAnalytics("flurry-key", "https://countly.invalid");
		// kEventStartTime logs a timed Flurry event and kEventEndTime ends it, while neither type
		// reaches Countly even when its mask bit is set.
		logEvent(Analytics.kMaskFlurry, Analytics.kEventStartTime);
		logEvent(Analytics.kMaskFlurry | Analytics.kMaskCountly, Analytics.kEventEndTime);
		assertEquals("logEvent level_done {} timed kFlurryEventRecorded", logs("Flurry").get(0));
		assertEquals("endTimedEvent level_done {}", logs("Flurry").get(1));
		assertTrue(logs("Countly").isEmpty());

		logEvent(Analytics.kMaskCountly, Analytics.kEventUntimed);
		assertEquals(2, logs("Flurry").size());
		assertEquals("recordEvent level_done {} 2 3.5", logs("Countly").get(0));
	}

	@Test
	public void emptyCountlyServerTurnsCountlyOff() throws Exception {
		startAnalytics("flurry-key", "https://countly.invalid");
		// An empty server turns Countly off, and it stays silent after the activity stops and
		// restarts.
		handleRequest(analytics, Analytics.kRequestCountlyServer, "");
		game.pause().stop();
		game.restart().resume();
		ShadowLog.clear();
		logEvent(Analytics.kMaskCountly, Analytics.kEventUntimed);
		assertTrue(logs("Countly").isEmpty());
	}

	@Test
	public void pushMessagingStartsOnceParamsAreSet() throws Exception {
		// Clears the push parameters that the launch in @Before just set, so Countly first starts
		// without messaging.
		resetAnalyticsStatics();
		startAnalytics("flurry-key", "https://first.invalid");
		// A server set before the stop replaces the first, and the init line shows the second
		// server.
		handleRequest(analytics, Analytics.kRequestCountlyServer, "https://second.invalid");
		game.pause().stop();
		assertTrue(logs("Countly").contains("init https://second.invalid countly-app ADVERTISING_ID"));
		assertFalse(logs("Countly").toString().contains("initMessaging"));
		// Passing true here yields TEST in the initMessaging line, where the launch's own
		// parameters gave PRODUCTION.
		Analytics.setPushParams(FFPlayerActivity.class, "sender", true);
		game.restart();
		handleRequest(analytics, Analytics.kRequestCountlyServer, "https://third.invalid");
		game.pause().stop();
		assertTrue(logs("Countly").contains("initMessaging " + FFPlayerActivity.class.getName() + " sender TEST"));
	}
}
