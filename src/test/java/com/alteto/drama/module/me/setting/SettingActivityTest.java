/*
 * Tests SettingActivity: the cache size shown and its clearing, the push switch kept as
 * isSubscribe in AppPrefs, signing in and out through the account row, the feedback dialog
 * reaching the server, and the discuss row opening MyCommentsActivity. setUp turns isSubscribe on,
 * so each test starts with push enabled. The local tap clicks and idles the main looper without
 * moving the clock.
 */
package com.alteto.drama.module.me.setting;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alteto.drama.R;
import com.alteto.drama.TestSupport;
import com.alteto.drama.module.me.mycomment.MyCommentsActivity;
import com.alteto.drama.network.api.ApiClient;
import com.alteto.drama.util.AppPrefs;
import com.alteto.drama.util.PersonalPrefs;
import com.alteto.drama.util.UserManager;
import com.facebook.login.LoginManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import io.reactivex.subscribers.TestSubscriber;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private ApiServer server;
    /**
     * Replaced by each open; the helpers read views from the latest screen.
     */
    private SettingActivity a;

    @Before
    public void setUp() {
        server = TestSupport.server();
        AppPrefs.getInstance().putBoolean("isSubscribe", true);
    }

    private void open() {
        a = Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    private void tap(int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String cache() {
        return ((TextView) a.findViewById(R.id.tv_cache)).getText().toString();
    }

    /**
     * Opens a screen and clears the cache first so that only the written file counts. It leaves a
     * pointing at that screen, so callers open again to read the size.
     */
    private void writeCache(String name, int bytes) throws Exception {
        open();
        tap(R.id.btn_clear_cache);
        try (FileOutputStream out = new FileOutputStream(new File(a.getCacheDir(), name))) {
            out.write(new byte[bytes]);
        }
    }

    @Test
    public void showsCacheSizeAndClearsIt() throws Exception {
        writeCache("c.bin", 1536);
        open();
        // 1536 bytes are 1536 / 1024 = 1.5 KB, shown with two decimals as "1.50KB".
        assertEquals("1.50KB", cache());
        tap(R.id.btn_clear_cache);
        // An empty cache is shown as "0K", not in the two-decimal form.
        assertEquals("0K", cache());
        assertEquals(a.getString(R.string.clear_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pushSwitchKeepsIsSubscribe() {
        open();
        Switch push = a.findViewById(R.id.push_switch);
        assertTrue(push.isChecked());
        push.performClick();
        assertFalse(AppPrefs.getInstance().getBoolean("isSubscribe", true));
        // A new screen reads the saved false, so the switch comes up unchecked.
        open();
        assertFalse(((Switch) a.findViewById(R.id.push_switch)).isChecked());
    }

    @Test
    public void logoutTellsServerAndClearsMember() {
        LoginManager.getInstance().setAccount(new LoginManager.Account("t4set", "S", "s@x", "m", "a"));
        open();
        assertEquals(View.GONE, a.findViewById(R.id.btn_logout).getVisibility());
        // Tapping the account row signs in with the account set on LoginManager, and the logout
        // button then appears.
        tap(R.id.layout_user_account);
        TestSupport.await(() -> a.findViewById(R.id.btn_logout).getVisibility() == View.VISIBLE);
        String token = PersonalPrefs.getInstance().getString("token", "");
        String member = PersonalPrefs.getInstance().getString("memberId", "");
        // isSubscribe is set to false before logout and is still false afterward, so logging out
        // does not reset it.
        AppPrefs.getInstance().putBoolean("isSubscribe", false);
        tap(R.id.btn_logout);
        TestSupport.await(() -> a.findViewById(R.id.btn_logout).getVisibility() == View.GONE);
        assertFalse(UserManager.isLoggedIn());
        assertEquals("", AppPrefs.getInstance().getString("nickname", ""));
        assertFalse(AppPrefs.getInstance().getBoolean("isSubscribe", true));
        // The old token and memberId are put back, and the server answers with code -1006, which
        // shows the logout reached it.
        PersonalPrefs.getInstance().putString("token", token);
        PersonalPrefs.getInstance().putString("memberId", member);
        TestSubscriber<?> t = ApiClient.getFavoriteList(0, 10).test();
        TestSupport.await(() -> t.valueCount() == 1);
        assertEquals("-1006", ((com.alteto.drama.entity.BaseListInfo<?>) t.values().get(0)).getCode());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void feedbackGoesToServer() throws Exception {
        open();
        tap(R.id.btn_about);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's custom frame is androidx.appcompat.R.id.custom, and its first child is the
        // text field.
        ViewGroup custom = d.findViewById(androidx.appcompat.R.id.custom);
        ((EditText) custom.getChildAt(0)).setText("more dramas please");
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The success toast text here is a literal, not a string resource.
        TestSupport.await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // suggestions is private on ApiServer and read by reflection; the last entry is the
        // feedback just sent.
        Field f = ApiServer.class.getDeclaredField("suggestions");
        f.setAccessible(true);
        List<Map<String, Object>> stored = (List<Map<String, Object>>) f.get(server);
        assertEquals("more dramas please", stored.get(stored.size() - 1).get("suggestion"));
    }

    @Test
    public void discussRowOpensOwnComments() {
        open();
        tap(R.id.layout_user_discuss);
        assertEquals(MyCommentsActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
