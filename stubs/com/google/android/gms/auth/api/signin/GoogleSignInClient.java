package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import standin.PlayGames;

/**
 * Stand-in for Play services' GoogleSignInClient (not served here), talking to
 * standin.PlayGames.
 */
public final class GoogleSignInClient {

    GoogleSignInClient() {
    }

    /** Signs in without a screen: succeeds only when the player agreed before. */
    public Task<GoogleSignInAccount> silentSignIn() {
        PlayGames.signInRequests++;
        return GoogleSignIn.account(PlayGames.agreed);
    }

    /** The sign-in screen, to be started for a result. */
    public Intent getSignInIntent() {
        PlayGames.signInRequests++;
        return new Intent(PlayGames.SIGN_IN);
    }

    public Task<Void> signOut() {
        PlayGames.agreed = false;
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setResult(null);
        return source.getTask();
    }
}
