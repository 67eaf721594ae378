// Stand-in for the Twitter kit's start-up entry (com.twitter.sdk.android.core, init method a).
package com.twitter.sdk.android.core;

import android.content.Context;

public final class m {
    private static Context context;

    private m() {
    }

    /** Initialises the kit: keeps the context it was given. */
    public static void a(Context ctx) {
        context = ctx;
    }

    /** Test hook: whether a(Context) ran. */
    public static boolean isInitialized() {
        return context != null;
    }
}
