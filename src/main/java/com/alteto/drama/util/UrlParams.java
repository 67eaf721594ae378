/*
 * Builds query strings of key=value pairs joined by "&" and appends the values exactly as given.
 */
package com.alteto.drama.util;

public class UrlParams {

    /**
     * For example, buildListParams(100, 2, 20, "hot") gives "ts=100&page=2&size=20&sort=hot".
     */
    public static String buildListParams(long ts, int page, int size, String sort) {
        StringBuilder params = new StringBuilder();
        params.append("ts=").append(ts).append("&")
                .append("page=").append(page).append("&")
                .append("size=").append(size).append("&")
                .append("sort=").append(sort);
        return params.toString();
    }

    /**
     * For example, buildVideoParams(100, "a1") gives "ts=100&videoId=a1".
     */
    public static String buildVideoParams(long ts, String id) {
        StringBuilder params = new StringBuilder();
        params.append("ts=").append(ts).append("&")
                .append("videoId=").append(id);
        return params.toString();
    }
}
