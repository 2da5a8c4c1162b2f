package com.bradetro.bCheng.bean;

import java.io.Serializable;

/**
 * Immutable pair of an int icon and a text label, both set by the constructor and exposed only
 * through getters.
 */
public class MediaHandleBean implements Serializable {
    private int icon;
    private String text;

    public MediaHandleBean(int icon, String text) {
        this.icon = icon;
        this.text = text;
    }

    public int getIcon() {
        return icon;
    }

    public String getText() {
        return text;
    }
}
