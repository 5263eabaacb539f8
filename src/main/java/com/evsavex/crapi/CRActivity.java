package com.evsavex.crapi;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Base of the library's screens. It keeps CRAPI pointed at the screen in front and hands CRAPI
 * the links that come back from the service in the app's scheme.
 */
public class CRActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleLink(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleLink(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        CRAPI.getInstance(this);
    }

    private void handleLink(Intent intent) {
        CRAPI api = CRAPI.getInstance(this);
        Uri link = intent.getData();
        if (link != null && BuildConfig.CR_SCHEME.equals(link.getScheme())) {
            api.onAuthResult(link);
        }
    }
}
