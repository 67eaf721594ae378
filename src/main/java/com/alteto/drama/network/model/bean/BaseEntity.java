package com.alteto.drama.network.model.bean;

/**
 * Reply envelope with a numeric code; 200 means success.
 */
public class BaseEntity<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
