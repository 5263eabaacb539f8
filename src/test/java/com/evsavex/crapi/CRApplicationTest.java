package com.evsavex.crapi;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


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
public class CRApplicationTest {

    @After
    public void tearDown() throws Exception {
        Singletons.reset();
    }

    @Test
    public void processLifecycleReachesAnalyticsOnceCRAPIAttachedIt() throws Exception {
        Service.start();
        ActivityController<CRLoginActivity> screen = Robolectric.buildActivity(CRLoginActivity.class).create();

        screen.start().resume();
        assertFalse(Service.awaitEvent("Application Opened").getJSONObject("properties").getBoolean("from_background"));
        screen.pause().stop();
        Service.awaitEvent("Application Backgrounded");
        // A process ended in the background was not running: its next launch is no restart.
        assertFalse(StorageManager.getInstance(RuntimeEnvironment.getApplication()).isAppRunning());
        Service.start();
        screen.start();
        assertTrue(Service.awaitEvent("Application Opened").getJSONObject("properties").getBoolean("from_background"));

        // The running flag set by this run is still there when the application is created again.
        ((CRApplication) RuntimeEnvironment.getApplication()).onCreate();
        Service.awaitEvent("Application Closed");
    }
}
