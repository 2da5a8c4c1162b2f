/*
 * Chat message holding content, a datetime, the sending user and a gift entity, identified by
 * chatId. equals and hashCode use only chatId, so a message fetched again with different fields
 * still matches the copy already held.
 */
package com.bradetro.bCheng.bean;

import java.io.Serializable;

public class LiveCommentBean implements Serializable {
    /**
     * Has no getter and is reached only through equals and hashCode.
     */
    private int chatId;
    private int actId;
    private String content;
    private String datetime;
    private AppuserEntity appuser;
    private GiftEntity gift;

    public int getActId() {
        return actId;
    }

    public String getContent() {
        return content;
    }

    public String getDatetime() {
        return datetime;
    }

    public AppuserEntity getAppuser() {
        return appuser;
    }

    public GiftEntity getGift() {
        return gift;
    }

    @Override
    public boolean equals(Object o) {
        // For example, two beans with chatId 42 are equal even if their content differs, so list
        // contains or remove finds the older copy.
        return o instanceof LiveCommentBean && chatId == ((LiveCommentBean) o).chatId;
    }

    @Override
    public int hashCode() {
        // Returning the id itself gives equal beans the same hash.
        return chatId;
    }

    public static class AppuserEntity implements Serializable {
        private String nickname;
        private String headIcon;

        public String getNickname() {
            return nickname;
        }

        public String getHeadIcon() {
            return headIcon;
        }
    }

    public static class GiftEntity implements Serializable {
        private String title;
        private int count;
        private String picsrc;

        public String getTitle() {
            return title;
        }

        public int getCount() {
            return count;
        }

        public String getPicsrc() {
            return picsrc;
        }
    }
}
