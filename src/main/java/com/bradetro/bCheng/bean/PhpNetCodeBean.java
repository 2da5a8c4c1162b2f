package com.bradetro.bCheng.bean;

import java.io.Serializable;

public class PhpNetCodeBean implements Serializable {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
