/*
 * Describes one news channel: its id, title, icon, a description code, how its link is reached and
 * several display flags. Values are stored as given; getLink and setLink serve the isLink field,
 * and several setters take snake_case parameter names.
 */
package com.bradetro.bCheng.bean;

import java.io.Serializable;

public class NewsTypeBean implements Serializable {

    /**
     * channelType : 1
     * channelId : 104
     * title : 专题
     * showIcon :
     * description : 2
     * isLink : 1
     * outLink :
     */

    private int channelType;//0 是固定的可显示，1 设置显示隐藏
    private int channelId;
    private String title;
    private String showicon;
    /**
     * description holds its codes as a String, so a check for the video list must compare text
     * such as "3", not the int 3.
     */
    private String description;//1-专题广场,2-直播看点,3-视频列表,4-文章列表
    private int isLink;//0-站内, 1-公司内链, 2-外部链接
    private String outLink;
    /**
     * Set and read independently of channelType; nothing here reconciles the two flags.
     */
    private int type;//如果为1那么就显示默认频道
    private int isShare;
    public int getIsShare() {
        return isShare;
    }

    public void setIsShare(int isShare) {
        this.isShare = isShare;
    }
    public int getLink() {
        return isLink;
    }

    public void setLink(int is_link) {
        this.isLink = is_link;
    }

    public String getOutLink() {
        return outLink;
    }

    public void setOutLink(String out_link) {
        this.outLink = out_link;
    }


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }





    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }




    public String getShowicon() {
        return showicon;
    }

    public void setShowicon(String show_icon) {
        this.showicon = show_icon;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getChannelType() {
        return channelType;
    }

    public String getTitle() {
        return title;
    }



    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

}
