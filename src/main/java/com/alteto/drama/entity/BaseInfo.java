package com.alteto.drama.entity;

/**
 * Reply envelope with a text code; "200" means success.
 */
public class BaseInfo<T> {
    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
