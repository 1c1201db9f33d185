/*
 * Stand-in for Countly's SDK (the served versions lack the calls this project makes): keeps the
 * server and app key it is given and logs each call under the tag "Countly".
 * An event is recorded only once init has been called.
 */
package ly.count.android.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.Map;

public class Countly {
	public enum CountlyMessagingMode {
		TEST,
		PRODUCTION
	}

	private static final Countly sInstance = new Countly();
	private String mServerURL;
	private String mAppKey;
	private boolean mLoggingEnabled;

	public static Countly sharedInstance() {
		return sInstance;
	}

	private void log(String message) {
		Log.i("Countly", message);
	}

	public void setLoggingEnabled(boolean enabled) {
		mLoggingEnabled = enabled;
		log("setLoggingEnabled " + enabled);
	}

	public void init(Context context, String serverURL, String appKey, String deviceID, DeviceId.Type idMode) {
		mServerURL = serverURL;
		mAppKey = appKey;
		log("init " + serverURL + " " + appKey + " " + idMode);
	}

	public void initMessaging(Activity activity, Class<? extends Activity> activityClass, String projectID, CountlyMessagingMode mode) {
		log("initMessaging " + (activityClass == null ? null : activityClass.getName()) + " " + projectID + " " + mode);
	}

	public void onStart() {
		log("session began on " + mServerURL);
	}

	public void onStop() {
		log("session ended on " + mServerURL);
	}

	public void recordEvent(String key, Map<String, String> segmentation, int count, double sum) {
		if (mAppKey == null) {
			log("recordEvent " + key + " dropped: not initialised");
			return;
		}
		log("recordEvent " + key + " " + segmentation + " " + count + " " + sum);
	}
}
