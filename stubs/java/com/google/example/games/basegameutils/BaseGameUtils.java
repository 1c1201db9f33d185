/*
 * Stand-in for the games sample's BaseGameUtils (not served): starts a failed connection's
 * resolution, or shows an error text in a dialog.
 */
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.app.AlertDialog;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

public class BaseGameUtils {
	/**
	 * Returns true when the result's resolution was started for requestCode.
	 */
	public static boolean resolveConnectionFailure(Activity activity, GoogleApiClient client, ConnectionResult result,
			int requestCode, String fallbackErrorMessage) {
		if (result.hasResolution()) {
			result.startResolutionForResult(activity, requestCode);
			return true;
		}
		showAlert(activity, fallbackErrorMessage);
		return false;
	}

	public static void showActivityResultError(Activity activity, int requestCode, int actResp, int errorDescription) {
		showAlert(activity, activity.getString(errorDescription));
	}

	private static void showAlert(Activity activity, String message) {
		new AlertDialog.Builder(activity).setMessage(message).setNeutralButton(android.R.string.ok, null).create().show();
	}
}
