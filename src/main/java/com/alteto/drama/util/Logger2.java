/*
 * Writes debug and error messages to the Android log, under a fixed tag or one the caller gives,
 * but only while the static enabled flag is true.
 */
package com.alteto.drama.util;

import android.util.Log;

public class Logger2 {

    /**
     * Starts false, so nothing is logged until some code sets it to true.
     */
    public static boolean enabled = false; // Logger status, set to "false" to disable the logger globally

    public static void logDebug(String message) {
        if (enabled) {
            Log.d("LogTAG2", message);
        }
    }

    public static void logError(String message) {
        if (enabled) {
            Log.e("LogTAG2", message);
        }
    }

    public static void logDebug(String tag, String message) {
        if (enabled) {
            Log.d(tag, message);
        }
    }

    public static void logError(String tag, String message) {
        if (enabled) {
            Log.e(tag, message);
        }
    }
}
