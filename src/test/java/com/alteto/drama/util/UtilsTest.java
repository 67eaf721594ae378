/*
 * Exercises the app's utility classes under Robolectric with the real application context: cache
 * sizing and clearing, bitmap sampling, the Google Play check, asset and JSON list parsing, login
 * preferences, the search history cache and the Logger2 switch. The tests share one application,
 * so those that read stored state clear it first.
 */
package com.alteto.drama.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.alteto.drama.App;
import com.alteto.drama.R;
import com.alteto.drama.entity.SearchHistoryEntity;
import com.alteto.drama.entity.UserEntity;
import com.alteto.drama.local.entity.CategoryTypeEntiry;
import com.alteto.drama.search.SearchCache;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Writes a zero-filled file of the given length, creating parent folders so nested paths such
     * as img/b work.
     */
    private static void write(File file, int bytes) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
    }

    @Test
    public void cacheSizeIsFormattedAndCleared() throws Exception {
        CacheUtil.clearCache(context);
        write(new File(context.getCacheDir(), "a"), 1000);
        // 1000 bytes is below 1K and shows as "0K", so small sizes round down.
        assertEquals("0K", CacheUtil.getCacheSize(context));
        write(new File(context.getCacheDir(), "img/b"), 3 * 1024 * 1024 - 1000);
        // The two files add up to exactly 3 × 1024 × 1024 bytes (1000 + 3145728 − 1000), so the
        // file in a subfolder is counted too.
        assertEquals("3.00MB", CacheUtil.getCacheSize(context));
        CacheUtil.clearCache(context);
        // Clearing removes files inside subfolders as well.
        assertFalse(new File(context.getCacheDir(), "img/b").exists());
        assertEquals("0K", CacheUtil.getCacheSize(context));
    }

    private Bitmap decode(int width, int height, int req) throws Exception {
        File png = new File(context.getFilesDir(), width + "x" + height + ".png");
        png.getParentFile().mkdirs();
        // Writes a black PNG of the given size, then decodes it aiming at req in both directions.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", png);
        return BitmapUtil.decodeSampledBitmap(png.getPath(), req, req);
    }

    @Test
    public void sampleSizeRoundsUpToFourOrEight() throws Exception {
        // ratios 4 (width) and 3 (height): the smaller, 3, becomes 4
        Bitmap b = decode(400, 300, 100);
        assertEquals(100, b.getWidth());
        assertEquals(75, b.getHeight());
        assertEquals(100, decode(800, 800, 100).getWidth()); // 8 stays
        assertEquals(87, decode(700, 700, 100).getWidth()); // 7 becomes 8
        // An image smaller than the target is not sampled down.
        assertEquals(50, decode(50, 50, 100).getWidth());
    }

    @Test
    public void googlePlayMissingAnswersFalseWithToast() {
        // In this test environment the check answers false and shows the unavailable message as a
        // toast.
        assertFalse(GooglePlayUtil.checkAvailable(context));
        assertEquals(context.getString(R.string.google_play_unavailable), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void assetJsonListStopsAtBadElement() {
        List<CategoryTypeEntiry> countries = JsonUtil.parseList(
                AssetUtil.readAsset(context, "categoryCountries.json"), CategoryTypeEntiry.class);
        assertEquals("台灣", countries.get(1).getTitle());
        // A missing asset gives null rather than throwing.
        assertNull(AssetUtil.readAsset(context, "none.json"));
        List<CategoryTypeEntiry> list = JsonUtil.parseList(
                "[{\"id\":\"a\"},{\"id\":\"b\"},\"bad\",{\"id\":\"c\"}]", CategoryTypeEntiry.class);
        // Parsing stops at the first element that is not an object, so c, after "bad", is dropped.
        assertEquals(2, list.size());
        assertEquals("b", list.get(1).getId());
    }

    @Test
    public void loginStateAndLogoutKeepingSubscription() {
        AppPrefs.getInstance().clear();
        UserEntity user = new Gson().fromJson("{\"nickname\":\"Amy\",\"token\":\"t1\",\"memberId\":\"m1\"}",
                UserEntity.class);
        UserManager.saveUser(user);
        assertTrue(UserManager.isLoggedIn());
        assertEquals("Amy", AppPrefs.getInstance().getString("nickname", ""));
        UserManager.logout();
        assertFalse(UserManager.isLoggedIn());
        assertEquals("", AppPrefs.getInstance().getString("nickname", ""));
        // isSubscribe reads true after logout even though the prefs were cleared before login.
        assertTrue(AppPrefs.getInstance().getBoolean("isSubscribe", false));
        // The default passed is true, so false shows isLogin was stored as false.
        assertFalse(AppPrefs.getInstance().getBoolean("isLogin", true));
    }

    @Test
    public void searchHistoryLoadsNewestFirstWithoutEmptyRows() {
        App.getDaoSession().getSearchHistoryEntityDao().deleteAll();
        // Inserted oldest first, with one empty text among them.
        for (String text : new String[]{"首爾", "東京", "", "台北"}) {
            App.getDaoSession().getSearchHistoryEntityDao().insert(new SearchHistoryEntity(null, text));
        }
        SearchCache.loadHistory();
        SearchCache.loadHistory(); // every MainActivity start loads it again
        // Loading twice adds no duplicates; texts come newest first and the empty row is left out.
        assertEquals(Arrays.asList("台北", "東京", "首爾"), SearchCache.getHistoryTexts());
        assertEquals(3, SearchCache.getHistories().size());
    }

    @Test
    public void logger2WritesOnlyWhenEnabled() {
        Logger2.logDebug("hidden");
        // While enabled is false nothing reaches the LogTAG2 tag.
        assertTrue(ShadowLog.getLogsForTag("LogTAG2").isEmpty());
        Logger2.enabled = true;
        try {
            Logger2.logError("shown");
            assertEquals("shown", ShadowLog.getLogsForTag("LogTAG2").get(0).msg);
        } finally {
            // The switch is static, so it is reset for the tests that follow.
            Logger2.enabled = false;
        }
    }
}
