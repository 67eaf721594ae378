package com.alteto.drama.entity;

/**
 * Number of unread notices.
 */
public class MesCount {
    private int count;
}
