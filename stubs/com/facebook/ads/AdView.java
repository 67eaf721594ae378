// Stand-in for Facebook Audience Network's banner AdView: an empty view that loads nothing.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {
    private int loadCount;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public AdViewLoadConfigBuilder buildLoadAdConfig() {
        return new AdViewLoadConfigBuilder();
    }

    /** Records the request; no ad ever arrives, so the listener is never called. */
    public void loadAd(AdViewLoadConfig config) {
        loadCount++;
    }

    /** Releases the ad; this stand-in holds nothing. */
    public void destroy() {
    }

    /** Test hook: how many loads were requested. */
    public int loadCount() {
        return loadCount;
    }

    public static final class AdViewLoadConfig {
    }

    public static final class AdViewLoadConfigBuilder {

        public AdViewLoadConfigBuilder withAdListener(AdListener listener) {
            return this;
        }

        public AdViewLoadConfig build() {
            return new AdViewLoadConfig();
        }
    }
}
