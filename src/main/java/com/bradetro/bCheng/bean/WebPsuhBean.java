/*
 * Serializable, read-only holder for one content item: an id, a numeric type, title, summary,
 * picture source, a link URL and a share URL.
 */
package com.bradetro.bCheng.bean;

import java.io.Serializable;

public class WebPsuhBean implements Serializable {
    private int contentId;
    /**
     * type is a bare int, and this class gives it no meaning and no range check.
     */
    private int type;
    private String title;
    private String summary;
    private String picsrc;
    private String linkUrl;
    private String shareUrl;

    public int getContentId() {
        return contentId;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getPicsrc() {
        return picsrc;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }
}
