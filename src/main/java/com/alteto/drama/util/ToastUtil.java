/*
 * Shows short toasts through the application context, with either the given text or the default
 * request error string.
 */
package com.alteto.drama.util;

import android.widget.Toast;

import com.alteto.drama.App;
import com.alteto.drama.R;

public class ToastUtil {

    public static void show(String text) {
        Toast.makeText(App.getAppContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showDefault() {
        Toast.makeText(App.getAppContext(), R.string.request_error_default, Toast.LENGTH_SHORT).show();
    }
}
