/*
 * Checks whether Google Play services are usable on the device; checkAvailable also shows the
 * google_play_unavailable toast when they are not.
 */
package com.alteto.drama.util;

import android.content.Context;

import com.alteto.drama.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public class GooglePlayUtil {

    public static boolean isAvailable(Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    /**
     * Runs the same test as isAvailable, for callers that also want the user told.
     */
    public static boolean checkAvailable(Context context) {
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {
            return true;
        } else {
            ToastUtil.show(context.getString(R.string.google_play_unavailable));
            return false;
        }
    }
}
