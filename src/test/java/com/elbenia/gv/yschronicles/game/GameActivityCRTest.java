/*
 * Robolectric tests that drive GameActivity's login-library entry points against the testsupport
 * service and check what each one leaves behind. Logout must clear auto-login and restart the app
 * from its launcher. The subscription and delete-account calls must open their pages, and game
 * completion must produce an analytics event. Each test starts the service before it builds the
 * activity, and tearDown resets the shared singletons so that state doesn't pass from one test to
 * the next.
 */
package com.elbenia.gv.yschronicles.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.evsavex.crapi.BuildConfig;
import com.evsavex.crapi.StorageManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Service;
import testsupport.Singletons;
import unnamed.StringTableJ;

/** The calls the engine makes into GameActivity that reach the login library. */
@RunWith(RobolectricTestRunner.class)
public class GameActivityCRTest {

    private GameActivity game;

    @Before
    public void setUp() throws Exception {
        // Started before the activity is built, because setup already runs the activity's
        // lifecycle calls.
        Service.start();
        game = Robolectric.buildActivity(GameActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        Singletons.reset();
    }

    @Test
    public void crLogoutLogsOutThenRestartsFromTheLaunchIntent() throws Exception {
        // crLogout is expected to end the process with status 0, which Singletons.exitStatus
        // captures instead of letting it stop the test.
        assertEquals(Integer.valueOf(0), Singletons.exitStatus(game::crLogout));
        assertFalse(StorageManager.getInstance(game).canAutoLogin());
        Intent restart = Service.awaitStartedActivity();
        assertTrue(restart.hasCategory(Intent.CATEGORY_LAUNCHER));
        // Masking keeps only the clear-task bit, so any other flags on the restart intent don't
        // affect the check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        assertTrue(game.isFinishing());
    }

    @Test
    public void crManageSubscriptionAndCrDeleteAccountOpenTheirPages() throws Exception {
        game.crManageSubscription();
        assertEquals("https://play.google.com/store/account/subscriptions?sku=" + StringTableJ.resolve(6217)
                + "&package=" + game.getPackageName(), Service.awaitStartedActivity().getDataString());
        // awaitStartedActivity hands back started activities one at a time, so each check must
        // follow its own call.
        game.crDeleteAccount();
        assertEquals(BuildConfig.CR_SERVICE_URL + "/account/delete?client_id=" + BuildConfig.CR_CLIENT_ID,
                Service.awaitStartedActivity().getDataString());
    }

    @Test
    public void crGameCompletedReachesAnalytics() throws Exception {
        game.crGameCompleted();
        // The test passes only once the service records an event with this name.
        Service.awaitEvent("Game Completed");
    }
}
