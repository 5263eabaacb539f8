package com.elbenia.gv.yschronicles.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.evsavex.be.BEActivity;
import com.evsavex.be.BEGLSurfaceView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import standin.PlayGames;
import testsupport.Singletons;
import unnamed.StringLookupTwo;
import unnamed.StringTableA;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    /**
     * The full set of system UI flags the decor view must end up with; the check is for equality,
     * so a missing or an extra flag fails it.
     */
    private static final int IMMERSIVE = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_IMMERSIVE
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LOW_PROFILE;

    @After
    public void tearDown() throws Exception {
        Singletons.reset();
        PlayGames.reset();
    }

    /**
     * Zeroes the static metrics so that a later assertion can pass only if the activity sets them
     * again.
     */
    private static void clearMetrics() {
        GameActivity.screenWidth = 0;
        GameActivity.screenHeight = 0;
        GameActivity.screenRefreshRate = 0;
    }

    /**
     * Compares with the display's real metrics; the last check rules out a pass where both sides
     * are zero.
     */
    private static void assertFullscreenAndMetrics(GameActivity activity) {
        assertEquals(IMMERSIVE, activity.getWindow().getDecorView().getSystemUiVisibility());
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getRealMetrics(metrics);
        assertEquals(metrics.widthPixels, GameActivity.screenWidth);
        assertEquals(metrics.heightPixels, GameActivity.screenHeight);
        assertEquals(display.getRefreshRate(), GameActivity.screenRefreshRate, 0f);
        assertTrue(GameActivity.screenWidth > 0 && GameActivity.screenRefreshRate > 0);
    }

    /**
     * Counts only NetworkReceiver registrations on the application and ignores any other
     * receivers.
     */
    private static long networkReceivers(GameActivity activity) {
        return shadowOf(activity.getApplication()).getRegisteredReceivers().stream()
                .filter(wrapper -> wrapper.broadcastReceiver instanceof BEActivity.NetworkReceiver).count();
    }

    @Test
    public void startsFullscreenWithTheEngineViewAndTheIdTableAndUnregistersOnDestroy() {
        clearMetrics();
        PlayGames.agreed = true; // so the silent sign-in on resume signs in
        // Runs the activity through create, start and resume, so both its setup and its
        // resume-time sign-in take place.
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).create().start().resume();
        GameActivity activity = controller.get();

        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertFullscreenAndMetrics(activity);
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof BEGLSurfaceView);

        // The manager maps the game's id through GameActivity's table.
        activity.postAchievement(StringLookupTwo.lookupString1(6086), true);
        // The unlock is recorded under the id from StringTableA, not under the game's id that was
        // passed in.
        assertEquals(List.of(StringTableA.lookupString1(6087)), PlayGames.unlocked);

        // Exactly one receiver is registered while the activity runs, and destroying the activity
        // must leave none.
        assertEquals(1, networkReceivers(activity));
        controller.pause().stop().destroy();
        assertEquals(0, networkReceivers(activity));
    }

    @Test
    public void focusGainSetsFlagsAndMetricsAgainFocusLossChangesNothing() {
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).create().start().resume().get();
        View decorView = activity.getWindow().getDecorView();
        // Clears the flags and the metrics after startup, so that only the focus callbacks below
        // can set them again.
        decorView.setSystemUiVisibility(0);
        clearMetrics();

        // Losing focus must leave both the flags and the metrics untouched.
        activity.onWindowFocusChanged(false);
        assertEquals(0, decorView.getSystemUiVisibility());
        assertEquals(0, GameActivity.screenWidth);

        activity.onWindowFocusChanged(true);
        assertFullscreenAndMetrics(activity);
    }

    @Test
    public void crExitFinishesAndEndsTheProcess() {
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).create().start().resume().get();

        // crExit is expected to end the process with status 0, and the activity must already be
        // finishing by then.
        assertEquals(Integer.valueOf(0), Singletons.exitStatus(activity::crExit));
        assertTrue(activity.isFinishing());
    }
}
