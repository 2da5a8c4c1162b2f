package com.bradetro.bCheng.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Wraps a list of column entries, each a numeric channelId and a title. Unlike the AuroraBean
 * entries, these carry no selected flag.
 */
public class MediaCoulmnBean implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int channelId;
        private String title;

        public int getChannelId() {
            return channelId;
        }

        public String getTitle() {
            return title;
        }
    }
}
