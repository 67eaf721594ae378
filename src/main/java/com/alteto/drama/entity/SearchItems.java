package com.alteto.drama.entity;

import java.util.List;

/**
 * A search hit. The title marks each keyword match with <strong>...</strong>; isFavorite is 1 for
 * the user's favourites.
 */
public class SearchItems {
    private String id;
    private String title;
    private String cover;
    private String introduction;
    private String description;
    private List<String> tags;
    private int episode;
    private int viewCount;
    private int isFavorite;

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
}
