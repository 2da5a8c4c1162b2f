package com.bradetro.bCheng.bean;

import java.io.Serializable;

/**
 * Question row holding a title, a name and a link URL. displayType is the only settable field, so
 * callers can reassign it after parsing without touching the content.
 */
public class QuestionBean implements Serializable {
    private int displayType;
    private String title;
    private String name;
    private String linkUrl;

    public int getDisplayType() {
        return displayType;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
