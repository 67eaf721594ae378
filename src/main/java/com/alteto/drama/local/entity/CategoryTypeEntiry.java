package com.alteto.drama.local.entity;

import com.alteto.drama.entity.VideoListEntity;

import java.util.List;

/**
 * A category or filter entry read from the asset files; the home rows also keep their videos here.
 */
public class CategoryTypeEntiry {
    private String id;
    private String title;
    private List<VideoListEntity> videoList;

    public CategoryTypeEntiry(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<VideoListEntity> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<VideoListEntity> videoList) {
        this.videoList = videoList;
    }
}
