package com.alteto.drama.event;

/**
 * Search history change for SearchCommonFragment: type 0 adds text, 1 removes the entry at
 * position, 2 clears all.
 */
public class SearchPostEvent {
    public final int type;
    public final int position;
    private final String text;

    public SearchPostEvent(String text, int type) {
        this(text, type, -1);
    }

    public SearchPostEvent(String text, int type, int position) {
        this.text = text;
        this.type = type;
        this.position = position;
    }

    public String getText() {
        return text;
    }
}
