package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import standin.PlayGames;

/**
 * Stand-in for Play services' GoogleSignIn (not served here), talking to standin.PlayGames.
 */
public final class GoogleSignIn {

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    /**
     * Reads the result of the sign-in screen: it holds an account when the screen returned data
     * and the player agreed there.
     */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        return account(data != null && PlayGames.agreed);
    }

    static Task<GoogleSignInAccount> account(boolean signedIn) {
        TaskCompletionSource<GoogleSignInAccount> source = new TaskCompletionSource<>();
        if (signedIn) {
            source.setResult(new GoogleSignInAccount());
        } else {
            source.setException(new Exception("Sign-in required"));
        }
        return source.getTask();
    }

    private GoogleSignIn() {
    }
}
