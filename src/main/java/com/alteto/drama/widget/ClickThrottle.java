package com.alteto.drama.widget;

import android.os.SystemClock;

/**
 * Shared across the app: a tap within MIN_INTERVAL of the last accepted one counts as fast.
 */
public class ClickThrottle {
    private static final long MIN_INTERVAL = 500;
    private static long lastClickTime = -MIN_INTERVAL;

    /**
     * Returns true for a repeat tap, which callers drop. An accepted tap restarts the interval.
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
