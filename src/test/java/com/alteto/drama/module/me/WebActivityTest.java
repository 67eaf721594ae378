/*
 * Opens WebActivity with a url extra and checks, through the WebView shadow, that the last URL it
 * loaded is that extra.
 */
package com.alteto.drama.module.me;

import android.content.Intent;
import android.webkit.WebView;

import com.alteto.drama.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Test
    public void showsThePageOfItsUrlExtra() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("url", "https://example.org/terms");
        WebActivity a = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals("https://example.org/terms", shadowOf((WebView) a.findViewById(R.id.tw_webview)).getLastLoadedUrl());
    }
}
