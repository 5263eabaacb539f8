package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

import standin.PlayGames;

/**
 * Stand-in for Play Games' LeaderboardsClient (not served here), talking to standin.PlayGames.
 */
public final class LeaderboardsClient {

    LeaderboardsClient() {
    }

    public void submitScore(String leaderboardId, long score) {
        PlayGames.scores.put(leaderboardId, score);
    }

    /** The screen of all leaderboards, to be started for a result. */
    public Task<Intent> getAllLeaderboardsIntent() {
        return AchievementsClient.screen(PlayGames.LEADERBOARDS);
    }
}
