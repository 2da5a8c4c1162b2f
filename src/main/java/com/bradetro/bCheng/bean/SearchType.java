package com.bradetro.bCheng.bean;

import java.io.Serializable;

/**
 * Search option with a name and an int type, both fixed at construction. content starts as null
 * and is filled later through setContent.
 */
public class SearchType implements Serializable {
    private String name;
    private int type;
    private String content;

    public SearchType(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
