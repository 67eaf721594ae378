package com.alteto.drama.entity;

import java.util.List;

/**
 * One page of search results; total counts all hits.
 */
public class SearchItem {
    private int total;
    private List<SearchItems> result;

    public List<SearchItems> getResult() {
        return result;
    }
}
