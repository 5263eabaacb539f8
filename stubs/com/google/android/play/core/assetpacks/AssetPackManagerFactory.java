package com.google.android.play.core.assetpacks;

import android.content.Context;

/**
 * Stand-in for Play Asset Delivery's AssetPackManagerFactory (not served here).
 */
public final class AssetPackManagerFactory {

    public static AssetPackManager getInstance(Context context) {
        return new AssetPackManager(context);
    }

    private AssetPackManagerFactory() {
    }
}
