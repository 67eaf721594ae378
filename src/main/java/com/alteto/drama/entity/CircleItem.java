/*
 * Comment data read from the server: one top-level comment of a video with its author, time, like
 * state and the replies shown under it. The like count and like flag are the only fields with
 * setters, so a screen can update them in place.
 */
package com.alteto.drama.entity;

import java.util.List;

/**
 * One top-level comment of a video with its replies.
 */
public class CircleItem {
    private String commentId;
    private String videoId;
    private User commentUser;
    private String comment;
    private long commentTime;
    private int likeNum;
    private boolean like;
    private boolean hot;
    /**
     * CommentListView renders these in list order, one row each; the row index is what its click
     * listener reports.
     */
    private List<ReplyListBean> replyList;

    public String getCommentId() {
        return commentId;
    }

    public User getCommentUser() {
        return commentUser;
    }

    public String getComment() {
        return comment;
    }

    public long getCommentTime() {
        return commentTime;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public boolean isHot() {
        return hot;
    }

    public List<ReplyListBean> getReplyList() {
        return replyList;
    }

    /**
     * A reply under a comment; replyUser is the author of the reply it answers (null when it
     * answers the comment itself).
     */
    public static class ReplyListBean {
        private String commentId;
        private User commentUser;
        /**
         * CommentListView checks this for null to choose between the two row formats.
         */
        private User replyUser;
        private String comment;
        private long commentTime;

        public String getCommentId() {
            return commentId;
        }

        public User getCommentUser() {
            return commentUser;
        }

        public User getReplyUser() {
            return replyUser;
        }

        public String getComment() {
            return comment;
        }
    }
}
