package org.fmod;

import android.content.Context;

/**
 * Stand-in for the FMOD sound library's Java side, which can't be had. Without the engine there
 * is no sound to set up, so both calls do nothing.
 */
public final class FMOD {

    public static void init(Context context) {
    }

    public static void close() {
    }

    private FMOD() {
    }
}
