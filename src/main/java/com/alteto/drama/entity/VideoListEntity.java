/*
 * Base video data shared by list, search and detail replies; SearchItems extends it, and
 * VideoDetailEntity extends SearchItems. Only myRank can be written, so a screen can number a list
 * after it arrives without touching the server fields.
 */
package com.alteto.drama.entity;

/**
 * A video in a list; myRank is set by the app when it ranks a list.
 */
public class VideoListEntity {
    private String id;
    private String title;
    private String cover;
    private String introduction;
    private String description;
    private int episode;
    private int viewCount;
    private int myRank;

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

    public int getEpisode() {
        return episode;
    }

    public int getViewCount() {
        return viewCount;
    }

    public int getMyRank() {
        return myRank;
    }

    public void setMyRank(int myRank) {
        this.myRank = myRank;
    }
}
