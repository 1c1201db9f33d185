/*
 * Keeps one shared games-client state for the host. initialise stores the client and the sign-in
 * delegate, and every other instance method uses them without a null check, so it must run first;
 * shutdown clears them again. When connected, a leaderboard or achievements request starts its
 * screen at once. When not connected, the screen is remembered and sign-in is started.
 * onSignInSucceeded later opens that remembered screen, while failure or cancellation drops it.
 * Separately, the class recognises sign-out results, loads player icons and turns a drawable into
 * Base64 PNG text.
 */
package com.welletec.android.modules;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Base64;

import com.welletec.android.trunk.Lifecycle;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.images.ImageManager;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesActivityResultCodes;
import com.google.android.gms.games.Player;

import java.io.ByteArrayOutputStream;

/**
 * Holds the games client for GoogleServicesModule: starts sign-in and sign-out through its
 * delegate, and shows the games screens, signing in first when needed.
 */
public class FatAppSocialGaming
{
	public interface ApiClientDelegate {
		void beginUserInitiatedSignIn();
		void beginUserInitiatedSignOut();
	}

	public interface OnIconImageLoadedListener {
		void onImageLoaded(Drawable drawable);
	}

	/**
	 * Both request codes are offset from the sign-in code, so a sign-in code N gives N+2 and N+3,
	 * keeping them apart from sign-in results. isSignOutActivityResult matches on these two codes.
	 */
	public final static int leaderboardRequestCode = GoogleServicesModule.signInRequestCode + 2;
	public final static int achievementsRequestCode = GoogleServicesModule.signInRequestCode + 3;

	/**
	 * Created when the class loads, so getInstance always returns this same object.
	 */
	private static final FatAppSocialGaming gInstance = new FatAppSocialGaming();

	private GoogleApiClient mGoogleApiClient;
	private ApiClientDelegate mDelegate;
	// The screen asked for while not connected, shown once sign-in succeeds.
	private Intent mPendingScreen;
	/**
	 * Read only while mPendingScreen is non-null and never cleared, so it can hold a stale value
	 * from an earlier request.
	 */
	private int mPendingRequestCode;

	public static FatAppSocialGaming getInstance() {
		return gInstance;
	}

	public void initialise(GoogleApiClient client, ApiClientDelegate delegate) {
		mGoogleApiClient = client;
		mDelegate = delegate;
		// Drops any screen still pending from a previous client.
		mPendingScreen = null;
	}

	public void shutdown() {
		mGoogleApiClient = null;
		mDelegate = null;
		mPendingScreen = null;
	}

	public void userInitiatedSignIn() {
		// mDelegate is null before initialise and after shutdown.
		mDelegate.beginUserInitiatedSignIn();
	}

	public void userInitiatedSignOut() {
		mDelegate.beginUserInitiatedSignOut();
	}

	public void showLeaderboard(String leaderboardId) {
		// The intent is built even while disconnected, and showScreen decides whether to start it
		// now or keep it for after sign-in.
		showScreen(Games.Leaderboards.getLeaderboardIntent(mGoogleApiClient, leaderboardId), leaderboardRequestCode);
	}

	public void showAchievements() {
		showScreen(Games.Achievements.getAchievementsIntent(mGoogleApiClient), achievementsRequestCode);
	}

	private void showScreen(Intent screen, int requestCode) {
		if (mGoogleApiClient.isConnected()) {
			Lifecycle.gActivity.startActivityForResult(screen, requestCode);
		} else {
			// Only one screen is remembered, so a second request made while signing in replaces
			// the first.
			mPendingScreen = screen;
			mPendingRequestCode = requestCode;
			userInitiatedSignIn();
		}
	}

	public void onSignInSucceeded() {
		// Taken and cleared before starting, so a repeated success callback does not open the
		// screen twice.
		Intent screen = mPendingScreen;
		mPendingScreen = null;
		if (screen != null)
			Lifecycle.gActivity.startActivityForResult(screen, mPendingRequestCode);
	}

	public void onSignInFailureNotResolved() {
		mPendingScreen = null;
	}

	public void onSignInCanceled() {
		mPendingScreen = null;
	}

	/**
	 * A games screen answers RESULT_RECONNECT_REQUIRED when the player signed out there.
	 */
	public boolean isSignOutActivityResult(int requestCode, int responseCode) {
		return (requestCode == leaderboardRequestCode || requestCode == achievementsRequestCode)
				&& responseCode == GamesActivityResultCodes.RESULT_RECONNECT_REQUIRED;
	}

	/**
	 * Hands the player's icon to the listener, or null when the player has none.
	 */
	public void loadIconImage(Player player, final OnIconImageLoadedListener listener) {
		Uri uri = player.getIconImageUri();
		if (uri == null) {
			listener.onImageLoaded(null);
			return;
		}
		// The image loads asynchronously, and the adapter passes only the drawable on to the
		// caller's listener.
		ImageManager.create(Lifecycle.gApplicationContext).loadImage(new ImageManager.OnImageLoadedListener() {
			@Override
			public void onImageLoaded(Uri uri, Drawable drawable, boolean isRequestedDrawable) {
				listener.onImageLoaded(drawable);
			}
		}, uri);
	}

	public static String convertDrawableToBase64PNG(Drawable drawable) {
		// Drawables with no intrinsic size report -1, and createBitmap rejects sizes below 1, so a
		// -1 by -1 drawable is drawn into a 1 by 1 bitmap.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
				Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
		drawable.draw(canvas);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// PNG is lossless, so the quality value has no effect on the result.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
		// NO_WRAP gives one line with no newline characters.
		return Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP);
	}
}
