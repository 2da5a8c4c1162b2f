/*
 * Read-only gift entry holding an id, a title, a picture source string and an integer score.
 */
package com.bradetro.bCheng.bean;

import java.io.Serializable;

public class GiftBean implements Serializable {
    private int giftId;
    private String title;
    private String picsrc;
    private int score;

    public int getGiftId() {
        return giftId;
    }

    public String getTitle() {
        return title;
    }

    public String getPicsrc() {
        return picsrc;
    }

    public int getScore() {
        return score;
    }
}
