package com.bradetro.bCheng.bean;

import java.io.Serializable;

/**
 * Comment holding content and an author entity, identified by commentId alone. equals and hashCode
 * both use commentId, so two copies with the same id count as one in sets and list lookups.
 */
public class TvCommentBean implements Serializable {
    /**
     * Has no getter and matters only for equality.
     */
    private int commentId;
    private String content;
    private AppuserEntity appuser;

    public String getContent() {
        return content;
    }

    public AppuserEntity getAppuser() {
        return appuser;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TvCommentBean && commentId == ((TvCommentBean) o).commentId;
    }

    @Override
    public int hashCode() {
        return commentId;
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
}
