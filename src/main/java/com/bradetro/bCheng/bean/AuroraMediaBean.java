/*
 * Wraps a list of media entries. Each entry carries an id, an icon string, a title, a count in
 * fsNum and an attention state.
 */
package com.bradetro.bCheng.bean;

import java.io.Serializable;
import java.util.List;

public class AuroraMediaBean implements Serializable {
    private List<MediaBean> data;

    public List<MediaBean> getData() {
        return data;
    }

    public static class MediaBean implements Serializable {
        private int mediaId;
        private String showicon;
        private String title;
        private int fsNum;
        private int attentionState;

        public int getMediaId() {
            return mediaId;
        }

        public String getShowicon() {
            return showicon;
        }

        public String getTitle() {
            return title;
        }

        public int getFsNum() {
            return fsNum;
        }

        public int getAttentionState() {
            return attentionState;
        }

        /**
         * attentionState is the only field with a setter, so a shown item can be updated in place
         * without fetching the list again.
         */
        public void setAttentionState(int attentionState) {
            this.attentionState = attentionState;
        }
    }
}
