/*
 * Wraps a list of channel entries. Each entry has a numeric id, a title and a selected flag. The
 * flag is the only field with a setter, so callers can mark the chosen channel.
 */
package com.bradetro.bCheng.bean;

import java.io.Serializable;
import java.util.List;

public class AuroraBean implements Serializable {
    private List<AuroraData> data;

    public List<AuroraData> getData() {
        return data;
    }

    public static class AuroraData implements Serializable {
        private int channelId;
        private String title;
        private boolean selected;

        public int getChannelId() {
            return channelId;
        }

        public String getTitle() {
            return title;
        }

        public boolean isSelected() {
            return selected;
        }

        /**
         * This is the only mutable field, so selection can change without touching the parsed id
         * or title.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
