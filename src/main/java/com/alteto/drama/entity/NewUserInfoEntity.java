package com.alteto.drama.entity;

/**
 * The profile after a change.
 */
public class NewUserInfoEntity {
    private String nickname;
    private String birthday;
    private String sex;
}
