/*
 * Middle level of the menu tree, between ForumMenuBean and ForumMenuItem. It holds a name, a
 * select flag and a list of leaf items.
 */
package com.bradetro.bCheng.bean;

import java.io.Serializable;
import java.util.List;

public class ForumMenuItem1 implements Serializable {
    private String name;
    private boolean select;
    private List<ForumMenuItem> list;

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public List<ForumMenuItem> getList() {
        return list;
    }

    /**
     * The leaf list can be swapped as a whole, so callers can replace the children without
     * rebuilding this node.
     */
    public void setList(List<ForumMenuItem> list) {
        this.list = list;
    }
}
