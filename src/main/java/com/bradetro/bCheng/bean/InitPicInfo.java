/*
 * Holds a picture source string and a link string, both read-only.
 */
package com.bradetro.bCheng.bean;

import java.io.Serializable;

public class InitPicInfo implements Serializable {
    private String picsrc;
    private String link;

    public String getPicsrc() {
        return picsrc;
    }

    public String getLink() {
        return link;
    }
}
