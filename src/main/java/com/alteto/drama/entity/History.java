/*
 * Holds one watched video with its id, title, cover and episode number, readable through getters
 * only.
 */
package com.alteto.drama.entity;

/**
 * One watched video in the history list.
 */
public class History {
    private String videoId;
    private String title;
    private String cover;
    private int episode;

    public String getVideoId() {
        return videoId;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public int getEpisode() {
        return episode;
    }
}
