// Stand-in for the YouTube Android Player API's YouTubePlayerView (a layout view that hands out a player).
package com.google.android.youtube.player;

import android.content.Context;
import android.text.TextUtils;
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

    /** An empty key fails as DEVELOPER_KEY_INVALID; otherwise the listener gets this view's player. */
    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        if (TextUtils.isEmpty(developerKey)) {
            listener.onInitializationFailure(this, YouTubeInitializationResult.DEVELOPER_KEY_INVALID);
            return;
        }
        if (player == null) player = new RecordingPlayer();
        listener.onInitializationSuccess(this, player, false);
    }

    /** The player handed out by initialize, null before it. */
    public RecordingPlayer getPlayer() {
        return player;
    }
}
