/*
 * Looks up a string resource through the context that App.getAppContext returns.
 */
package com.alteto.drama.widget;

import com.alteto.drama.App;

public class ResourceUtils {

    public static String getString(int resId) {
        return App.getAppContext().getString(resId);
    }
}
