package com.alteto.drama.entity;

/**
 * One stored search keyword; a row of the SEARCH_HISTORY_ENTITY table.
 */
public class SearchHistoryEntity {
    private Long id;
    private String text;

    public SearchHistoryEntity(Long id, String text) {
        this.id = id;
        this.text = text;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
