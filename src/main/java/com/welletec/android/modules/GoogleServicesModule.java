/*
 * Connects a game to Google Play Games: static entry points submit scores and achievements, start
 * sign-in or sign-out and open the leaderboard and achievement screens, and report outcomes as
 * comma-separated string messages to the GoogleServicesManager receiver through UnityHelper. Awake
 * must run first, because it registers a lifecycle actor whose onCreate builds the shared static
 * GoogleApiClient and hands it to FatAppSocialGaming. Until then, and after onDestroy, that client
 * is null and every public entry point does nothing. The actor connects on start while auto
 * sign-in is on, and resolves connection failures through an activity result. A cancellation
 * counter kept in private shared preferences switches auto sign-in off and on.
 */
package com.welletec.android.modules;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;

import com.welletec.android.googlegameservicesmanager.R;
import com.welletec.android.trunk.Lifecycle;
import com.welletec.android.trunk.UnityHelper;
import com.welletec.android.trunk.lifecycle.DefaultLifecycleActor;
import com.welletec.android.trunk.lifecycle.LifecycleActor;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesStatusCodes;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.google.example.games.basegameutils.BaseGameUtils;

import java.util.Locale;

public class GoogleServicesModule
{
	public final static int signInRequestCode = 262145;
	/**
	 * One above the sign-in code, so onActivityResult can tell the error dialog's result apart
	 * from a sign-in resolution.
	 */
	public final static int errorDialogRequestCode = signInRequestCode + 1;
	
	protected static GoogleApiClient mGoogleApiClient;
	/**
	 * Set to true by each single or batch achievement submission and cleared after the first
	 * completion message, so one call reports at most one onAchievementProgressChanged.
	 */
	protected static boolean mAchievementSendUnityMessageOnComplete;
	  
	private static SharedPreferences getSharedPrefs() {
			return Lifecycle.gApplicationContext.getSharedPreferences(
				"ffgoogleservicesmanager", 
				Context.MODE_PRIVATE);
	}
	
	public static void Awake( boolean bDebug )
	{
		
		mAchievementSendUnityMessageOnComplete = true;
		
		// When services are unavailable no actor is registered, the client stays null, and every
		// later call becomes a no-op.
		int errorCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(Lifecycle.gActivity);
		if (errorCode == ConnectionResult.SUCCESS)
		{
			final LifecycleActor actor = new MyLifecycleActor();
     
			// Register the actor on the UI thread and block until that has happened
			final Object monitor = new Object();
			// A one-element array lets the anonymous Runnable write the flag that the waiting
			// thread reads.
			final boolean[] ready = new boolean[] { false };
			// Awake must not be called on the thread gHandler runs: run could not execute while
			// that thread waits, so the wait would never end.
			Lifecycle.gHandler.post(new Runnable() 
		    { 
		        public void run() 
		        {
		        	Lifecycle.gActors.addActor(actor);
	
					synchronized( monitor ) 
					{
		    	    	ready[0] = true;
		                monitor.notify();
		            }
		        } 	
		    });
	     
			synchronized( monitor )
			{
		    	// Rechecking the flag in a loop covers run finishing before wait starts and
		    	// spurious wakeups; an interrupt is only printed and waiting resumes.
		    	while( !ready[0] )
				{
					try
		            {
		            	monitor.wait();
		            }
		            catch( InterruptedException ie )
		            {
		                ie.printStackTrace();
		            }
				}
			}
				
		}
		else 
		{
		    // Google Play services unavailable
		    GooglePlayServicesUtil
		    .getErrorDialog(errorCode, Lifecycle.gActivity, errorDialogRequestCode)
		    .show();
		}
	}
	
	public static void SubmitScore(final String category, final int score, int additionalData)
	{
		// While disconnected the score is dropped with no message sent to the receiver;
		// additionalData becomes the score tag as a decimal string.
		if ( mGoogleApiClient != null && mGoogleApiClient.isConnected())
		{
			PendingResult<Leaderboards.SubmitScoreResult> pendingResult = Games.Leaderboards.submitScoreImmediate(
					  mGoogleApiClient,
					  category, 
					  score,
					  Integer.toString(additionalData));
			
			pendingResult.setResultCallback(new ResultCallback<Leaderboards.SubmitScoreResult>()
			 {
				 public void onResult(Leaderboards.SubmitScoreResult result) 
				 {
					 if( result.getStatus().getStatusCode() != GamesStatusCodes.STATUS_OK )
					 {
						 Log.d("FatApp", "Error when submitting score: " + result.getStatus()); 
						 UnityHelper.sendMessage("GoogleServicesManager", "onSubmitScoreFailed", "");
					 }
					 else 
					 {
						 // For example, category "lb1" and score 500 send "lb1,500".
						 String scoreData = category + "," + score;
						 UnityHelper.sendMessage("GoogleServicesManager", "onSubmitScoreSuccess", scoreData);
					 }
				 
					 // The result is released only after both message branches have read its
					 // status.
					 result.release();
				 }
			 });
		}
	}

	private static void innerSubmitAchievement(String achievementId, double percentage)
	{
		// Progress is clamped, so 150 becomes 100.0 and unlocks, while 99.9 does nothing.
		if (percentage > 100)
			percentage = 100.0;

		// sub-100 achievement progress is ignored
		if( percentage >= 100.0 )
		{
			Games.Achievements.unlock(mGoogleApiClient, achievementId);
			// A null Locale means no localization is applied, so 100.0 is always formatted as
			// "100.000000" with a dot as the decimal separator.
			String reportString = achievementId + "," + String.format((Locale)null, "%f", percentage);
			if (mAchievementSendUnityMessageOnComplete) {
				UnityHelper.sendMessage("GoogleServicesManager", "onAchievementProgressChanged", reportString);
				mAchievementSendUnityMessageOnComplete = false;
			}
		} 
	}
	
	public static void SubmitAchievement(String achievementId, double percentage)
	{
		if (mGoogleApiClient != null)
		{
			// The flag is re-armed even when the client is not connected and nothing is submitted.
			mAchievementSendUnityMessageOnComplete = true;
			if( mGoogleApiClient.isConnected() )
			{
				innerSubmitAchievement(achievementId, percentage);
			}
		}
	}
	
	public static void SubmitAchievementsBatch(String ids_str, String complet_str)
	{
		if (mGoogleApiClient != null)
		{
			mAchievementSendUnityMessageOnComplete = true;
			if( mGoogleApiClient.isConnected() )
			{	
				// The two lists pair up by index; a completes list shorter than ids throws an
				// ArrayIndexOutOfBoundsException, and a value that is not a number throws a
				// NumberFormatException, ending the batch part way through.
				String[] ids = ids_str.split(",");
				String[] completes = complet_str.split(",");
				
				for (int i = 0, len = ids.length; i < len; i++)
				{
					Double percentage = Double.valueOf(completes[i]);
					innerSubmitAchievement(ids[i], percentage);
				}
			}
		}	
	}
	
	public static void StartSignIn()
	{
		if (mGoogleApiClient != null)
		{
			FatAppSocialGaming.getInstance().userInitiatedSignIn();
		}
	}
	
	public static void StartSignOut()
	{
		if (mGoogleApiClient != null)
		{
			FatAppSocialGaming.getInstance().userInitiatedSignOut();
		}
	}
	
	public static void StartLeaderboardActivity(String leaderboardIdentifier)
	{
		if (mGoogleApiClient != null)
		{
			FatAppSocialGaming.getInstance().showLeaderboard(leaderboardIdentifier);
		}
	}
	
	public static void StartAchievementsActivity()
	{
		if (mGoogleApiClient != null)
		{
			FatAppSocialGaming.getInstance().showAchievements();
		}
	}

	/**
	 * With a limit of 1, a single cancellation or sign-out stops auto sign-in at the next
	 * onCreate, until a user-started sign-in resets the counter.
	 */
	private final static int kCancellationsBeforeStoppingAutoSignIn = 1;
	
	private static class MyLifecycleActor extends DefaultLifecycleActor
		implements GoogleApiClient.ConnectionCallbacks, 
				GoogleApiClient.OnConnectionFailedListener
	{
		private static final String kCanceledSignInCounterKey = "canceledSignInCounter";

		protected boolean mSignInRequested = false;
		protected boolean mResolvingConnectionFailure = false;
		protected boolean mAutoStartSignInFlow = false;
		
		int getCanceledSignInCounter() {
			return getSharedPrefs().getInt(kCanceledSignInCounterKey, 0);
		}

		int incrementCanceledSignInCounter() {
			int inputValue = getCanceledSignInCounter();
			SharedPreferences.Editor editor = getSharedPrefs().edit();
			// This saturates at Integer.MAX_VALUE: there inputValue + 1 wraps to a negative
			// number, the comparison fails and the stored value stays the same.
			int newValue = (inputValue < inputValue + 1) ? (inputValue + 1) : inputValue;
			editor.putInt(kCanceledSignInCounterKey, newValue);
			// commit writes synchronously, so a following read in onCreate sees the new count.
			editor.commit();
			return newValue;
		}

		void resetCanceledSignInCounter() {
			SharedPreferences.Editor editor = getSharedPrefs().edit();
			editor.putInt(kCanceledSignInCounterKey, 0);
			editor.commit();
		}

		@Override
		public void onCreate( Bundle savedInstanceState )
		{
			// avoid auto sign-in once the user has cancelled sign-in often enough
			mAutoStartSignInFlow = getCanceledSignInCounter() < kCancellationsBeforeStoppingAutoSignIn;
			
			mGoogleApiClient = new GoogleApiClient.Builder(Lifecycle.gActivity)
			.addConnectionCallbacks(this)
			.addOnConnectionFailedListener(this)
			.addApi(Games.API).addScope(Games.SCOPE_GAMES)
			.build();

			FatAppSocialGaming.getInstance().initialise(mGoogleApiClient, new FatAppSocialGaming.ApiClientDelegate() {
				@Override
				public void beginUserInitiatedSignIn() {
					// Start the sign-in flow:
					// - Reset cancelation counter
					resetCanceledSignInCounter();
					// - record that the user wants to sign in and then call connect
					mSignInRequested = true;
					mGoogleApiClient.connect();
				}

				@Override
				public void beginUserInitiatedSignOut() {
					// A sign-out counts as a cancellation, so the next launch does not sign in on
					// its own.
					Games.signOut(mGoogleApiClient);
					incrementCanceledSignInCounter();
					mAutoStartSignInFlow = false;
					mGoogleApiClient.disconnect();
				}
			});

		}

		@Override
		public void onDestroy()
		{
			// Nulling the shared static client turns all public entry points into no-ops after the
			// activity is destroyed.
			mGoogleApiClient = null;
			FatAppSocialGaming.getInstance().shutdown();
		}
		

	    @Override
	    public void onStart() {
			// With auto sign-in off, a connection only starts from beginUserInitiatedSignIn or
			// after a successful resolution.
			if( mAutoStartSignInFlow ){
				mGoogleApiClient.connect();
			}
	    }

	    @Override
	    public void onStop() {
	        if( mGoogleApiClient.isConnected() ){
	            mGoogleApiClient.disconnect();
	        }
	    }

		@Override
		public void onConnected(Bundle connectionHint)
		{
			FatAppSocialGaming.getInstance().onSignInSucceeded();

			UnityHelper.sendMessage("GoogleServicesManager", "refreshSignInState", "1");
			// fetch the player info and submit an authenticated message to Unity.
			
			final String playerId;
			final String formattedName;
			
			Player player = Games.Players.getCurrentPlayer(mGoogleApiClient);
			formattedName = player.getDisplayName();
			playerId = player.getPlayerId();
			
			// The icon loads asynchronously, so onAuthenticationSuccess arrives after
			// refreshSignInState "1".
			FatAppSocialGaming.getInstance().loadIconImage(player, new FatAppSocialGaming.OnIconImageLoadedListener() {
				@Override
				public void onImageLoaded(Drawable drawable) {
					// The 256-character headroom plus the Base64 length sizes the builder; with no
					// drawable the message ends in an empty avatar field, as in "id,name,".
					int lengthEstimate = 256;
					String avatarStr = "";
					if( drawable != null ){
						avatarStr = FatAppSocialGaming.convertDrawableToBase64PNG(drawable);
						lengthEstimate += avatarStr.length();
					}
					StringBuilder unityMessage = new StringBuilder(lengthEstimate);
					unityMessage.append(playerId).append(',');
					unityMessage.append(formattedName).append(',');
					unityMessage.append(avatarStr);
					UnityHelper.sendMessage("GoogleServicesManager", "onAuthenticationSuccess", unityMessage.toString());
				}
			});
		}

		@Override
		public void onConnectionSuspended(int cause)
		{
			// Attempt to reconnect
			mGoogleApiClient.connect();
		}

		@Override
		public void onConnectionFailed(ConnectionResult result)
		{
			// While a resolution is running, further failures send no messages to the receiver.
			if( mResolvingConnectionFailure ){
				// already resolving
				FatAppSocialGaming.getInstance().onSignInFailureNotResolved();
				return;
			}
			
			UnityHelper.sendMessage("GoogleServicesManager", "refreshSignInState", "0");
			UnityHelper.sendMessage("GoogleServicesManager", "onAuthenticationFailed", "");
			// Only resolve errors if:
			// - we are not currently resolving a previous error AND
			// - the user has requested a sign in or auto sign-in is enabled.
			if (mSignInRequested || mAutoStartSignInFlow)
			{
				// Both flags are cleared before resolving, so a repeated failure does not start
				// another resolution unless sign-in is requested again.
				mSignInRequested = false;
				mAutoStartSignInFlow = false;
				// The returned flag blocks the branch above until onActivityResult clears it.
				mResolvingConnectionFailure = BaseGameUtils.resolveConnectionFailure(Lifecycle.gActivity, 
						mGoogleApiClient, result,
						signInRequestCode, 
						Lifecycle.gActivity.getString(R.string.gamehelper_sign_in_other_error));
			}
		}

	    @Override
	    public void onActivityResult(int requestCode, int responseCode,
	            Intent intent) {
	        if (requestCode == signInRequestCode) {
	        	mSignInRequested = false;
	        	mResolvingConnectionFailure = false;
	            // Success turns auto sign-in back on so the next onStart reconnects; cancelling
	            // raises the counter, which turns auto sign-in off at the next onCreate.
	            if (responseCode == Activity.RESULT_OK) {
	        		mAutoStartSignInFlow = true;
	            	mGoogleApiClient.connect();
	            }
	            else if( responseCode == Activity.RESULT_CANCELED ){
	            	incrementCanceledSignInCounter();
	            	FatAppSocialGaming.getInstance().onSignInCanceled();
	            } else {
	                BaseGameUtils.showActivityResultError(Lifecycle.gActivity,
	                        requestCode, responseCode, R.string.gamehelper_sign_in_other_error);
	                FatAppSocialGaming.getInstance().onSignInFailureNotResolved();
	            }
	        } else if (FatAppSocialGaming.getInstance().isSignOutActivityResult(requestCode, responseCode)) {
	        	incrementCanceledSignInCounter();
	        	mAutoStartSignInFlow = false;
	        }
	    }
	}
}
