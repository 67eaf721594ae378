// Stand-in for Facebook Audience Network's AudienceNetworkAds (SDK start-up).
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    private static boolean initialized;

    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
        initialized = true;
    }

    /** Test hook: whether initialize ran. */
    public static boolean isInitialized() {
        return initialized;
    }
}
