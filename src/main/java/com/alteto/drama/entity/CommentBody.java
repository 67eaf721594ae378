package com.alteto.drama.entity;

/**
 * Body of a posted comment: type "1" comments on the video, "2" replies to commentId, "3" replies
 * to the reply refReplyId under commentId. The comment text is Base64.
 */
public class CommentBody {
    private String commentType;
    private String videoId;
    private String memberId;
    private String commentId;
    private String refReplyId;
    private String comment;

    public void setCommentType(String commentType) {
        this.commentType = commentType;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setRefReplyId(String refReplyId) {
        this.refReplyId = refReplyId;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
