/*
 * Mutable comment record holding the author's user id, nickname and head icon, plus the content
 * and a datetime. Every field has a getter and a setter.
 */
package com.bradetro.bCheng.bean;

import java.io.Serializable;

public class CommentBean implements Serializable {
    private int appuserId;
    private String nickname;
    private String headIcon;
    private String content;
    /**
     * Kept as text, so nothing here parses it, and sorting on this field is plain string ordering.
     */
    private String datetime;

    public int getAppuserId() {
        return appuserId;
    }

    public void setAppuserId(int appuserId) {
        this.appuserId = appuserId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadIcon() {
        return headIcon;
    }

    public void setHeadIcon(String headIcon) {
        this.headIcon = headIcon;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }
}
