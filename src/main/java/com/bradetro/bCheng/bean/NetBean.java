package com.bradetro.bCheng.bean;

/**
 * Generic response envelope holding an int result, a message and a typed info payload. Unlike the
 * other beans, it is not Serializable.
 */
public class NetBean<T> {
    private int result;
    private String message;
    private T info;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public T getInfo() {
        return info;
    }
}
