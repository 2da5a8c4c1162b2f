/*
 * Serializable bundle of a Follower stored under the name media, an integer attention state and a
 * list of NewsTypeBean channels, with plain accessors.
 */
package com.bradetro.bCheng.bean;

import java.io.Serializable;
import java.util.List;

/**媒体主页用户详情，用于关注头像*/
public class MediaFollower implements Serializable{
    /**
     * Despite the name, getMedia returns a Follower, not a MediaBean.
     */
    private Follower media;
    private int attentionState;
    /**
     * Stored by reference and null until set.
     */
    private List<NewsTypeBean> channelList;

    public List<NewsTypeBean> getChannelList() {
        return channelList;
    }

    public void setChannelList(List<NewsTypeBean> channelList) {
        this.channelList = channelList;
    }

    public Follower getMedia() {
        return media;
    }

    public void setMedia(Follower media) {
        this.media = media;
    }

    public int getAttentionState() {
        return attentionState;
    }

    public void setAttentionState(int attentionState) {
        this.attentionState = attentionState;
    }
}
