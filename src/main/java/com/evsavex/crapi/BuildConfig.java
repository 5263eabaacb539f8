package com.evsavex.crapi;

/**
 * Declares BuildConfig variables which are used to control CRAPI behavior post compilation.
 */
public final class BuildConfig {

    /** The type of build. */
    public static final String BUILD_TYPE = "release";

    /** The component's package name. */
    public static final String LIBRARY_PACKAGE_NAME = "com.evsavex.crapi";

    /** Enables or disables debugging features. */
    public static final boolean DEBUG = false;

    /** The client identifier of the game at the service. */
    public static final String CR_CLIENT_ID = "YOUR_CR_CLIENT_ID";

    /** The intent identifier of the currently compiled game. */
    public static final String CR_INTENT_ID = "com.evsavex.crapi.ys1";

    /** The identifier of the subscription product on Google Play. */
    public static final String CR_PRODUCT_ID = "game031.google.fanpack.monthly";

    /** The deep linking scheme. */
    public static final String CR_SCHEME = "crcr";

    /** The Segment.io event source. */
    public static final String CR_SEGMENT_EVENT_SRC = "cr_gv_yc";

    /** The name used by Segment for this game's identification. */
    public static final String CR_SEGMENT_GAME_NAME = "Ys Chronicles I";

    /** The Segment.io write key. */
    public static final String CR_SEGMENT_WRITE_KEY = "YOUR_SEGMENT_WRITE_KEY";

    /** The address of the login and subscription service (the stand-in on this machine). */
    public static final String CR_SERVICE_URL = "http://127.0.0.1:18080";

    /** The address of the Segment.io analytics service (the stand-in on this machine). */
    public static final String CR_SEGMENT_URL = "http://127.0.0.1:18080/v1";

}
