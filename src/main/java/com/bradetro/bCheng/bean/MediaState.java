/*
 * Serializable set of five integer state codes, for buy, share, collect, download and scan, with
 * plain accessors. Each code defaults to 0 until set, and no setter checks its range.
 */
package com.bradetro.bCheng.bean;

import java.io.Serializable;

/**
 媒体文章或音频按钮状态*/
public class MediaState implements Serializable{
    private int buyState;
    private int shareState;
    private int collectState;
    private int downState;
    /**
     * Shares its name with MediaBean.scanState, whose comment uses 0 and 1, but this class does
     * not limit the value to those.
     */
    private int scanState;

    public void setBuyState(int buyState) {
        this.buyState = buyState;
    }

    public void setShareState(int shareState) {
        this.shareState = shareState;
    }

    public void setCollectState(int collectState) {
        this.collectState = collectState;
    }

    public void setDownState(int downState) {
        this.downState = downState;
    }

    public void setScanState(int scanState) {
        this.scanState = scanState;
    }

    public int getBuyState() {
        return buyState;
    }

    public int getShareState() {
        return shareState;
    }

    public int getCollectState() {
        return collectState;
    }

    public int getDownState() {
        return downState;
    }

    public int getScanState() {
        return scanState;
    }
}
