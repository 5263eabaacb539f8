package com.google.android.play.core.assetpacks;

/**
 * Stand-in for Play Asset Delivery's AssetPackLocation (not served here): where a delivered
 * pack's files are. The stand-in stores packs as files (storage method 0; 1 would be APK assets).
 */
public final class AssetPackLocation {

    private final String assetsPath;

    AssetPackLocation(String assetsPath) {
        this.assetsPath = assetsPath;
    }

    public int packStorageMethod() {
        return 0;
    }

    public String assetsPath() {
        return assetsPath;
    }
}
