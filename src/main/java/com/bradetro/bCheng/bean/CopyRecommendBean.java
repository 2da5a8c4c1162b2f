/*
 * Serializable holder of three strings, a date-time, a title and a picture source, with plain
 * accessors. Each string is null until set.
 */
package com.bradetro.bCheng.bean;

import java.io.Serializable;

/**
推荐版权*/
public class CopyRecommendBean implements Serializable{
    /**
     * Kept as text, not parsed into a date.
     */
    private String datetime;
    private String title;
    private String picsrc;

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPicsrc(String picsrc) {
        this.picsrc = picsrc;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getTitle() {
        return title;
    }

    public String getPicsrc() {
        return picsrc;
    }
}
