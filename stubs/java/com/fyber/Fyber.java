/*
 * Stand-in for the Fyber ad SDK (an ad service, not served): starts with an app id and a security token
 * and gives its settings; an empty app id is refused. Ads are handed out only once started.
 */
package com.fyber;

import android.app.Activity;

import com.fyber.utils.FyberLogger;

public class Fyber {
	public static class Settings {
		private boolean mNotifyUserOnCompletion = true;
		private boolean mNotifyUserOnReward = true;

		public Settings notifyUserOnCompletion(boolean notify) {
			mNotifyUserOnCompletion = notify;
			return this;
		}

		public Settings notifyUserOnReward(boolean notify) {
			mNotifyUserOnReward = notify;
			return this;
		}
	}

	private static Settings sSettings;
	private final String mAppId;
	private String mSecurityToken;

	private Fyber(String appId) {
		mAppId = appId;
	}

	public static Fyber with(String appId, Activity activity) {
		return new Fyber(appId);
	}

	public Fyber withSecurityToken(String securityToken) {
		mSecurityToken = securityToken;
		return this;
	}

	public Settings start() {
		sSettings = null;
		if (mAppId == null || mAppId.isEmpty())
			throw new IllegalArgumentException("Fyber: the app id is empty");
		sSettings = new Settings();
		FyberLogger.log("started " + mAppId + " with token " + mSecurityToken);
		return sSettings;
	}

	public static boolean isStarted() {
		return sSettings != null;
	}
}
