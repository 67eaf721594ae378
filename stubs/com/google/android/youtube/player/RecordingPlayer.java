// Stand-in for the YouTube player's renderer: plays nothing, records the video it was last asked for.
package com.google.android.youtube.player;

public class RecordingPlayer implements YouTubePlayer {
    private String videoId;
    private boolean playing;

    @Override
    public void cueVideo(String videoId) {
        this.videoId = videoId;
        playing = false;
    }

    @Override
    public void loadVideo(String videoId) {
        this.videoId = videoId;
        playing = true;
    }

    /** The id last given to cueVideo or loadVideo, null before either. */
    public String getVideoId() {
        return videoId;
    }

    /** True when the last request was loadVideo (play), false after cueVideo. */
    public boolean isPlaying() {
        return playing;
    }
}
