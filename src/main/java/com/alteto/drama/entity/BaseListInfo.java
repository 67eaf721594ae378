package com.alteto.drama.entity;

import java.util.List;

/**
 * Reply envelope for a page of items with a text code; "200" means success.
 */
public class BaseListInfo<T> {
    private String code;
    private String msg;
    private List<T> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<T> getData() {
        return data;
    }
}
