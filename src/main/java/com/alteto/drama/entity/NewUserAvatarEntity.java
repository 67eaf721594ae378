package com.alteto.drama.entity;

/**
 * The avatar URL after an avatar upload.
 */
public class NewUserAvatarEntity {
    private String avatar;
}
