/*
 * Wraps one Facebook Audience Network interstitial behind a lazily created shared instance. init
 * must run first: it creates the ad, attaches a listener through a load config and starts the
 * first load. Before init, show only records the callback and does nothing else. show displays a
 * loaded ad and logs an analytics event; otherwise it only starts a load and never calls the
 * callback. The listener reloads after errors and dismissals up to fixed caps. It delivers
 * onAdClosed on dismissal only if setCallbackPending(true) was called beforehand.
 */
package com.alteto.drama;

import android.content.Context;
import android.os.Bundle;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.firebase.analytics.FirebaseAnalytics;

public class InterstitialAdManager {
    private FirebaseAnalytics analytics;
    private InterstitialAd interstitialAd;
    private static InterstitialAdManager instance;
    private InterstitialCallback callback;
    private boolean callbackPending = false;
    private boolean adShown = false; // whether an interstitial has been shown
    /**
     * Counts error-driven reloads for the life of the instance and is never reset, so after three
     * errors failed loads no longer retry on their own.
     */
    private int loadErrorCount = 0;
    /**
     * Caps dismissal-driven reloads at six for the life of this instance.
     */
    private int dismissCount = 0;

    private InterstitialAd.InterstitialLoadAdConfig loadConfig;


    private boolean isAdLoaded() {
        // An ad that loaded but was later invalidated counts as not ready, so show will not
        // display it.
        return (interstitialAd != null && interstitialAd.isAdLoaded() && !interstitialAd.isAdInvalidated());
    }

    public static InterstitialAdManager getInstance() {
        if (instance == null) {
            instance = new InterstitialAdManager();
        }

        return instance;
    }

    private void loadAd() {
        if (interstitialAd != null && loadConfig != null) {
            // Sends a request only while the SDK reports no loaded ad, so an ad already waiting to
            // be shown is not replaced.
            if (!interstitialAd.isAdLoaded())
                interstitialAd.loadAd(loadConfig);
        }
    }

    public InterstitialAdManager() {
    }

    public boolean isAdShown() {
        return adShown;
    }

    public void init(Context context) {
        analytics = FirebaseAnalytics.getInstance(context);
        interstitialAd = new InterstitialAd(context, AdConfig.interstitialAdId);

        // Set listeners for the Interstitial Ad
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Clearing the flag makes the callback fire once per pending request, so a later
                // dismissal does not call onAdClosed again.
                if (callback != null && callbackPending) {
                    callback.onAdClosed();
                    callbackPending = false;
                }

                // Reloads only when the flag is clear. If the callback is null while the flag is
                // set, the flag stays true and no reload happens.
                if (dismissCount < 6 && !callbackPending) {
                    dismissCount++;
                    loadAd();
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                if (loadErrorCount < 3) {
                    loadErrorCount++;
                    loadAd();
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        loadConfig = interstitialAd.buildLoadAdConfig()
                .withAdListener(interstitialAdListener)
                .build();
        // load the ad

        loadAd();
    }

    public void show(InterstitialCallback callback) {
        // The callback is stored even when no ad is ready, so a later dismissal can still reach
        // it.
        this.callback = callback;
        if (isAdLoaded()) {
            Bundle data = new Bundle();
            data.putLong("click_time", System.currentTimeMillis());
            data.putString("platform", "facebook");
            analytics.logEvent("ad_show_event", data);
            interstitialAd.show();
            // Stays true for the rest of the instance's life; nothing resets it.
            adShown = true;
        } else {
            // No callback is invoked on this path, so the caller must check isReady or handle the
            // missing ad itself.
            loadAd();
        }
    }

    public boolean isReady() {
        return isAdLoaded();
    }

    public void setCallbackPending(boolean callbackPending) {
        this.callbackPending = callbackPending;
    }

    public interface InterstitialCallback {
        void onAdClosed();
    }
}
