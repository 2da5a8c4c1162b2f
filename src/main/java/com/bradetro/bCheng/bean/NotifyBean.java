package com.bradetro.bCheng.bean;

import java.io.Serializable;

/**
 * Read-only notice holding a title and a link string.
 */
public class NotifyBean implements Serializable {
    private String title;
    private String link;

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }
}
