package com.bradetro.bCheng.bean;

import java.io.Serializable;

/**
 * Reply holding an int code and a msg string, kept apart from NetBean's result and message fields.
 */
public class PhpNetCodeBean implements Serializable {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
