package com.google.android.gms.auth.api.signin;

/**
 * Stand-in for Play services' GoogleSignInAccount (not served here): the signed-in player, which
 * the code only hands back to the games clients.
 */
public final class GoogleSignInAccount {

    GoogleSignInAccount() {
    }
}
