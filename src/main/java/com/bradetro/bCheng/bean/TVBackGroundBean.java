package com.bradetro.bCheng.bean;

import java.io.Serializable;

/**
 * Reply with a String result and a String info, unlike NetBean, whose info is typed.
 */
public class TVBackGroundBean implements Serializable {
    private String result;
    private String info;

    public String getResult() {
        return result;
    }

    public String getInfo() {
        return info;
    }
}
