package com.alteto.drama.entity;

import java.util.List;

/**
 * A search hit. The title marks each keyword match with <strong>...</strong>; isFavorite is 1 for
 * the user's favourites.
 */
public class SearchItems extends VideoListEntity {
    private List<String> tags;
    private int isFavorite;

    public List<String> getTags() {
        return tags;
    }

    public int getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }
}
