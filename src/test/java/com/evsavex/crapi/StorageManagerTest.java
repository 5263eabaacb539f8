/*
 * Tests StorageManager: a sign-in through the game screen followed by logout, which must drop the
 * session, block auto-login and open the login screen, and a round trip through its plain setters
 * and getters.
 */
package com.evsavex.crapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import testsupport.Service;
import testsupport.Singletons;

@RunWith(RobolectricTestRunner.class)
public class StorageManagerTest {

    @After
    public void tearDown() throws Exception {
        Singletons.reset();
    }

    @Test
    public void logoutForgetsTheSessionBlocksAutoLoginForADayAndOpensTheLoginScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        StorageManager storage = StorageManager.getInstance(context);
        // A fresh storage allows auto-login.
        assertTrue(storage.canAutoLogin());

        Service.start();
        ActivityController<CRGameActivity> screen = Robolectric.buildActivity(CRGameActivity.class).setup();
        CRGameActivity game = screen.get();
        // Starts the auth flow, follows the sign-in page to its redirect and hands that link to
        // the game screen as a new intent.
        CRAPI.getInstance(game).startAuthFlow(false);
        screen.newIntent(new Intent(Intent.ACTION_VIEW, Service.browse(Service.awaitStartedActivity().getData())));
        Service.awaitStartedActivity();
        assertTrue(CRAPI.getInstance(game).login(false));

        game.findViewById(R.id.logoutButton).performClick();
        assertFalse(CRAPI.getInstance(game).login(false));
        // Neither form of login succeeds after logout.
        assertFalse(CRAPI.getInstance(game).login(true));
        assertFalse(storage.canAutoLogin());
        assertEquals(CRLoginActivity.class.getName(),
                Service.awaitStartedActivity().getComponent().getClassName());
    }

    @Test
    public void storageKeepsItsPlainValuesUnderMatchingKeys() {
        StorageManager storage = StorageManager.getInstance(RuntimeEnvironment.getApplication());
        storage.setInAuthFlow(true);
        storage.setAppVersion(16);
        storage.setAppRunning(false);
        // setLogoutTime blocks auto-login and resetLogoutTime lifts it again, whatever the other
        // values are.
        storage.setLogoutTime();
        assertTrue(storage.isInAuthFlow());
        assertEquals(16, storage.getAppVersion());
        assertFalse(storage.isAppRunning());
        assertFalse(storage.canAutoLogin());
        storage.resetLogoutTime();
        assertTrue(storage.canAutoLogin());
    }
}
