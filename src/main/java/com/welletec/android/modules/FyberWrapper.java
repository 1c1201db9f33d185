/*
 * Runs the Fyber rewarded-video and interstitial flows for FyberAdapter. Each delegate asks a
 * requester for an ad, keeps the returned Intent and tells the adapter whether it holds one.
 * Launching starts that Intent on the game activity for a result, and onActivityResult reports to
 * the adapter whether the network responded. A finished rewarded video also asks for the
 * virtual-currency balance. For a premium currency, the adapter is held waiting until that request
 * answers. CachingCallback gives both flows the same mapping of request outcomes to a cached ad or
 * null.
 */
package com.welletec.android.modules;

import android.content.Intent;
import android.util.Log;

import com.welletec.android.trunk.Lifecycle;
import com.fyber.ads.AdFormat;
import com.fyber.ads.AdResult;
import com.fyber.requesters.InterstitialRequester;
import com.fyber.requesters.RequestCallback;
import com.fyber.requesters.RequestError;
import com.fyber.requesters.RewardedVideoRequester;
import com.fyber.requesters.VirtualCurrencyCallback;
import com.fyber.requesters.VirtualCurrencyRequester;
import com.fyber.requesters.VirtualCurrencyResponse;

/**
 * Runs FyberAdapter's rewarded video and interstitial flows and answers native through the
 * adapter.
 */
public class FyberWrapper {
	private final FyberAdapter mAdapter;
	/**
	 * Gates MyLog, so only sandbox builds write these log lines.
	 */
	private final boolean mSandboxBuild;
	public final RewardedVideoDelegate mRewardedVideoDelegate = new RewardedVideoDelegate();
	public final InterstitialDelegate mInterstitialDelegate = new InterstitialDelegate();

	public FyberWrapper(FyberAdapter adapter, boolean bSandboxBuild) {
		mAdapter = adapter;
		mSandboxBuild = bSandboxBuild;
	}

	void MyLog(String message) {
		if (mSandboxBuild) { Log.i("FatApp", message); }
	}

	private static String adStatus(Intent data) {
		// Null data, such as a screen that returned no extras, gives a null status. Both result
		// handlers treat a null status as not responded.
		return data == null ? null : data.getStringExtra(AdResult.EXTRA_STATUS);
	}

	/** Hands the ad a request answers, or null when there is none, to cache. */
	private abstract class CachingCallback implements RequestCallback {
		private final String mAdName;

		CachingCallback(String adName) {
			mAdName = adName;
		}

		abstract void cache(Intent ad);

		@Override
		public void onRequestError(RequestError error) {
			MyLog("AdFramework-Fyber:" + mAdName + ":onRequestError:" + error);
			// An error and a not-available answer both cache null, so the adapter is told no ad is
			// ready instead of keeping an older one.
			cache(null);
		}

		@Override
		public void onAdAvailable(Intent intent) {
			cache(intent);
		}

		@Override
		public void onAdNotAvailable(AdFormat adFormat) {
			cache(null);
		}
	}

	public class RewardedVideoDelegate {
		private Intent mCachedVideo;
		private boolean mWaitingForReward = false;

		public void requestAvailability() {
			RewardedVideoRequester.create(new CachingCallback("RewardedVideo") {
				@Override
				void cache(Intent ad) {
					setCachedVideo(ad);
				}
			}).request(Lifecycle.gApplicationContext);
		}

		private void setCachedVideo(Intent video) {
			mCachedVideo = video;
			mAdapter.setAdNetworkHasCache(FyberAdapter.kAD_NETWORK_FYBER, FyberAdapter.kAD_TYPE_REWARDED_VIDEO, video != null);
		}

		public void launchRewardedVideoWithCurrency(String currencyName) {
			// Nothing is started when there is no cached video, and the adapter hears at once that
			// the network did not respond.
			if (mCachedVideo == null) {
				mAdapter.setAdNetworkResponded(false);
				return;
			}
			Intent video = mCachedVideo;
			// Cleared before launching, so each cached video is shown once and requestAvailability
			// must run again before the next.
			mCachedVideo = null;
			Lifecycle.gActivity.startActivityForResult(video, FyberAdapter.fyberRewardedVideoRequestCode);
		}

		public void onActivityResult(int requestCode, int resultCode, Intent data) {
			String status = adStatus(data);
			MyLog("AdFramework-Fyber:RewardedVideo:ended:" + status);
			// Only FINISHED counts. CLOSED, ERROR or a null status reports not responded and skips
			// the reward check.
			if (!AdResult.FINISHED.equals(status)) {
				mAdapter.setAdNetworkResponded(false);
				return;
			}
			mAdapter.setAdNetworkResponded(true);
			// A premium currency keeps the game waiting until the server has answered the reward.
			mWaitingForReward = mAdapter.isVideoCurrencyPremium();
			if (mWaitingForReward)
				mAdapter.setWaitForVideoReward(true, mAdapter.isIdle());
			// Uses the adapter's current currency name rather than the one passed when the video
			// was launched.
			checkVirtualCurrencyClient(mAdapter.mCurrencyName);
		}

		private void endWaitForReward() {
			// Both the error and the success callback call this, and the flag makes only the first
			// call release the wait.
			if (mWaitingForReward) {
				mWaitingForReward = false;
				mAdapter.setWaitForVideoReward(false, mAdapter.isIdle());
			}
		}

		public void checkVirtualCurrencyClient(String currencyName) {
			VirtualCurrencyRequester.create(new VirtualCurrencyCallback() {
				@Override
				public void onRequestError(RequestError error) {
					MyLog("AdFramework-Fyber:VirtualCurrency:onRequestError:" + error);
					endWaitForReward();
				}

				@Override
				public void onSuccess(VirtualCurrencyResponse response) {
					endWaitForReward();
					// Only a positive delta is passed on, so a check that finds no new coins gives
					// no reward.
					if (response.getDeltaOfCoins() > 0)
						mAdapter.setVideoRewardReceived(response.getDeltaOfCoins(), response.getCurrencyName(),
								response.getLatestTransactionId());
				}
			}).forCurrencyId(currencyName).request(Lifecycle.gApplicationContext);
		}
	}

	public class InterstitialDelegate {
		private Intent mCachedInterstitial;

		public void requestInterstitial() {
			InterstitialRequester.create(new CachingCallback("Interstitial") {
				@Override
				void cache(Intent ad) {
					setCachedInterstitial(ad);
				}
			}).request(Lifecycle.gApplicationContext);
		}

		private void setCachedInterstitial(Intent interstitial) {
			mCachedInterstitial = interstitial;
			mAdapter.setAdNetworkHasCache(FyberAdapter.kAD_NETWORK_FYBER, FyberAdapter.kAD_TYPE_INTERSTITIAL, interstitial != null);
		}

		public boolean hasInterstitial() {
			return mCachedInterstitial != null;
		}

		public void launchInterstitial() {
			Intent interstitial = mCachedInterstitial;
			// Cleared before starting, so one cached interstitial is shown at most once.
			mCachedInterstitial = null;
			Lifecycle.gActivity.startActivityForResult(interstitial, FyberAdapter.fyberInterstitialRequestCode);
		}

		public void onActivityResult(int requestCode, int resultCode, Intent data) {
			String status = adStatus(data);
			MyLog("AdFramework-Fyber:Interstitial:closed:" + status);
			// Responded means a status is present and is not ERROR: CLOSED gives true, while ERROR
			// or null data gives false.
			mAdapter.setAdNetworkResponded(status != null && !AdResult.ERROR.equals(status));
		}
	}
}
