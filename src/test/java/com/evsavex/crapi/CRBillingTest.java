package com.evsavex.crapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.android.billingclient.api.TestStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import testsupport.Service;
import testsupport.Singletons;
import unnamed.DialogStrings;
import unnamed.ErrorStrings;

@RunWith(RobolectricTestRunner.class)
public class CRBillingTest {

    @Before
    public void setUp() throws Exception {
        Service.start();
    }

    @After
    public void tearDown() throws Exception {
        // TestStore is used through static calls, so its products and purchases would carry into
        // the next test unless cleared.
        TestStore.clear();
        Singletons.reset();
    }

    /** Stocks the store with the product CRBilling asks for, priced 4.99, and the user's purchase of it. */
    private static void stockStore() {
        // The same two arguments go to both calls, so the stocked purchase belongs to the stocked
        // product.
        TestStore.addProduct(DialogStrings.resolve(6217), ErrorStrings.lookup(5820), "$4.99");
        TestStore.addPurchase(DialogStrings.resolve(6217), ErrorStrings.lookup(5820), "com.elbenia.gv.yschronicles.game");
    }

    private static String priceShown() {
        // setup() takes the login screen through create, start and resume, so text3 holds what the
        // resumed screen shows.
        CRLoginActivity login = Robolectric.buildActivity(CRLoginActivity.class).setup().get();
        return ((TextView) login.findViewById(R.id.text3)).getText().toString();
    }

    private static AlertDialog awaitDialog() throws Exception {
        // Polls up to 100 times, 50 ms apart (about 5 s), running the main looper each time so
        // queued work can show the dialog; returns null if none appeared.
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void billingStartFindsThePaidOffersPriceAndTheUsersSubscription() throws Exception {
        // With nothing stocked the text holds " - " where the stocked case below holds " $4.99 ".
        assertTrue(priceShown().contains(" - "));
        assertFalse(CRBilling.getInstance().hasSubscription());

        // CRBilling is a singleton; clearing it lets the next getInstance read the newly stocked
        // store instead of the empty one.
        Singletons.reset();
        stockStore();
        assertTrue(priceShown().contains(" $4.99 "));
        assertTrue(CRBilling.getInstance().hasSubscription());
    }

    /**
     * Clicks subscribe and checks the spinner shows, then pauses and resumes as on return from the
     * purchase flow: the resume must hide the spinner, and the purchase error dialog must follow.
     */
    private void subscribeAndReturn(ActivityController<CRUpsellActivity> upsell) throws Exception {
        View spinner = upsell.get().findViewById(R.id.progressBar);
        upsell.get().findViewById(R.id.upsellButton).performClick();
        assertEquals(View.VISIBLE, spinner.getVisibility());
        upsell.pause().resume();
        assertEquals(View.GONE, spinner.getVisibility());
        AlertDialog dialog = awaitDialog();
        assertEquals(upsell.get().getString(R.string.purchase_error), shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void subscribingInAnEmptyStoreFails() throws Exception {
        subscribeAndReturn(Robolectric.buildActivity(CRUpsellActivity.class).setup());
        // The upsell screen's analytics event still goes out when the purchase fails.
        Service.awaitEvent("Game Upsell");
    }

    @Test
    public void aPurchaseRefusedByTheLicenceServiceFailsAndIsNotAcknowledged() throws Exception {
        stockStore();
        subscribeAndReturn(Robolectric.buildActivity(CRUpsellActivity.class).setup());
        // The purchase exists in the store, but with the licence service refusing it, it must stay
        // unacknowledged.
        assertFalse(TestStore.acknowledged());
    }

    @Test
    public void upsellSettingsMenuLogsOutOrStartsAccountDeletionAndCloseOpensLogin() throws Exception {
        CRUpsellActivity upsell = Robolectric.buildActivity(CRUpsellActivity.class).setup().get();
        upsell.findViewById(R.id.closeButton).performClick();
        assertEquals(CRLoginActivity.class.getName(), Service.awaitStartedActivity().getComponent().getClassName());

        upsell.findViewById(R.id.settingsButton).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's listener is called directly with each item, as a tap on it would.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.delete_account_menu));
        // Account deletion opens the service's delete page for this app's client id as a view
        // intent.
        assertEquals(BuildConfig.CR_SERVICE_URL + "/account/delete?client_id=" + BuildConfig.CR_CLIENT_ID,
                Service.awaitStartedActivity().getDataString());
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.logout_menu));
        assertEquals(CRLoginActivity.class.getName(), Service.awaitStartedActivity().getComponent().getClassName());
        // Logging out from the menu also blocks auto-login.
        assertFalse(StorageManager.getInstance(upsell).canAutoLogin());
    }

    @Test
    public void upgradeIsRestrictedForASubscriptionNotFromGooglePlay() throws Exception {
        CRUpgradeActivity upgrade = Robolectric.buildActivity(CRUpgradeActivity.class).setup().get();
        // No subscription from Google Play exists here, so the upgrade button is hidden and the
        // restriction event reports the source as "none".
        assertEquals(View.GONE, upgrade.findViewById(R.id.upgradeButton).getVisibility());
        assertEquals("none", Service.awaitEvent("Game Upsell Restriction").getJSONObject("properties").getString("source"));

        upgrade.findViewById(R.id.closeButton).performClick();
        assertEquals(CRLoginActivity.class.getName(), Service.awaitStartedActivity().getComponent().getClassName());
    }
}
