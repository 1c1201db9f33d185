/*
 * Stand-in for Google Play services (a sign-in service, not served): submits scores, logging each under the tag
 * "Games"; a score for a board with no id fails.
 */
package com.google.android.gms.games.leaderboard;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.GamesStatusCodes;

public class Leaderboards {
	public interface SubmitScoreResult extends Result {
		void release();
	}

	private static final int kStatusBoardNotFound = 1;

	public PendingResult<SubmitScoreResult> submitScoreImmediate(GoogleApiClient client, String leaderboardId, long score, String scoreTag) {
		final Status status = new Status(leaderboardId == null || leaderboardId.isEmpty() ? kStatusBoardNotFound : GamesStatusCodes.STATUS_OK);
		Log.i("Games", "submitScore " + leaderboardId + " " + score + " " + scoreTag + " " + status);
		return new PendingResult<SubmitScoreResult>(new SubmitScoreResult() {
			@Override
			public Status getStatus() {
				return status;
			}

			@Override
			public void release() {
			}
		});
	}

	public Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
		return new Intent("com.google.android.gms.games.VIEW_LEADERBOARD").putExtra("leaderboardId", leaderboardId);
	}
}
