package com.alteto.drama.entity;

import java.util.List;

/**
 * One video with its episodes: youtubeIds holds one YouTube id per episode.
 */
public class VideoDetailEntity extends SearchItems {
    private List<String> youtubeIds;

    public List<String> getYoutubeIds() {
        return youtubeIds;
    }
}
