/*
 * Upsell screen for upgrading an existing subscription. The upgrade button appears only when the
 * subscription's source is Google Play. Clicking it sets upgradeButtonClicked, shows the progress
 * bar and launches the billing upgrade flow. When the activity resumes after that flow, the flag
 * makes onResume hand control back to CRAPI once and hide the bar. Close returns to the login
 * flow, a settings popup offers logout or account deletion, and the same Google Play check picks
 * which analytics event is sent.
 */
package com.evsavex.crapi;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.ProgressBar;

import unnamed._u6d8u6e2u6ccu6c3_u6d8u6c8_u6c3u6f7u6f2u6c2u6c8u6f6;
import unnamed._u6eau6cbu6d5u6d5u6e5;
import unnamed._u6f5u6d8u6eau6e1u6ce;
import unnamed.u6e6u6ebu6e3u6f7u6c2u6d9u6d7u6e7u6e8u6dc;

public final class CRUpgradeActivity extends CRActivity
{
    /**
     * True only between an upgrade click and the next onResume, so that onResume calls
     * onActivityResume once per billing launch.
     */
    private boolean upgradeButtonClicked;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        upgradeButtonClicked = false;
        setContentView(R.layout.activity_crupgrade);
        getWindow().setBackgroundDrawable(UIHelper.createBackground(this));
        progressBar = findViewById(R.id.progressBar);
        // Read once here and reused both for the button setup and for the choice of analytics
        // event at the end of onCreate.
        boolean googlePlaySubscription = CRAPI.getInstance(this).getSubscriptionDetails().source.isGooglePlay();

        Button upgradeButton = findViewById(R.id.upgradeButton);
        // Other sources get no upgrade path on this screen: the button is hidden rather than left
        // visible without a listener.
        if (googlePlaySubscription)
        {
            upgradeButton.setOnClickListener(view ->
            {
                Log.d("CRAPI", _u6d8u6e2u6ccu6c3_u6d8u6c8_u6c3u6f7u6f2u6c2u6c8u6f6._ۻ۰__ۣ(6378));
                // Set before billing starts so that the resume following the billing UI is
                // recognised; the progress bar stays visible until then.
                upgradeButtonClicked = true;
                progressBar.setVisibility(View.VISIBLE);
                CRAPI.getInstance(this).startBillingUpgradeSubFlow();
            });
        }
        else
            upgradeButton.setVisibility(View.GONE);

        ImageButton closeButton = findViewById(R.id.closeButton);
        closeButton.setOnClickListener(view ->
        {
            Log.d("CRAPI", u6e6u6ebu6e3u6f7u6c2u6d9u6d7u6e7u6e8u6dc.ۥ۵ۿ_ۆ۹(6225));
            CRAPI.getInstance(this).startLoginFlow();
        });

        ImageButton settingsButton = findViewById(R.id.settingsButton);
        settingsButton.setOnClickListener(view ->
        {
            Log.d("CRAPI", _u6f5u6d8u6eau6e1u6ce._۪ۿ۲۲ۿ_ېۤې۱ۃۍ(6228));
            PopupMenu popupMenu = new PopupMenu(this, settingsButton);
            popupMenu.inflate(R.menu.settings_menu);
            popupMenu.setOnMenuItemClickListener(item ->
            {
                String tag = _u6eau6cbu6d5u6d5u6e5.ۺ۷۴(6199);
                // Logout clears the session before the login flow is reopened; delete account
                // hands off to CRAPI's own flow.
                if (item.getItemId() == R.id.logout_menu)
                {
                    Log.d(tag, "Logout menu item clicked");
                    CRAPI.getInstance(this).logout(false);
                    CRAPI.getInstance(this).startLoginFlow();
                    return true;
                }
                else if (item.getItemId() == R.id.delete_account_menu)
                {
                    Log.d(tag, "Delete account menu item clicked");
                    CRAPI.getInstance(this).startDeleteAccountFlow();
                    return true;
                }
                // Returning true marks an item as handled; any other item returns false and is
                // left to default menu handling.
                return false;
            });
            popupMenu.show();
        });

        // Google Play sources report the upsell screen with true; other sources report a
        // restriction event carrying the source's name in lower case.
        if (googlePlaySubscription)
            CRAPI.getInstance(this).getSegment().eventScreenGameUpsell(true);
        else
            CRAPI.getInstance(this).getSegment().eventScreenGameUpsellRestriction(CRAPI.getInstance(this).getSubscriptionDetails().source.toString().toLowerCase());
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // onResume also runs right after onCreate while the flag is still false, so
        // onActivityResume is called only after returning from the billing flow.
        if (upgradeButtonClicked)
        {
            CRAPI.getInstance(this).onActivityResume();
            upgradeButtonClicked = false;
            progressBar.setVisibility(View.GONE);
        }
        UIHelper.showErrors(this);
    }
}
