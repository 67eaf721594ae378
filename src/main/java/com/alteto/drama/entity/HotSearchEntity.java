/*
 * Immutable pair of a rank and a title for one hot search entry, both set once in the constructor.
 */
package com.alteto.drama.entity;

public class HotSearchEntity {
    private final int rank;
    private final String title;

    public HotSearchEntity(int rank, String title) {
        this.rank = rank;
        this.title = title;
    }

    public int getRank() {
        return rank;
    }

    public String getTitle() {
        return title;
    }
}
