/*
 * Wraps a list of public media accounts, each an InfoBean with a description, title, icon, media
 * id and attention state. The outer class only holds the list; InfoBean is a static nested class,
 * so instances can be created without an outer ThePublicBean.
 */
package com.bradetro.bCheng.bean;

import java.util.List;

public class ThePublicBean {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    public static class InfoBean {
        /**
         * desc :
         * title :
         * showIcon :
         * mediaId :
         * attentionState :
         */

        private String desc;
        private String title;
        private String showicon;
        private int mediaId;
        /**
         * attentionState accepts any int; nothing ties it to the attention flag in NewsStateBean.
         */
        private int attentionState;

        public int getAttentionState() {
            return attentionState;
        }

        public void setAttentionState(int attentionState) {
            this.attentionState = attentionState;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }


        public int getMediaId() {
            return mediaId;
        }

        public void setMediaId(int mediaId) {
            this.mediaId = mediaId;
        }

        public String getShowicon() {
            return showicon;
        }

        public void setShowicon(String showicon) {
            this.showicon = showicon;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
