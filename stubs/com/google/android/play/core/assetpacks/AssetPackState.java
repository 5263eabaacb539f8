/*
 * Holds one fixed state of a pack: its name, status and byte counts; unlike the Play library's
 * AssetPackState, it has no errorCode or transferProgressPercentage.
 */
package com.google.android.play.core.assetpacks;

/**
 * Stand-in for Play Asset Delivery's AssetPackState (not served here): one state of a pack.
 */
public final class AssetPackState {

    private final String name;
    private final int status;
    private final long bytesDownloaded;
    private final long totalBytesToDownload;

    AssetPackState(String name, int status, long bytesDownloaded, long totalBytesToDownload) {
        this.name = name;
        this.status = status;
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytesToDownload = totalBytesToDownload;
    }

    public String name() {
        return name;
    }

    public int status() {
        return status;
    }

    public long bytesDownloaded() {
        return bytesDownloaded;
    }

    public long totalBytesToDownload() {
        return totalBytesToDownload;
    }
}
