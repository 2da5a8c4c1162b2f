/*
 * Extends TypeData with the full record for one media item: texts, counters, integer state codes,
 * links, size, dimensions, a nested Card and a Follower. The numbered field comments give the
 * codes the state fields use. Every accessor is plain, and nothing checks that a code is in range.
 * Equality compares fileId only.
 */
package com.bradetro.bCheng.bean;

import java.io.Serializable;

/**
 * 媒体Bean，音乐和文章解读
 */
public class MediaBean extends TypeData {
    private int fileId;// 0: "媒体id",
    private String title;//"0: "标题",
    private int checkState;// 1: "0待审核，1已审核，2审核不通过",
    private int collectNum;// 2: "收藏量",
    private String snapshotUrl;// 3: "截屏图",
    private String tagName;// 4: "标签列表",
    private int clickNum;// 5: "点击量",
    private String createTime;// 6: "上传时间",
    private int collectState;// 7: "收藏状态（0:未收藏，1：收藏）",
    private String description;// 8: "描述",
    private String wenkuLink;// 9: "文库链接id",
    private int buyNum;// 10: "购买量",
    private String videoLink;// 11: "视频链接地址",
    private int shareNum;// 12: "分享量",
    /**
     * These codes do not line up with FileBean.Type ordinals. Here 0 is video and 1 is audio, but
     * there 0 is IMAGE and 1 is VIDEO.
     */
    private int fileType;// 13: "文库类型（0:视频、1：音频、2：文章）",
    private int downNum;// 14: "下载量",
    private int isVip;// 15: "是否VIP（0：否；1：是）",
    private double price;// 16: "价格",
    private String fileName;// 17: "文件名字"
    private String desc;// 18: "X文库类型的描述",
    private int scanState;// 19: "扫描状态（状态:0 阅读 1 未读）",
    /**
     * isFree and wenkuType are plain int codes with no numbered comment, and both default to 0.
     */
    private int isFree;
    private int wenkuType;
    private String fileUrl;//视音频链接
    /**
     * Held as a double, unlike the integer counters, so fractional sizes are kept.
     */
    private double fileSize;
    /**
     * Null until set, so callers must check it before reading card state or URL.
     */
    private Card card;
    /**
     * Height and width default to 0 when never set, so a ratio computed from them needs a zero
     * check.
     */
    private int height;
    private int width;
    /**
     * Kept as text, not a number, so no arithmetic on it happens here.
     */
    private String duration;//时长
    /**
     * The same Follower type as in FollowBean and MediaFollower. It is null until set.
     */
    private Follower user;

    public Follower getUser() {
        return user;
    }

    public void setUser(Follower user) {
        this.user = user;
    }

    public String getVideoLink() {
        return videoLink;
    }

    public void setVideoLink(String videoLink) {
        this.videoLink = videoLink;
    }

    public String getSnapshotUrl() {
        return snapshotUrl;
    }

    public void setSnapshotUrl(String snapshotUrl) {
        this.snapshotUrl = snapshotUrl;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public void setWenkuType(int wenkuType) {
        this.wenkuType = wenkuType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCollectNum(int collectNum) {
        this.collectNum = collectNum;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setShareNum(int shareNum) {
        this.shareNum = shareNum;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public double getFileSize() {
        return fileSize;
    }

    public void setFileSize(double fileSize) {
        this.fileSize = fileSize;
    }

    public void setCollectState(int collectState) {
        this.collectState = collectState;
    }

    public void setCheckState(int checkState) {
        this.checkState = checkState;
    }

    public void setClickNum(int clickNum) {
        this.clickNum = clickNum;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setWenkuLink(String wenkuLink) {
        this.wenkuLink = wenkuLink;
    }

    public void setDownNum(int downNum) {
        this.downNum = downNum;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public void setFileId(int fileId) {
        this.fileId = fileId;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setScanState(int scanState) {
        this.scanState = scanState;
    }

    public String getFileName() {
        return fileName;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public int getWenkuType() {
        return wenkuType;
    }

    public String getDescription() {
        return description;
    }

    public int getCollectNum() {
        return collectNum;
    }

    public String getTitle() {
        return title;
    }

    public String getTagName() {
        return tagName;
    }

    public int getShareNum() {
        return shareNum;
    }

    public int getIsVip() {
        return isVip;
    }

    public int getIsFree() {
        return isFree;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getCollectState() {
        return collectState;
    }

    public int getCheckState() {
        return checkState;
    }

    public int getClickNum() {
        return clickNum;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getWenkuLink() {
        return wenkuLink;
    }

    public int getDownNum() {
        return downNum;
    }

    public int getFileType() {
        return fileType;
    }

    public int getFileId() {
        return fileId;
    }

    public String getDesc() {
        return desc;
    }

    public int getScanState() {
        return scanState;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public String getDuration() {
        return duration;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public Card getCard() {
        return card;
    }

    public void setCard(Card card) {
        this.card = card;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof MediaBean) {
            // Two beans whose ids were never set both hold 0 and therefore compare equal.
            return fileId == ((MediaBean) obj).getFileId();
        }
        // Returns false for any other type, unlike FileBean, which defers to the superclass.
        return false;
    }

    /**
     * Static, so a Card keeps no reference to the MediaBean that holds it. It stores an int state,
     * which defaults to 0, and a URL string.
     */
    public static class Card implements Serializable {
        private int cardState;
        private String cardUrl;

        public void setCardState(int cardState) {
            this.cardState = cardState;
        }

        public void setCardUrl(String cardUrl) {
            this.cardUrl = cardUrl;
        }

        public int getCardState() {
            return cardState;
        }

        public String getCardUrl() {
            return cardUrl;
        }
    }
}
