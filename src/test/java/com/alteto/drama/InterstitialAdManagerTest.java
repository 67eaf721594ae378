/*
 * Robolectric tests of InterstitialAdManager, which loads and shows an InterstitialAd. The mark
 * methods of InterstitialAd fire the ad callbacks, and its loadCount and showCount report what the
 * manager asked for. setUp sets the singleton field to null through reflection, so each test works
 * on a fresh manager; tearDown turns the Facebook-ad switch back on.
 */
package com.alteto.drama;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alteto.drama.module.MainActivity;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdManagerTest {
    private InterstitialAdManager manager;
    /**
     * Counts how many times a show callback has run after a dismissal.
     */
    private int closed;

    @Before
    public void setUp() {
        ReflectionHelpers.setStaticField(InterstitialAdManager.class, "instance", null);
        manager = InterstitialAdManager.getInstance();
    }

    @After
    public void tearDown() {
        AdConfig.fbAdEnabled = true;
    }

    @Test
    public void homeTabLoadsBannerAndInitsInterstitial() {
        // Resets the shared static state and starts the API server that the home tab loads its
        // rows from.
        TestSupport.server();
        // the remote-config answer of App.onCreate comes first, then the switch is set
        ShadowLooper.idleMainLooper();
        AdConfig.fbAdEnabled = true;
        // Building the activity through setup shows the home tab, which is expected to add one
        // banner to layout_ad and to start the interstitial load.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        LinearLayout adLayout = activity.findViewById(R.id.layout_ad);
        RecyclerView rows = activity.findViewById(R.id.recycler_view);
        // Waits for the home rows to arrive; by then the banner and the interstitial should each
        // have loaded exactly once.
        TestSupport.await(() -> rows.getAdapter().getItemCount() > 0);
        assertEquals(1, adLayout.getChildCount());
        AdView banner = (AdView) adLayout.getChildAt(0);
        assertEquals(1, banner.loadCount());
        assertEquals(1, InterstitialAd.last().loadCount());
    }

    @Test
    public void showsOnlyLoadedAdAndCallsBackOnceAfterDismiss() {
        manager.init(RuntimeEnvironment.getApplication());
        InterstitialAd ad = InterstitialAd.last();
        assertEquals(1, ad.loadCount());
        // The ad has not loaded yet, so show neither displays it nor runs the callback; closed
        // stays 0 until the dismissal below.
        manager.show(() -> closed++);
        assertEquals(0, ad.showCount());
        assertFalse(manager.isAdShown());

        assertTrue(ad.markLoaded());
        // The callback runs only if pending is set before show; the dismissal then runs it exactly
        // once.
        manager.setCallbackPending(true);
        manager.show(() -> closed++);
        assertEquals(1, ad.showCount());
        assertTrue(manager.isAdShown());
        assertEquals(0, closed);
        assertTrue(ad.markDismissed());
        assertEquals(1, closed);

        // the dismiss reloaded; a second ad shown without a pending callback closes silently
        assertTrue(ad.markLoaded());
        manager.show(() -> closed++);
        assertTrue(ad.markDismissed());
        assertEquals(1, closed);
        // an expired ad is not shown
        assertTrue(ad.markLoaded());
        // The ad had loaded, but invalidation makes isReady false, so show(null) leaves showCount
        // at 2.
        ad.markInvalidated();
        assertFalse(manager.isReady());
        manager.show(null);
        assertEquals(2, ad.showCount());
    }

    @Test
    public void retriesAsCountersAllow() {
        manager.init(RuntimeEnvironment.getApplication());
        InterstitialAd ad = InterstitialAd.last();
        // Five errors of code 1001 give one initial load plus three retries, 4 loads in all, after
        // which markError returns false.
        for (int i = 0; i < 5; i++) ad.markError(1001);
        assertEquals(4, ad.loadCount());
        assertFalse(ad.markError(1001));

        // Show on an ad that has not loaded asks for one more load, bringing the count to 5.
        manager.show(null);
        // Seven rounds of load, show and dismiss: 5 + 6 reloads = 11 loads and 7 shows, and the
        // final markLoaded finds no load pending, so it returns false.
        for (int i = 0; i < 7; i++) {
            ad.markLoaded();
            manager.show(null);
            ad.markDismissed();
        }
        // one load from show, then a reload after each of the first six dismissals only
        assertEquals(11, ad.loadCount());
        assertEquals(7, ad.showCount());
        assertFalse(ad.markLoaded());
    }
}
