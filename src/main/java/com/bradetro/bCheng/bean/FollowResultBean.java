/*
 * Serializable pairing of a Follower, a list of HistoryBean entries and an integer attention
 * state. It is shaped like FollowBean, but the list holds HistoryBean and the state field is
 * attentionState. The accessors do no checks.
 */
package com.bradetro.bCheng.bean;

import java.io.Serializable;
import java.util.List;

public class FollowResultBean implements Serializable {
    private Follower user;
    private List<HistoryBean> dateList;
    private int attentionState;

    public Follower getUser() {
        return user;
    }

    public void setUser(Follower user) {
        this.user = user;
    }

    public int getAttentionState() {
        return attentionState;
    }

    public void setAttentionState(int attentionState) {
        this.attentionState = attentionState;
    }

    public List<HistoryBean> getDateList() {
        return dateList;
    }

    public void setDateList(List<HistoryBean> dateList) {
        this.dateList = dateList;
    }
}
