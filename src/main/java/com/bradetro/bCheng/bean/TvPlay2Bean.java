/*
 * Holds a list of TV items, each InfoBean carrying a time string, a direction code, a link, a
 * picture and a title, plus a click flag that is not among the keys in the header comment.
 * InfoBean is static, so it needs no outer TvPlay2Bean instance.
 */
package com.bradetro.bCheng.bean;

import java.util.List;

public class TvPlay2Bean {
    /**
     * info : [{}]
     */

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    public static class InfoBean {
        /**
         * datetime : 01:30
         * direction : 1//1正常  2-回播   3-重播  4-预告
         * linkUrl :
         * picsrc :
         * title : 莲花花衣社
         */

        private String datetime;
        /**
         * direction accepts any int; the codes 1 to 4 in the header are not checked.
         */
        private int direction;
        private String linkUrl;
        private String picsrc;
        private String title;

        public boolean isClick() {
            return isClick;
        }

        public void setClick(boolean click) {
            isClick = click;
        }

        /**
         * Starts false on every new InfoBean and changes only through setClick.
         */
        private boolean isClick;

        public String getDatetime() {
            return datetime;
        }

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }

        public int getDirection() {
            return direction;
        }

        public void setDirection(int direction) {
            this.direction = direction;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public String getPicsrc() {
            return picsrc;
        }

        public void setPicsrc(String picsrc) {
            this.picsrc = picsrc;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }


    }
}
