/*
 * Builds Segment track and screen calls for the library's analytics events and posts them from one
 * background thread, so requests go out in the order they are queued and callers never wait for
 * the network. Each public event method fixes the call type, the event name and at most one
 * property of its own, then hands off to send. send adds the event source and game name, and picks
 * the user identity from the account id that setAccountId stores.
 */
package com.evsavex.crapi;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends the library's analytics events to Segment.io's HTTP tracking API, in the order they
 * happen, without holding up the caller.
 */
public final class SegmentAPI {

    /**
     * One worker thread runs the posts one after another, in the order send queues them.
     */
    private final ExecutorService sender = Executors.newSingleThreadExecutor();

    /** Names this installation's events until an account is signed in. */
    private final String anonymousId = UUID.randomUUID().toString();

    /**
     * Stays at the unknown marker until setAccountId is called; until then send identifies events
     * by anonymousId.
     */
    private long accountId = StorageManager.UNKNOWN_ACCOUNT_ID;

    /**
     * The id is read when send builds the message, so events queued before this call keep the
     * identity they were built with.
     */
    void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public void eventTrackApplicationOpened(boolean fromBackground) {
        send("track", "Application Opened", "from_background", fromBackground);
    }

    public void eventTrackApplicationBackgrounded() {
        send("track", "Application Backgrounded", null, null);
    }

    public void eventTrackApplicationClosed() {
        send("track", "Application Closed", null, null);
    }

    public void eventTrackGameCompleted() {
        send("track", "Game Completed", null, null);
    }

    public void eventTrackLoginSelected(String buttonText) {
        send("track", "Login Selected", "button_text", buttonText);
    }

    public void eventTrackRegistrationSelected(String buttonText) {
        send("track", "Registration Selected", "button_text", buttonText);
    }

    public void eventScreenLoginSelected() {
        send("screen", "Login", null, null);
    }

    public void eventScreenGameUpsell(boolean upgrade) {
        send("screen", "Game Upsell", "upgrade", upgrade);
    }

    public void eventScreenGameUpsellRestriction(String source) {
        send("screen", "Game Upsell Restriction", "source", source);
    }

    /**
     * Sends one call of the given type (track or screen) with the event source and game name, and
     * at most one property of the event's own.
     */
    private void send(String type, String name, String property, Object value) {
        JSONObject message = new JSONObject();
        try {
            JSONObject properties = new JSONObject()
                    .put("event_source", BuildConfig.CR_SEGMENT_EVENT_SRC)
                    .put("game", BuildConfig.CR_SEGMENT_GAME_NAME);
            // A null property name adds nothing, which is how the event methods without a property
            // of their own skip it.
            if (property != null) properties.put(property, value);
            // Segment track calls name the event under "event", and screen calls name it under
            // "name".
            message.put(type.equals("track") ? "event" : "name", name).put("properties", properties);
            // For example, account 42 is sent as "userId":"42"; while the id is unknown, the
            // random anonymousId is sent instead.
            if (accountId != StorageManager.UNKNOWN_ACCOUNT_ID) message.put("userId", Long.toString(accountId));
            else message.put("anonymousId", anonymousId);
        } catch (JSONException e) {
            // The JSON exception is rethrown unchecked, so the event methods need no throws
            // clause.
            throw new IllegalStateException(e);
        }
        // Basic authorization uses the write key as the user name with an empty password, encoded
        // without line breaks.
        String authorization = "Basic " + Base64.encodeToString(
                (BuildConfig.CR_SEGMENT_WRITE_KEY + ":").getBytes(), Base64.NO_WRAP);
        // The request runs on the worker thread, and send returns as soon as the task is queued.
        sender.execute(() -> CRAPI.request("POST", BuildConfig.CR_SEGMENT_URL + "/" + type, authorization, message.toString()));
    }
}
