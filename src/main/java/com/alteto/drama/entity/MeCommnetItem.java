/*
 * Data for the list of the user's own comments. Each item carries the comment text and its time,
 * plus the title and cover of its video and a nested author with a nickname and an avatar. All
 * fields are read-only through getters.
 */
package com.alteto.drama.entity;

/**
 * One of the user's own comments or replies, with the video it belongs to.
 */
public class MeCommnetItem {
    private String commentId;
    private String videoId;
    private String title;
    private String cover;
    private String comment;
    private long commentTime;
    /**
     * This author has a type of its own rather than User; only nickname and avatar have getters,
     * and memberId has none.
     */
    private CommentUserBean commentUser;

    public String getCommentId() {
        return commentId;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getComment() {
        return comment;
    }

    public long getCommentTime() {
        return commentTime;
    }

    public CommentUserBean getCommentUser() {
        return commentUser;
    }

    public static class CommentUserBean {
        private String memberId;
        private String nickname;
        private String avatar;

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
