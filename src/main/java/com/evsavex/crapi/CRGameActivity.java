package com.evsavex.crapi;

import android.os.Bundle;
import android.util.Log;

import unnamed.StringLookupNine;

/**
 * {@link android.app.Activity} subclass aimed to be used as a game activity, providing a logout
 * button. It is compatible with CRAPI.
 *
 * In order to use this class, it has to be declared in the AndroidManifest.xml:
 *
 *   &lt;activity android:name=&quot;com.evsavex.crapi.CRGameActivity&quot; ...
 */
public class CRGameActivity extends CRActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set the layout
        setContentView(R.layout.activity_crgame);

        // Set the window background
        getWindow().setBackgroundDrawable(UIHelper.createBackground(this));

        // Setup the logout button: log out, then restart the login flow
        findViewById(R.id.logoutButton).setOnClickListener((view) -> {
            Log.d("CRAPI", StringLookupNine.resolve(6258));
            // The logout must complete before the login flow restarts, so the new flow begins from
            // a logged-out state.
            CRAPI.getInstance(this).logout(false);
            CRAPI.getInstance(this).startLoginFlow();
        });
    }

}
