package com.evsavex.be.social;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.evsavex.be.util.GameProperties;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.games.Games;
import com.google.android.gms.tasks.Task;

import java.util.Hashtable;

/**
 * Sends achievements and scores to the trophy service that the trophy.gateway property names.
 * Only "google" (Play Games) is known; with any other gateway every call does nothing. Posts are
 * sent only while a player is signed in. Calls are made on the UI thread.
 */
public class TrophyManager {
    private static final String TAG = "TrophyManager";
    private static final int RC_SIGN_IN = 9001;
    private static final int RC_SCREEN = 9002;

    private static TrophyManager instance;

    private final Activity activity;
    /**
     * Null when the gateway is not Play Games.
     */
    private final GoogleSignInClient signInClient;
    /**
     * The signed-in player, or null.
     */
    private GoogleSignInAccount account;
    private String[] trophies;
    private Hashtable<String, String> trophiesHash;

    /**
     * Get the trophy manager of an activity; a new activity gets a new manager.
     *
     * @param activity The activity that starts the service's screens.
     * @return The trophy manager.
     */
    public static TrophyManager getInstance(Activity activity) {
        if (instance == null || instance.activity != activity) {
            instance = new TrophyManager(activity);
        }
        return instance;
    }

    private TrophyManager(Activity activity) {
        this.activity = activity;
        String gateway = GameProperties.getInstance(activity).getProperty("trophy.gateway");
        signInClient = "google".equalsIgnoreCase(gateway)
                ? GoogleSignIn.getClient(activity, GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN)
                : null;
    }

    /**
     * Set the list that postAchievement(int, boolean) reads.
     *
     * @param trophies The service's achievement ids by index, or null for none.
     */
    public void setTrophies(String[] trophies) {
        this.trophies = trophies;
    }

    /**
     * Set the table that postAchievement(String, boolean) reads.
     *
     * @param trophiesHash The service's achievement ids by the game's ids.
     */
    public void setTrophiesHash(Hashtable<String, String> trophiesHash) {
        this.trophiesHash = trophiesHash;
    }

    /**
     * Sign in, showing the service's sign-in screen when the player has not agreed yet.
     */
    public void signIn() {
        signIn(true);
    }

    /**
     * Sign in only if it needs no screen.
     */
    public void connect() {
        signIn(false);
    }

    private void signIn(boolean interactive) {
        if (signInClient == null)
            return;

        signInClient.silentSignIn().addOnCompleteListener(task -> {
            // A failed silent sign-in means the player is no longer signed in.
            account = task.isSuccessful() ? task.getResult() : null;
            if (account == null && interactive) {
                // onActivityResult completes the sign-in.
                activity.startActivityForResult(signInClient.getSignInIntent(), RC_SIGN_IN);
            }
        });
    }

    /**
     * Forget the signed-in player without signing out; connect signs in again.
     */
    public void disconnect() {
        account = null;
    }

    /**
     * Sign out; the next sign-in asks the player again.
     */
    public void signOut() {
        if (signInClient != null)
            signInClient.signOut();
        account = null;
    }

    /**
     * @return True for signed in; false for not.
     */
    public boolean isSignedIn() {
        return account != null;
    }

    /**
     * Post an achievement by its index in the list. An index outside the list posts nothing.
     *
     * @param index  The index in the list.
     * @param unlock True to unlock the achievement.
     */
    public void postAchievement(int index, boolean unlock) {
        if (trophies != null && index >= 0 && index < trophies.length)
            unlock(trophies[index], unlock);
    }

    /**
     * Post an achievement by the game's id. An id missing from the table posts nothing.
     *
     * @param id     The game's id, mapped through the table.
     * @param unlock True to unlock the achievement.
     */
    public void postAchievement(String id, boolean unlock) {
        if (trophiesHash != null && trophiesHash.containsKey(id))
            unlock(trophiesHash.get(id), unlock);
    }

    private void unlock(String serviceId, boolean unlock) {
        if (unlock && isSignedIn())
            Games.getAchievementsClient(activity, account).unlock(serviceId);
    }

    /**
     * Post a leaderboard score.
     *
     * @param leaderboardId The service's leaderboard id.
     * @param score         The score to submit.
     * @return True when it was sent; false when no player is signed in.
     */
    public boolean postScore(String leaderboardId, int score) {
        if (!isSignedIn())
            return false;

        Games.getLeaderboardsClient(activity, account).submitScore(leaderboardId, score);
        return true;
    }

    /**
     * Start the service's achievements screen, while signed in.
     */
    public void showAchievements() {
        if (isSignedIn())
            showScreen(Games.getAchievementsClient(activity, account).getAchievementsIntent());
    }

    /**
     * Start the service's leaderboards screen, while signed in.
     */
    public void showLeaderboards() {
        if (isSignedIn())
            showScreen(Games.getLeaderboardsClient(activity, account).getAllLeaderboardsIntent());
    }

    private void showScreen(Task<Intent> screen) {
        screen.addOnCompleteListener(task -> {
            if (task.isSuccessful())
                activity.startActivityForResult(task.getResult(), RC_SCREEN);
        });
    }

    /**
     * Completes a sign-in started by signIn; other results are not the trophy manager's.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != RC_SIGN_IN)
            return;

        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
        if (task.isSuccessful()) {
            account = task.getResult();
        } else {
            Log.w(TAG, "Sign-in not completed", task.getException());
        }
    }

    /**
     * Nothing to do: the service keeps no connection open.
     */
    public void onStart() {
    }

    /**
     * Nothing to do: the service keeps no connection open.
     */
    public void onStop() {
    }

    /**
     * Nothing to do: the service keeps no connection open.
     */
    public void onPause() {
    }

    /**
     * The player may have signed out elsewhere while the game was away, so sign in again without
     * a screen.
     */
    public void onResume() {
        connect();
    }
}
