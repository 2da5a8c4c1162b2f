package com.bradetro.bCheng.bean;

import java.io.Serializable;

public class QuestionBean implements Serializable {
    private int displayType;
    private String title;

    public int getDisplayType() {
        return displayType;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public String getTitle() {
        return title;
    }
}
