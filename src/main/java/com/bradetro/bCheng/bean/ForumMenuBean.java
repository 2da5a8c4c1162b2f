/*
 * Top level of a three-level menu. It is a named entry with a select flag and a list of
 * ForumMenuItem1 children, and each child holds ForumMenuItem leaves.
 */
package com.bradetro.bCheng.bean;

import java.io.Serializable;
import java.util.List;

public class ForumMenuBean implements Serializable {
    private String name;
    private boolean select;
    private List<ForumMenuItem1> list;

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public List<ForumMenuItem1> getList() {
        return list;
    }
}
