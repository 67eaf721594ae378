package com.alteto.drama;

import android.os.Looper;

import com.alteto.drama.network.api.ApiClient;
import com.alteto.drama.widget.ClickThrottle;

import java.lang.reflect.Field;

import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import server.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the server stand-in once per class loader and points ApiClient at it; waits for replies
 * by running the main looper.
 */
public final class TestSupport {
    private static ApiServer server;

    public static ApiServer server() {
        // Taps of earlier tests must not throttle this one: ButterKnife re-enables clicks only
        // when the looper runs, and ClickThrottle keeps its last tap while the clock restarts.
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            Field last = ClickThrottle.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, -1000);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        if (server == null) {
            server = ApiServer.start(0);
        }
        System.setProperty("api.base.url", "http://127.0.0.1:" + server.port() + "/");
        ApiClient.initRetrofit();
        return server;
    }

    public static void await(BooleanSupplier done) {
        long end = System.nanoTime() + 10_000_000_000L;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            if (System.nanoTime() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
