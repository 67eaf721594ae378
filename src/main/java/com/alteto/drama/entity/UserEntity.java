/*
 * Member data returned by the login call and stored by UserManager.saveUser after a "200" reply.
 * All fields are read-only here, and the token and memberId arrive with the rest of the profile.
 */
package com.alteto.drama.entity;

/**
 * The member the login call answers with.
 */
public class UserEntity {
    private String nickname;
    private String avatar;
    private String birth;
    private String email;
    private String sex;
    private String status;
    private String token;
    private String memberId;

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBirth() {
        return birth;
    }

    public String getEmail() {
        return email;
    }

    public String getSex() {
        return sex;
    }

    public String getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }

    public String getMemberId() {
        return memberId;
    }
}
