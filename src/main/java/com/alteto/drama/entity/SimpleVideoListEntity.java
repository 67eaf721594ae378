package com.alteto.drama.entity;

/**
 * A video in the favourites list.
 */
public class SimpleVideoListEntity {
    private String id;
    private String title;
    private String cover;
    private int episode;
}
