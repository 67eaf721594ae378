// Stand-in for the YouTube Android Player API's YouTubePlayer interface (the player a view hands out).
package com.google.android.youtube.player;

public interface YouTubePlayer {

    /** Shows the video's first frame without playing it. */
    void cueVideo(String videoId);

    /** Loads the video and plays it. */
    void loadVideo(String videoId);

    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }
}
