package com.bradetro.bCheng.bean;

import java.io.Serializable;

/**
 * TV entry holding a tvId, title, desc, picture, read count and link URL. type is the only field
 * with a setter, so it can be reassigned after parsing while the rest stay as loaded.
 */
public class TVBean implements Serializable {
    private int tvId;
    private int type;
    private String title;
    private String desc;
    private String picsrc;
    private int readNum;
    private String linkUrl;

    public int getTvId() {
        return tvId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getPicsrc() {
        return picsrc;
    }

    public int getReadNum() {
        return readNum;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
