package com.evsavex.crapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import testsupport.Service;
import testsupport.Singletons;

@RunWith(RobolectricTestRunner.class)
public class CRLoginActivityTest {

    private ActivityController<CRLoginActivity> controller;
    private CRLoginActivity activity;

    @Before
    public void setUp() throws Exception {
        Service.start();
        controller = Robolectric.buildActivity(CRLoginActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() throws Exception {
        Singletons.reset();
    }

    /**
     * Each button used here starts an activity, a browser page or the next screen; its intent is
     * taken from the application's queue by polling the main looper.
     */
    private Intent click(int button) throws Exception {
        activity.findViewById(button).performClick();
        return Service.awaitStartedActivity();
    }

    /** Brings a link back into the login screen as Android does, the screen being single-task. */
    private void open(Uri link) {
        controller.newIntent(new Intent(Intent.ACTION_VIEW, link));
    }

    @Test
    public void loginSignsInThroughTheServiceThenTheLicenceCheckOpensTheUpsell() throws Exception {
        Intent page = click(R.id.loginButton);
        assertEquals("Log in", Service.awaitEvent("Login Selected").getJSONObject("properties").getString("button_text"));
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // The page is the service's /login, carrying this app's client id.
        assertEquals("/login", page.getData().getPath());
        assertEquals(BuildConfig.CR_CLIENT_ID, page.getData().getQueryParameter("client_id"));

        open(Service.browse(page.getData()));
        assertEquals(CRUpsellActivity.class.getName(), Service.awaitStartedActivity().getComponent().getClassName());

        // The session is kept for the rest of the process: no second sign-in page.
        assertEquals(CRUpsellActivity.class.getName(), click(R.id.loginButton).getComponent().getClassName());
        // The Login analytics event carries an event_source property.
        assertTrue(Service.awaitEvent("Login").getJSONObject("properties").has("event_source"));
    }

    @Test
    public void registerOpensTheRegistrationPage() throws Exception {
        Intent page = click(R.id.registerButton);
        Service.awaitEvent("Registration Selected");
        assertEquals("/register", page.getData().getPath());
        // After registration the service sends the browser back to this app's own scheme.
        assertEquals(BuildConfig.CR_SCHEME, Uri.parse(page.getData().getQueryParameter("redirect_uri")).getScheme());
    }

    @Test
    public void aLinkThatAnswersNoAuthFlowIsIgnored() throws Exception {
        // The page is browsed without a prior login click, so the screen never started an auth
        // flow; the link it returns must start nothing and leave no session.
        Uri session = Service.browse(Uri.parse(BuildConfig.CR_SERVICE_URL + "/login?redirect_uri=crcr://auth"));
        open(session);
        // Runs pending main-thread work so anything the link would start is queued before the
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(CRAPI.getInstance(activity).login(false));
    }

    @Test
    public void aRefusedSignInShowsItsErrorOnResumeOnce() throws Exception {
        click(R.id.loginButton);
        // A refused sign-in arrives as an error parameter on the app's scheme; the error shows on
        // the next resume, not on arrival.
        open(Uri.parse("crcr://auth?error=access_denied"));
        controller.pause().resume();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.login_error), shadowOf(dialog).getMessage().toString());
        dialog.dismiss();

        // A second resume must not show it again: the latest dialog is still the dismissed one.
        controller.pause().resume();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anExpiredSessionIsRenewedWithTheRefreshId() throws Exception {
        Intent page = click(R.id.loginButton);
        Uri session = Service.browse(page.getData());
        // expires_in=0 makes the session expire at once, so login(false) returning true depends on
        // renewing it with the refresh id.
        open(Uri.parse(session.toString().replace("expires_in=3600", "expires_in=0")));
        Service.awaitStartedActivity();
        assertTrue(CRAPI.getInstance(activity).login(false));
    }

    @Test
    public void backEndsTheApp() {
        // exitStatus catches the System.exit call: back must exit with status 0 and also finish
        // the screen.
        assertEquals(Integer.valueOf(0), Singletons.exitStatus(activity::onBackPressed));
        assertTrue(activity.isFinishing());
    }
}
