/*
 * Serializable pairing of one Follower with a list of MediaBean items and an integer focus state.
 * It has only plain accessors, and the list is stored by reference.
 */
package com.bradetro.bCheng.bean;

import java.io.Serializable;
import java.util.List;

/**用户及其媒体列表**/
public class FollowBean implements Serializable {
    private List<MediaBean> list;
    private Follower user;
    private int focusState;

    public int getFocusState() {
        return focusState;
    }

    public void setFocusState(int focusState) {
        this.focusState = focusState;
    }

    public List<MediaBean> getList() {
        return list;
    }

    public void setList(List<MediaBean> list) {
        this.list = list;
    }

    public Follower getUser() {
        return user;
    }

    public void setUser(Follower user) {
        this.user = user;
    }
}
