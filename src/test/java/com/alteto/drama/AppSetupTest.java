/*
 * Robolectric tests of App.onCreate. They check that the ad and Twitter SDKs start and that the
 * tv-db database opens and stores rows. They check that the remote-config values answered on the
 * main looper overwrite the AdConfig switches in both directions, and that Twitter upload
 * broadcasts turn into toasts. Tests set the remote values key by key and then run onCreate again;
 * tearDown clears them and restores the switches, so the next test starts from the defaults.
 */
package com.alteto.drama;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.alteto.drama.entity.SearchHistoryEntity;
import com.facebook.ads.AudienceNetworkAds;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppSetupTest {
    /**
     * Keys in the same order as the arguments of setSwitches and the values given to
     * startWithRemote: force update, promote, player ad, Facebook ad, chabo ad.
     */
    private static final String[] FLAGS = {"RMTCONFIG_FORCE_UPDATE_V1", "PROMOTE_ENABLE", "ad_player_enable",
            "FBADENABLE", "ad_chabo_enable"};

    private final App app = (App) RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // Clears every remote value a test has set, so none of them reaches the next test.
        for (String key : FLAGS) FirebaseRemoteConfig.getInstance().setRemoteValue(key, null);
        // These are the defaults the remote test expects before its fetch answers: only the
        // Facebook-ad switch is on.
        setSwitches(false, false, false, true, false);
    }

    private static void setSwitches(boolean force, boolean promote, boolean player, boolean fb, boolean chabo) {
        AdConfig.forceUpdateEnabled = force;
        AdConfig.promoteEnabled = promote;
        AdConfig.adPlayerEnabled = player;
        AdConfig.fbAdEnabled = fb;
        AdConfig.adChaboEnabled = chabo;
    }

    /**
     * Joins the five booleans in FLAGS order, so one assertEquals checks them all; with only the
     * Facebook switch on the result is falsefalsefalsetruefalse.
     */
    private static String switches() {
        return "" + AdConfig.forceUpdateEnabled + AdConfig.promoteEnabled + AdConfig.adPlayerEnabled
                + AdConfig.fbAdEnabled + AdConfig.adChaboEnabled;
    }

    private void startWithRemote(String... values) {
        // values[i] is stored under FLAGS[i], so callers must pass exactly five values; onCreate
        // then starts a new fetch.
        for (int i = 0; i < FLAGS.length; i++) FirebaseRemoteConfig.getInstance().setRemoteValue(FLAGS[i], values[i]);
        app.onCreate();
    }

    @Test
    public void onCreateRunsWholeAndOpensDatabase() {
        assertTrue(AudienceNetworkAds.isInitialized());
        assertTrue(com.twitter.sdk.android.core.m.isInitialized());
        assertTrue(((SQLiteDatabase) App.getDaoSession().getDatabase().getRawDatabase()).isOpen());
        assertTrue(app.getDatabasePath("tv-db").exists());
        App.getDaoSession().getSearchHistoryEntityDao().insert(new SearchHistoryEntity(null, "首爾"));
        assertEquals("首爾", App.getDaoSession().getSearchHistoryEntityDao().loadAll().get(0).getText());
    }

    @Test
    public void remoteValuesOverwriteSwitchesBothWaysAfterFetch() {
        // Runs the work left pending from the application's start first, so that its own fetch
        // cannot answer later and overwrite the switches set below.
        shadowOf(Looper.getMainLooper()).idle();
        setSwitches(false, false, false, true, false);
        FirebaseRemoteConfig.getInstance().setRemoteValue("RMTCONFI_FORCE_UPDATE_URL", "https://u.example/");
        FirebaseRemoteConfig.getInstance().setRemoteValue("PROMOTE_URL", "https://p.example/");
        startWithRemote("true", "true", "true", "false", "true");
        // the fetch answers on the main looper: until then the built-in defaults hold
        assertEquals("falsefalsefalsetruefalse", switches());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("truetruetruefalsetrue", switches());
        assertEquals("https://u.example/", AdConfig.forceUpdateUrl);
        assertEquals("https://p.example/", AdConfig.promoteUrl);

        // The promote key is set to null here, yet its switch still falls from true back to false,
        // so a value that is not set counts as off rather than keeping the earlier true.
        startWithRemote("false", null, "false", "true", "false");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("falsefalsefalsetruefalse", switches());
    }

    @Test
    public void tweetUploadBroadcastShowsToast() {
        // The intent is limited to the app's own package so that the receiver registered during
        // the start gets it; the toast exists only after the looper runs.
        app.sendBroadcast(new Intent("com.twitter.sdk.android.tweetcomposer.UPLOAD_SUCCESS")
                .setPackage(app.getPackageName()).putExtra("EXTRA_TWEET_ID", 7L));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Twitter 分享成功", ShadowToast.getTextOfLatestToast());

        app.sendBroadcast(new Intent("com.twitter.sdk.android.tweetcomposer.UPLOAD_FAILURE")
                .setPackage(app.getPackageName()).putExtra("EXTRA_RETRY_INTENT", new Intent()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Twitter 失敗", ShadowToast.getTextOfLatestToast());
        // One toast for each of the two broadcasts.
        assertEquals(2, ShadowToast.shownToastCount());
    }
}
