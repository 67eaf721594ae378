package com.alteto.drama.widget;

import com.alteto.drama.App;

public class ResourceUtils {

    public static String getString2(int resId) {
        return App.getAppContext().getString(resId);
    }
}
