package com.alteto.drama.entity;

/**
 * The like count of a comment after a like.
 */
public class CommentLikeResult {
    private String commentId;
    private int likeNum;

    public int getLikeNum() {
        return likeNum;
    }
}
