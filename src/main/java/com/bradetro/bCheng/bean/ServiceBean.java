package com.bradetro.bCheng.bean;

import java.io.Serializable;

/**
 * Read-only service entry holding a title, which ServiceAdapter shows, and an outLink string.
 */
public class ServiceBean implements Serializable {
    private String title;
    private String outLink;

    public String getTitle() {
        return title;
    }

    public String getOutLink() {
        return outLink;
    }
}
