package com.alteto.drama.entity;

import java.util.List;

/**
 * One video with its episodes: youtubeIds holds one YouTube id per episode.
 */
public class VideoDetailEntity {
    private String id;
    private String title;
    private String cover;
    private String introduction;
    private String description;
    private List<String> tags;
    private int episode;
    private int viewCount;
    private int isFavorite;
    private List<String> youtubeIds;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getDescription() {
        return description;
    }

    public List<String> getTags() {
        return tags;
    }

    public int getEpisode() {
        return episode;
    }

    public int getViewCount() {
        return viewCount;
    }

    public int getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }

    public List<String> getYoutubeIds() {
        return youtubeIds;
    }
}
