package com.google.android.play.core.assetpacks;

/**
 * Stand-in for Play Asset Delivery's AssetPackException (not served here): a failed request and
 * its error code (-2: the pack is not available).
 */
public final class AssetPackException extends Exception {

    static final int PACK_UNAVAILABLE = -2;

    private final int errorCode;

    AssetPackException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
