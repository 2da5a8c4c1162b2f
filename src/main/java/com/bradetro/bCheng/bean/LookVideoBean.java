/*
 * Response shape for a video list: a result string and a list of InfoBean, each holding a list of
 * DataBean rows. A DataBean keeps ids, text, picture and URL strings, several integer flags and
 * counters, and a Follower author. No class here has a setter, so nothing in these classes changes
 * a value after it is filled.
 */
package com.bradetro.bCheng.bean;

import java.io.Serializable;
import java.util.List;

public class LookVideoBean implements Serializable {
    /**
     * result is a String here, unlike the int result in NetBean.
     */
    private String result;
    private List<InfoBean> info;

    public String getResult() {
        return result;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    /**
     * Adds one more level of nesting, since each info entry wraps its own data list, so reading
     * all rows means walking info and then data.
     */
    public static class InfoBean implements Serializable {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean implements Serializable {
            private int contentId;
            private String title;
            private String summary;
            private String picsrc;
            private String datetime;
            private String ly;
            private int articleType;
            private int displayType;
            private int outType;
            /**
             * The author reuses Follower, so each row brings that profile's counts and attention
             * state along.
             */
            private Follower author;
            /**
             * isAutoplay and isShare are stored as integers, not booleans, and this class gives
             * them no meaning.
             */
            private int isAutoplay;
            private int isShare;
            /**
             * likeCount, commentCount and clickCount have no setters, so a count changed on screen
             * is not written back to this bean.
             */
            private int likeCount;
            private int commentCount;
            private int clickCount;
            private int topImgState;
            private String linkUrl;
            private String shareUrl;
            private String videoUrl;

            public int getContentId() {
                return contentId;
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

            public String getDatetime() {
                return datetime;
            }

            public String getLy() {
                return ly;
            }

            public int getArticleType() {
                return articleType;
            }

            public int getDisplayType() {
                return displayType;
            }

            public int getOutType() {
                return outType;
            }

            public Follower getAuthor() {
                return author;
            }

            public int getIsAutoplay() {
                return isAutoplay;
            }

            public int getIsShare() {
                return isShare;
            }

            public int getLikeCount() {
                return likeCount;
            }

            public int getCommentCount() {
                return commentCount;
            }

            public int getClickCount() {
                return clickCount;
            }

            public int getTopImgState() {
                return topImgState;
            }

            public String getLinkUrl() {
                return linkUrl;
            }

            public String getShareUrl() {
                return shareUrl;
            }

            public String getVideoUrl() {
                return videoUrl;
            }
        }
    }
}
