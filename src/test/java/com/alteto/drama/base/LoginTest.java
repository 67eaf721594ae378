package com.alteto.drama.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alteto.drama.R;
import com.alteto.drama.TestSupport;
import com.alteto.drama.module.me.mycomment.MyCommentsActivity;
import com.alteto.drama.util.AppPrefs;
import com.alteto.drama.util.PersonalPrefs;
import com.alteto.drama.util.UserManager;
import com.alteto.drama.widget.ClickThrottle;
import com.facebook.login.LoginManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.lang.reflect.Method;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Login through a screen that asks for it; also the shared steps of the search and "me" tests. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    @Test
    public void aScreenAskingForLoginSignsInThroughTheSignInService() {
        MyCommentsActivity a = Robolectric.buildActivity(MyCommentsActivity.class).setup().get();
        TestSupport.await(() -> a.getString(R.string.request_failed).equals(ShadowToast.getTextOfLatestToast()));
        tap(a.findViewById(R.id.btn_clear));
        assertEquals(a.getString(R.string.login_error), ShadowToast.getTextOfLatestToast());

        LoginManager.getInstance().setAccount(new LoginManager.Account("login-1", "阿明", "a@x", "m", "http://a/p.png"));
        tap(a.findViewById(R.id.btn_clear));
        TestSupport.await(UserManager::isLoggedIn);
        assertEquals("阿明", AppPrefs.getInstance().getString("nickname", null));
        assertEquals("a@x", AppPrefs.getInstance().getString("email", null));
        assertFalse(a.isFinishing());
    }

    public static void unthrottle() {
        ReflectionHelpers.setStaticField(ClickThrottle.class, "lastClickTime", -1000L);
    }

    /** An unthrottled tap, then the main looper runs. */
    public static void tap(View v) {
        unthrottle();
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** A scroll that comes to rest at the bottom of the list (one state change to idle). */
    public static void toEnd(RecyclerView rv) {
        rv.scrollBy(0, 100000);
        try {
            Method m = RecyclerView.class.getDeclaredMethod("dispatchOnScrollStateChanged", int.class);
            m.setAccessible(true);
            m.invoke(rv, RecyclerView.SCROLL_STATE_IDLE);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Keeps the signed-in member but gives a token the server does not know. */
    public static void staleToken() {
        PersonalPrefs.getInstance().putString("token", "stale");
    }

    /** Runs a request to its end; an error fails the test. */
    public static void call(Object flowableOrObservable) {
        Object[] end = {null};
        if (flowableOrObservable instanceof Observable) {
            ((Observable<?>) flowableOrObservable).subscribe(x -> { }, e -> end[0] = e, () -> end[0] = "done");
        } else {
            ((Flowable<?>) flowableOrObservable).subscribe(x -> { }, e -> end[0] = e, () -> end[0] = "done");
        }
        TestSupport.await(() -> end[0] != null);
        if (end[0] instanceof Throwable) throw new AssertionError((Throwable) end[0]);
    }

    /** Signs in through the app's own path with a new member for this identifier. */
    public static void signIn(String id) {
        LoginManager.getInstance().setAccount(new LoginManager.Account(id, "name-" + id, id + "@x", "m", ""));
        boolean[] done = {false};
        BaseActivity.signIn(RuntimeEnvironment.getApplication(), () -> done[0] = true);
        TestSupport.await(() -> done[0]);
    }
}
