package com.google.android.gms.common.api;

import android.content.Context;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the Play Games client (plain replacement, see README): starts disconnected,
 * connect() connects locally, and what Games sends while connected is kept here in memory.
 */
public class GoogleApiClient {
	private final Set<String> unlocked = new LinkedHashSet<>();
	private final Map<String, Integer> increments = new LinkedHashMap<>();
	private final Map<String, Long> bestScores = new LinkedHashMap<>();
	private boolean connected;

	public GoogleApiClient(Context context) {
	}

	public void connect() {
		connected = true;
	}

	public void disconnect() {
		connected = false;
	}

	public boolean isConnected() {
		return connected;
	}

	/** Achievement ids unlocked. */
	public Set<String> getUnlocked() {
		return unlocked;
	}

	/** Total steps sent per achievement id. */
	public Map<String, Integer> getIncrements() {
		return increments;
	}

	/** Best score submitted per leaderboard id. */
	public Map<String, Long> getBestScores() {
		return bestScores;
	}
}
