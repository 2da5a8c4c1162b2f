/*
 * Holds six per-user interaction flags for one news entry: like, collect, comment, share, read and
 * attention. NewsBean forwards its state getters and setters to an instance of this class. Each
 * flag is a plain int that starts at 0 on a new instance and accepts any value; nothing restricts
 * it to the 0 and 1 listed in the header comment.
 */
package com.bradetro.bCheng.bean;

import java.io.Serializable;

public class NewsStateBean implements Serializable {

    /**
     * likeState : 1//点赞 0-没有 1-点赞,
     * collectState : 0//收藏 0-没有 1-点赞,
     * commentState : 0//评论 0-没有 1-点赞,
     * shareState : 1//分享 0-没有 1-点赞,
     * readState : 1//用户阅读状态, 0-未阅读 1-阅读
     * attentionState : 0//用户关注, 0-未关注 1-已关注
     */

    private int likeState;
    private int collectState;
    private int commentState;
    private int shareState;
    private int readState;
    private int attentionState;

    public int getReadState() {
        return readState;
    }

    public void setReadState(int readState) {
        this.readState = readState;
    }

    public int getAttentionState() {
        return attentionState;
    }

    public void setAttentionState(int attentionState) {
        this.attentionState = attentionState;
    }

    public int getCommentState() {
        return commentState;
    }

    public void setCommentState(int commentState) {
        this.commentState = commentState;
    }

    public int getLikeState() {
        return likeState;
    }

    public void setLikeState(int likeState) {
        this.likeState = likeState;
    }


    public int getShareState() {
        return shareState;
    }

    public void setShareState(int shareState) {
        this.shareState = shareState;
    }


    public int getCollectState() {
        return collectState;
    }

    public void setCollectState(int collectState) {
        this.collectState = collectState;
    }


}
