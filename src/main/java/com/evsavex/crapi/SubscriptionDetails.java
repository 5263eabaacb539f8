package com.evsavex.crapi;

import android.util.Log;

import androidx.annotation.Nullable;

import org.json.JSONObject;

/**
 * The user's subscription as the service reports it. Without an answer there is no subscription.
 */
public final class SubscriptionDetails {

    /** Where the subscription was bought. */
    public enum Source {
        NONE, GOOGLE_PLAY, APP_STORE, WEB;

        public boolean isGooglePlay() {
            return this == GOOGLE_PLAY;
        }
    }

    /** Whether the user has a subscription. */
    public final boolean active;

    /** Whether the subscription includes the game. */
    public final boolean gameAccess;

    public final Source source;

    private SubscriptionDetails(boolean active, boolean gameAccess, Source source) {
        this.active = active;
        this.gameAccess = gameAccess;
        this.source = source;
    }

    /** Reads the service's answer, such as {"active":true,"game_access":false,"source":"google_play"}. */
    static SubscriptionDetails fromResponse(@Nullable String response) {
        if (response != null) {
            try {
                JSONObject json = new JSONObject(response);
                return new SubscriptionDetails(json.getBoolean("active"), json.getBoolean("game_access"),
                        Source.valueOf(json.getString("source").toUpperCase()));
            } catch (Exception e) {
                Log.e("CRAPI", "Invalid subscription details", e);
            }
        }
        return new SubscriptionDetails(false, false, Source.NONE);
    }
}
