/*
 * Notice data as received from the server, read-only through getters. isRead is kept as an int
 * rather than a boolean, and receiveTime as a long.
 */
package com.alteto.drama.entity;

/**
 * A notice. Video notices have noticeType "video", jumpUrl "videoDetail" and a videoId.
 */
public class Message {
    private String noticeId;
    private String noticeTitle;
    private String noticeMessage;
    private String noticeType;
    private String jumpUrl;
    /**
     * Set for video notices, which MesMultipleItem gives row type 2.
     */
    private String videoId;
    private String cover;
    private long receiveTime;
    private int isRead;

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public String getNoticeMessage() {
        return noticeMessage;
    }

    public String getNoticeType() {
        return noticeType;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getCover() {
        return cover;
    }

    public long getReceiveTime() {
        return receiveTime;
    }

    public int getIsRead() {
        return isRead;
    }
}
