package com.alteto.drama.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts through the context given to init, which App passes at start.
 */
public class ToastUtils {
    @SuppressLint("StaticFieldLeak")
    private static Context context;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static void showToast(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
