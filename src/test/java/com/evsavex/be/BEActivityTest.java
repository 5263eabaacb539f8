package com.evsavex.be;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.elbenia.gv.yschronicles.game.GameActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.List;
import java.util.Map;

import standin.PlayGames;
import testsupport.Singletons;
import unnamed.StringLookupTwo;
import unnamed.StringTableA;

@RunWith(RobolectricTestRunner.class)
public class BEActivityTest {

    /**
     * JUnit makes a new test instance for each test, so each test gets its own freshly resumed
     * activity.
     */
    private final GameActivity activity = Robolectric.buildActivity(GameActivity.class).create().start().resume().get();
    private final ShadowActivity shadow = shadowOf(activity);

    @After
    public void tearDown() throws Exception {
        Singletons.reset();
        PlayGames.reset();
    }

    /**
     * Runs the queued main-thread tasks so asynchronous results arrive before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Takes the next started-for-result intent off the shadow's list, so the following call sees
     * the one after it.
     */
    private String nextScreen() {
        return shadow.getNextStartedActivityForResult().intent.getAction();
    }

    @Test
    public void trophiesArePostedOnlyWhileSignedIn() {
        String gameId = StringLookupTwo.lookupString1(6086);
        // Before sign-in the achievement is dropped and postScore reports false.
        activity.postAchievement(gameId, true);
        assertFalse(activity.postScore("board", 5));

        // Not agreed yet: signIn opens the service's screen, whose result completes the sign-in.
        activity.signIn();
        idle();
        // Peeked rather than taken, so nextScreen can still check its action and receiveResult can
        // still answer it.
        Intent signInScreen = shadow.peekNextStartedActivityForResult().intent;
        assertEquals(PlayGames.SIGN_IN, nextScreen());
        // The agreement is set before the result is delivered, so the sign-in that the result
        // completes succeeds.
        PlayGames.agreed = true;
        shadow.receiveResult(signInScreen, Activity.RESULT_OK, new Intent());
        idle();
        assertTrue(activity.isSignedIn());

        activity.postAchievement(gameId, true);
        // The unlock list is later expected to hold one entry, so this call must add nothing.
        activity.postAchievement(0, true); // GameActivity hands no list
        assertTrue(activity.postScore("board", 5));
        idle();
        assertEquals(List.of(StringTableA.lookupString1(6087)), PlayGames.unlocked);
        assertEquals(Map.of("board", 5L), PlayGames.scores);

        activity.showAchievements();
        activity.showLeaderboards();
        idle();
        assertEquals(PlayGames.LEADERBOARDS, nextScreen()); // the latest comes first
        assertEquals(PlayGames.ACHIEVEMENTS, nextScreen());

        activity.signOut();
        // After sign-out, posting again adds nothing and the count stays at one.
        activity.postAchievement(gameId, true);
        idle();
        assertFalse(activity.isSignedIn());
        assertEquals(1, PlayGames.unlocked.size());
    }

    @Test
    public void theNetworkReceiverSignsInOncePerReconnection() {
        // Set so that any sign-in the receiver requests succeeds.
        PlayGames.agreed = true;
        BroadcastReceiver receiver = shadowOf(activity.getApplication()).getRegisteredReceivers().stream()
                .map(wrapper -> wrapper.broadcastReceiver)
                .filter(r -> r instanceof BEActivity.NetworkReceiver).findFirst().get();
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        NetworkInfo connected = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // Counts from this point on, since resume may already have made sign-in requests.
        int before = PlayGames.signInRequests;

        shadowOf(connectivity).setActiveNetworkInfo(connected);
        receiver.onReceive(activity, new Intent());
        // A second broadcast while still connected must not request another sign-in.
        receiver.onReceive(activity, new Intent());
        assertEquals(before + 1, PlayGames.signInRequests);
        assertTrue(activity.isSignedIn());

        // Losing the network and then getting it back makes the receiver request once more, giving
        // two requests in total.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        receiver.onReceive(activity, new Intent());
        shadowOf(connectivity).setActiveNetworkInfo(connected);
        receiver.onReceive(activity, new Intent());
        assertEquals(before + 2, PlayGames.signInRequests);
    }

    private void assertViewed(String address) {
        Intent intent = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(address, intent.getDataString());
    }

    @Test
    public void openersStartAViewIntentAndOpenSchemeFailsWhenNothingCanStart() {
        assertTrue(activity.openScheme("market://details?id=x"));
        assertViewed("market://details?id=x");
        assertTrue(activity.openStore("Dev"));
        // openStore builds the Play developer page address from the id it is given.
        assertViewed("https://play.google.com/store/apps/dev?id=Dev");
        activity.openURL("https://example.com/a");
        assertViewed("https://example.com/a");

        // With activity checking on, Robolectric throws when no activity resolves the intent, and
        // openScheme is expected to report false.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertFalse(activity.openScheme("market://details?id=x"));
    }
}
