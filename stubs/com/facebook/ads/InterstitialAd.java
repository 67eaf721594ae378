// Stand-in for Facebook Audience Network's InterstitialAd: loads nothing by itself.
package com.facebook.ads;

import android.content.Context;

/**
 * loadAd only records the request. A test drives the outcome of the last request with the
 * hooks markLoaded / markError, and ends a shown ad with markDismissed. The app never calls them.
 */
public class InterstitialAd implements Ad {
    private static InterstitialAd last;

    private InterstitialLoadAdConfig pending;
    private InterstitialAdListener listener;
    private boolean loaded;
    private boolean invalidated;
    private boolean showing;
    private int loadCount;
    private int showCount;

    public InterstitialAd(Context context, String placementId) {
        last = this;
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        pending = config;
        loadCount++;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean isAdInvalidated() {
        return invalidated;
    }

    /** Shows a loaded ad once; the ad is used up by showing it. */
    public boolean show() {
        if (!loaded) return false;
        loaded = false;
        showing = true;
        showCount++;
        if (listener != null) listener.onInterstitialDisplayed(this);
        return true;
    }

    /** Test hook: the most recently created instance. */
    public static InterstitialAd last() {
        return last;
    }

    /** Test hook: number of loadAd calls. */
    public int loadCount() {
        return loadCount;
    }

    /** Test hook: number of ads shown. */
    public int showCount() {
        return showCount;
    }

    /** Test hook: the last requested load succeeds. False when no load is pending. */
    public boolean markLoaded() {
        if (pending == null) return false;
        listener = pending.listener;
        pending = null;
        loaded = true;
        invalidated = false;
        if (listener != null) listener.onAdLoaded(this);
        return true;
    }

    /** Test hook: the last requested load fails with the given code. False when none is pending. */
    public boolean markError(int errorCode) {
        if (pending == null) return false;
        InterstitialAdListener l = pending.listener;
        pending = null;
        if (l != null) l.onError(this, new AdError(errorCode));
        return true;
    }

    /** Test hook: the loaded ad expires. */
    public void markInvalidated() {
        invalidated = true;
    }

    /** Test hook: the user closes the shown ad. False when no ad is showing. */
    public boolean markDismissed() {
        if (!showing) return false;
        showing = false;
        if (listener != null) listener.onInterstitialDismissed(this);
        return true;
    }

    public static final class InterstitialLoadAdConfig {
        final InterstitialAdListener listener;

        InterstitialLoadAdConfig(InterstitialAdListener listener) {
            this.listener = listener;
        }
    }

    public static final class InterstitialAdLoadConfigBuilder {
        private InterstitialAdListener listener;

        public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return new InterstitialLoadAdConfig(listener);
        }
    }
}
