// Stand-in for the YouTube Android Player API's YouTubePlayerView (a layout view that hands out a player).
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    private RecordingPlayer player;

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The listener gets this view's player. */
    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        if (player == null) player = new RecordingPlayer();
        listener.onInitializationSuccess(this, player, false);
    }

    /** The player handed out by initialize, null before it. */
    public RecordingPlayer getPlayer() {
        return player;
    }
}
