/*
 * Profile of a user or author as parsed from a response: ids, nickname, mood, photo, icon and
 * background strings, the fbNum and fsNum counts, and an attention state. Only attentionState has
 * a setter, so it is the one field callers change after parsing.
 */
package com.bradetro.bCheng.bean;

import java.io.Serializable;

public class Follower implements Serializable {
    private int appuserId;
    private int authorId;
    private String nickname;
    private String mood;
    private String photo;
    private int attentionState;
    private String title;
    private String desc;
    private int fbNum;
    private int fsNum;
    private String showicon;
    private String background;
    /**
     * link is an int here, while the other beans keep links as strings.
     */
    private int link;
    private String ly;

    public int getAppuserId() {
        return appuserId;
    }

    public int getAuthorId() {
        return authorId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getMood() {
        return mood;
    }

    public String getPhoto() {
        return photo;
    }

    public int getAttentionState() {
        return attentionState;
    }

    /**
     * Lets a shown profile reflect a changed state without loading it again.
     */
    public void setAttentionState(int attentionState) {
        this.attentionState = attentionState;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public int getFbNum() {
        return fbNum;
    }

    public int getFsNum() {
        return fsNum;
    }

    public String getShowicon() {
        return showicon;
    }

    public String getBackground() {
        return background;
    }

    public int getLink() {
        return link;
    }

    public String getLy() {
        return ly;
    }
}
