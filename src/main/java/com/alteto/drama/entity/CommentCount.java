package com.alteto.drama.entity;

/**
 * Number of comments and replies under one video.
 */
public class CommentCount {
    private String videoId;
    private int count;

    public int getCount() {
        return count;
    }
}
