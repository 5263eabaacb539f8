/*
 * Prompts for a purchase. The upsell button always appears and launches CRAPI's billing flow,
 * marking upsellButtonClicked and showing the progress bar. The next onResume then passes control
 * back to CRAPI once and hides the bar. Close goes back to the login flow, a settings popup offers
 * logout or account deletion, and the subscription text is filled with the current price. The
 * screen view is reported with the upsell event flag set to false.
 */
package com.evsavex.crapi;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import unnamed._u6d7_u6f5u6e0u6c1u6d3u6cbu6ea_u6cdu6e2;
import unnamed._u6f7u6ceu6dfu6e8u6d1u6cau6d1_u6c7;
import unnamed.u6cfu6ebu6d5u6c8u6fa_u6e5u6d1u6d5u6d6_u6f3u6ffu6cf;
import unnamed.u6fbu6ecu6d9u6fbu6d7u6fbu6f2_u6e2u6f3u6e4u6ca_;

public final class CRUpsellActivity extends CRActivity
{
    /**
     * Set only by a purchase click and cleared by the next onResume, so onActivityResume runs once
     * per billing launch, not on every resume.
     */
    private boolean upsellButtonClicked;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        upsellButtonClicked = false;
        setContentView(R.layout.activity_crupsell);
        getWindow().setBackgroundDrawable(UIHelper.createBackground(this));
        progressBar = findViewById(R.id.progressBar);

        Button upsellButton = findViewById(R.id.upsellButton);
        upsellButton.setOnClickListener(view ->
        {
            Log.d("CRAPI", u6fbu6ecu6d9u6fbu6d7u6fbu6f2_u6e2u6f3u6e4u6ca_._۪ۿ۲۲ۿ_ېۤې۱ۃۍ(6223));
            upsellButtonClicked = true;
            // The bar stays visible while the billing UI is in front and is hidden again in
            // onResume.
            progressBar.setVisibility(View.VISIBLE);
            CRAPI.getInstance(this).startBillingFlow();
        });

        ImageButton closeButton = findViewById(R.id.closeButton);
        closeButton.setOnClickListener(view ->
        {
            Log.d("CRAPI", _u6f7u6ceu6dfu6e8u6d1u6cau6d1_u6c7.یې۸ۄۍێۆ۰۳ۢ۶۴(6225));
            CRAPI.getInstance(this).startLoginFlow();
        });

        ImageButton settingsButton = findViewById(R.id.settingsButton);
        settingsButton.setOnClickListener(view ->
        {
            Log.d("CRAPI", u6cfu6ebu6d5u6c8u6fa_u6e5u6d1u6d5u6d6_u6f3u6ffu6cf._ۻ۰__ۣ(6228));
            PopupMenu popupMenu = new PopupMenu(this, settingsButton);
            popupMenu.inflate(R.menu.settings_menu);
            popupMenu.setOnMenuItemClickListener(item ->
            {
                String tag = _u6d7_u6f5u6e0u6c1u6d3u6cbu6ea_u6cdu6e2._۱_ہ۴۲ێۂۀ۲(6199);
                if (item.getItemId() == R.id.logout_menu)
                {
                    Log.d(tag, "Logout menu item clicked");
                    // Logs out before reopening the login flow; the delete item below hands off to
                    // CRAPI's delete account flow instead.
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
                // Items other than the two known ids are not consumed and fall to default menu
                // handling.
                return false;
            });
            popupMenu.show();
        });

        TextView subscriptionInfoTextView = findViewById(R.id.text3);
        // The placeholder in subscription_text is filled with CRAPI's subscription price, as on
        // the login screen.
        subscriptionInfoTextView.setText(String.format(getString(R.string.subscription_text), CRAPI.getInstance(this).getSubscriptionPrice()));
        // false here, whereas the upgrade screen passes true for Google Play sources.
        CRAPI.getInstance(this).getSegment().eventScreenGameUpsell(false);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // The first onResume after onCreate sees false, so nothing is handed back to CRAPI until a
        // purchase click has happened.
        if (upsellButtonClicked)
        {
            CRAPI.getInstance(this).onActivityResume();
            upsellButtonClicked = false;
            progressBar.setVisibility(View.GONE);
        }
        UIHelper.showErrors(this);
    }
}
