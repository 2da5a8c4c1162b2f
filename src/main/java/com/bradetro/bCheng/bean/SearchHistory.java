package com.bradetro.bCheng.bean;

import java.io.Serializable;

/**
 * Holds one past search title, read through getTitle.
 */
public class SearchHistory implements Serializable {
    private String title;

    public String getTitle() {
        return title;
    }
}
