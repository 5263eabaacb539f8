package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import standin.PlayGames;

/**
 * Stand-in for Play Games' AchievementsClient (not served here), talking to standin.PlayGames.
 */
public final class AchievementsClient {

    AchievementsClient() {
    }

    public void unlock(String id) {
        PlayGames.unlocked.add(id);
    }

    /** The achievements screen, to be started for a result. */
    public Task<Intent> getAchievementsIntent() {
        return screen(PlayGames.ACHIEVEMENTS);
    }

    static Task<Intent> screen(String action) {
        TaskCompletionSource<Intent> source = new TaskCompletionSource<>();
        source.setResult(new Intent(action));
        return source.getTask();
    }
}
