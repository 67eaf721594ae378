package com.alteto.drama;

import android.os.Looper;

import com.alteto.drama.network.api.ApiClient;
import com.alteto.drama.search.SearchCache;
import com.alteto.drama.util.UserManager;
import com.alteto.drama.widget.ClickThrottle;
import com.facebook.login.LoginManager;

import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import org.greenrobot.eventbus.EventBus;
import org.robolectric.util.ReflectionHelpers;
import server.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the server stand-in once per class loader and points ApiClient at it; waits for replies
 * by running the main looper.
 */
public final class TestSupport {
    private static ApiServer server;

    public static ApiServer server() {
        // Robolectric keeps static state between tests: each test starts logged out, with no
        // sign-in account, no search cache, no old EventBus subscriber and clicks not throttled
        // (ButterKnife re-enables clicks only when the looper runs).
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ReflectionHelpers.setStaticField(ClickThrottle.class, "lastClickTime", -1000L);
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        System.clearProperty("signin.account");
        LoginManager.getInstance().setAccount(null);
        UserManager.logout();
        SearchCache.getHistories().clear();
        SearchCache.getHistoryTexts().clear();
        SearchCache.getHotSearches().clear();
        if (server == null) {
            server = ApiServer.start(0);
        }
        server.requests.clear();
        System.setProperty("api.base.url", "http://127.0.0.1:" + server.port() + "/");
        ApiClient.initRetrofit();
        return server;
    }

    public static void await(BooleanSupplier done) {
        long end = System.nanoTime() + 30_000_000_000L;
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
