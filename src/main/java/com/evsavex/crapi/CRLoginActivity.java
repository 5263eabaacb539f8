/*
 * Shows the login screen and sends the user onward. Each of its two buttons first tries a
 * non-interactive login through the shared CRAPI instance. On success it goes straight to the game
 * flow; otherwise it opens the auth flow, with a flag telling that flow whether registration was
 * chosen. Analytics events record the screen and which button was pressed, and pending errors are
 * shown each time the screen resumes.
 */
package com.evsavex.crapi;

import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import unnamed.u6e6u6ebu6e3u6f7u6c2u6d9u6d7u6e7u6e8u6dc;

public final class CRLoginActivity extends CRActivity
{
    @Override
    public void onBackPressed()
    {
        // finishAndRemoveTask closes this task and drops it from recents, then System.exit(0) ends
        // the whole process, so back leaves the app instead of returning to an earlier screen.
        finishAndRemoveTask();
        System.exit(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crlogin);
        getWindow().setBackgroundDrawable(UIHelper.createBackground(this));

        Button loginButton = findViewById(R.id.loginButton);
        loginButton.setOnClickListener(view ->
        {
            Log.d("CRAPI", u6e6u6ebu6e3u6f7u6c2u6d9u6d7u6e7u6e8u6dc._ۣۨێ۵۪ۡۋۢ(6269));
            CRAPI.getInstance(this).getSegment().eventTrackLoginSelected(loginButton.getText().toString());
            // login(false) is tried first so that a user who already has a usable session skips
            // the auth screens.
            if (CRAPI.getInstance(this).login(false))
                CRAPI.getInstance(this).startGameFlow();
            else
                CRAPI.getInstance(this).startAuthFlow(false);
        });

        Button registerButton = findViewById(R.id.registerButton);
        registerButton.setOnClickListener(view ->
        {
            CRAPI.getInstance(this).getSegment().eventTrackRegistrationSelected(registerButton.getText().toString());
            Log.d("CRAPI", "Register button clicked");
            // Same routing as the login button, except that a failed login opens the auth flow
            // with true, the registration variant.
            if (CRAPI.getInstance(this).login(false))
                CRAPI.getInstance(this).startGameFlow();
            else
                CRAPI.getInstance(this).startAuthFlow(true);
        });

        TextView subscriptionInfoTextView = findViewById(R.id.text3);
        // format fills the placeholder in the subscription_text resource with the price reported
        // by CRAPI.
        subscriptionInfoTextView.setText(String.format(getString(R.string.subscription_text), CRAPI.getInstance(this).getSubscriptionPrice()));
        CRAPI.getInstance(this).getSegment().eventScreenLoginSelected();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Runs on every return to the screen, including the first display right after onCreate.
        UIHelper.showErrors(this);
    }
}
