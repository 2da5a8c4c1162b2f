/*
 * Leaf of the menu tree holding communityId and lyId, a name and a title. The title is the only
 * field with a setter.
 */
package com.bradetro.bCheng.bean;

import java.io.Serializable;

public class ForumMenuItem implements Serializable {
    private int communityId;
    private int lyId;
    private String name;
    private String title;

    public int getCommunityId() {
        return communityId;
    }

    public int getLyId() {
        return lyId;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
