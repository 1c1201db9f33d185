/*
 * Stand-in for Google Play services (a sign-in service, not served): the games API. It logs under the tag "Games"
 * each unlock and sign-out; its player is a local one, with an icon drawn as one solid square.
 */
package com.google.android.gms.games;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.games.leaderboard.Leaderboards;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class Games {
	public static final Api API = new Api("Games.API");
	public static final Scope SCOPE_GAMES = new Scope("games");
	public static final Leaderboards Leaderboards = new Leaderboards();

	public static void signOut(GoogleApiClient client) {
		Log.i("Games", "signOut");
	}

	public static final class Achievements {
		public static void unlock(GoogleApiClient client, String id) {
			Log.i("Games", "unlock " + id);
		}

		public static Intent getAchievementsIntent(GoogleApiClient client) {
			return new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS");
		}
	}

	public static final class Players {
		public static Player getCurrentPlayer(GoogleApiClient client) {
			if (!client.isConnected())
				return null;
			File icon = new File(client.getContext().getCacheDir(), "player_icon.png");
			if (!icon.exists()) {
				try (FileOutputStream out = new FileOutputStream(icon)) {
					Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
					bitmap.eraseColor(Color.BLUE);
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
				} catch (IOException e) {
					return new Player("local-player", "Local Player", null);
				}
			}
			return new Player("local-player", "Local Player", Uri.fromFile(icon));
		}
	}
}
