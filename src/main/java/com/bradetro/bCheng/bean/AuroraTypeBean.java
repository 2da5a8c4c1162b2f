/*
 * Two-level channel tree. The outer list holds FirstBean groups, and each group has a title and a
 * list of SecondBean children in twoChannel.
 */
package com.bradetro.bCheng.bean;

import java.io.Serializable;
import java.util.List;

public class AuroraTypeBean implements Serializable {
    private List<FirstBean> data;

    public List<FirstBean> getData() {
        return data;
    }

    public static class FirstBean implements Serializable {
        private String title;
        private List<SecondBean> twoChannel;

        public String getTitle() {
            return title;
        }

        public List<SecondBean> getTwoChannel() {
            return twoChannel;
        }
    }

    public static class SecondBean implements Serializable {
        private String title;
        /**
         * This channelId is a String rather than an int, so comparisons must use equals rather
         * than ==.
         */
        private String channelId;

        public String getTitle() {
            return title;
        }

        public String getChannelId() {
            return channelId;
        }
    }
}
