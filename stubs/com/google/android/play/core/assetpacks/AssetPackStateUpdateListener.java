package com.google.android.play.core.assetpacks;

/**
 * Stand-in for Play Asset Delivery's AssetPackStateUpdateListener (not served here): told of
 * each state a fetched pack goes through, on the main thread.
 */
public interface AssetPackStateUpdateListener {

    void onStateUpdate(AssetPackState state);
}
