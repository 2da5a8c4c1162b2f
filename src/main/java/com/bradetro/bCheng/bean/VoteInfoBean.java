package com.bradetro.bCheng.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Holds one vote activity: a content id, the haibao string, fwNum, rule text, a voteState code,
 * bmNum and totalNum counters and a list of VoteItembean options, all stored as given.
 */
public class VoteInfoBean implements Serializable {

    /**
     * contentId : 2//文章ID
     * haibao : //海报
     * fwNum : 10//用于显示分享次数已经达到预期
     * rule : asdasdasdasdasd//活动规则
     * voteState : 0//0-未开启 1-已开启 2-已结束
     * bmNum : //报名数量
     * totalNum : //总票数
     * optionList : [{},{},{}]
     */

    private int contentId;
    private String haibao;
    private int fwNum;
    private String rule;
    /**
     * voteState accepts any int; the 0, 1 and 2 codes listed above are not enforced.
     */
    private int voteState;
    private int bmNum;
    private List<VoteItembean> optionList;
    /**
     * totalNum is set on its own and not summed from optionList, so the two can disagree if only
     * one is updated.
     */
    private int totalNum;

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getBmNum() {
        return bmNum;
    }

    public void setBmNum(int bmNum) {
        this.bmNum = bmNum;
    }

    public int getVoteState() {
        return voteState;
    }

    public void setVoteState(int voteState) {
        this.voteState = voteState;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }


    public int getFwNum() {
        return fwNum;
    }

    public void setFwNum(int fwNum) {
        this.fwNum = fwNum;
    }

    public String getHaibao() {
        return haibao;
    }

    public void setHaibao(String haibao) {
        this.haibao = haibao;
    }

    public int getContentId() {
        return contentId;
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    public List<VoteItembean> getOptionList() {
        return optionList;
    }

    public void setOptionList(List<VoteItembean> optionList) {
        this.optionList = optionList;
    }
}
