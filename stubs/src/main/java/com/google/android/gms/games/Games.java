package com.google.android.gms.games;

import android.content.Intent;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Stand-in for Play Games' entry point (plain replacement, see README): while the client is
 * connected, achievements and scores are recorded on it; while disconnected nothing changes.
 */
public final class Games {
	public static final String ACTION_ACHIEVEMENTS = "com.google.android.gms.games.SHOW_ACHIEVEMENTS";
	public static final String ACTION_LEADERBOARDS = "com.google.android.gms.games.SHOW_LEADERBOARDS";

	private Games() {
	}

	public static final class Achievements {
		private Achievements() {
		}

		public static void unlock(GoogleApiClient client, String id) {
			if (client.isConnected()) client.getUnlocked().add(id);
		}

		public static void increment(GoogleApiClient client, String id, int steps) {
			if (client.isConnected()) client.getIncrements().merge(id, steps, Integer::sum);
		}

		public static Intent getAchievementsIntent(GoogleApiClient client) {
			return new Intent(ACTION_ACHIEVEMENTS);
		}
	}

	public static final class Leaderboards {
		private Leaderboards() {
		}

		public static void submitScore(GoogleApiClient client, String id, long score) {
			if (client.isConnected()) client.getBestScores().merge(id, score, Math::max);
		}

		public static Intent getAllLeaderboardsIntent(GoogleApiClient client) {
			return new Intent(ACTION_LEADERBOARDS);
		}
	}
}
