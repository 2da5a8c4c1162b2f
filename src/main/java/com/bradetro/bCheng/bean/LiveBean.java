package com.bradetro.bCheng.bean;

import java.io.Serializable;

/**
 * Live item holding ids, status codes, counts, timestamps kept as strings and several URL strings.
 * readState has a setter but no getter, so it is read only through isClick.
 */
public class LiveBean implements Serializable {
    private int liveId;
    private String title;
    private int status;
    private int flag;
    private int direction;
    private int isGift;
    private int isPlayback;
    private int readNum;
    private int readState;
    private String snapshotUrl;
    /**
     * startTime and createTime are Strings, so no date parsing happens in this class.
     */
    private String startTime;
    private String createTime;
    private String linkUrl;
    private String contentUrl;
    private String videoUrl;
    private String shareUrl;

    public int getLiveId() {
        return liveId;
    }

    public String getTitle() {
        return title;
    }

    public int getStatus() {
        return status;
    }

    public int getFlag() {
        return flag;
    }

    public int getDirection() {
        return direction;
    }

    public int getIsGift() {
        return isGift;
    }

    public int getIsPlayback() {
        return isPlayback;
    }

    public int getReadNum() {
        return readNum;
    }

    /**
     * Setting 1 makes isClick return true, and any other value makes it false.
     */
    public void setReadState(int readState) {
        this.readState = readState;
    }

    public String getSnapshotUrl() {
        return snapshotUrl;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    /**
     * Read (clicked) once readState is 1.
     */
    public boolean isClick() {
        return readState == 1;
    }
}
