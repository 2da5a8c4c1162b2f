/*
 * Lesson row that holds either a tag group (tagId, tagName and a list of MediaBean) or a single
 * MediaBean passed to the one-argument constructor. type is the only settable field.
 */
package com.bradetro.bCheng.bean;

import java.io.Serializable;
import java.util.List;

public class LessonBean implements Serializable {
    private int type;
    private int tagId;
    private String tagName;
    private List<MediaBean> list;
    private MediaBean data;

    public LessonBean() {
    }

    /**
     * Wraps one media item. type, the tag fields and the list keep their defaults of 0 and null,
     * and only type can be set later.
     */
    public LessonBean(MediaBean data) {
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTagId() {
        return tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public List<MediaBean> getList() {
        return list;
    }

    public MediaBean getData() {
        return data;
    }
}
