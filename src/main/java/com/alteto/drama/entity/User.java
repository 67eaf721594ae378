/*
 * Author data attached to comments and replies: member id, nickname and avatar, readable through
 * getters only.
 */
package com.alteto.drama.entity;

/**
 * Author of a comment or reply.
 */
public class User {
    private String memberId;
    private String nickname;
    private String avatar;

    public String getMemberId() {
        return memberId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }
}
