/*
 * Carries one news feed entry: counters, text, picture and video links, an author, a list of
 * nested entries and a few extra display fields. Per-user flags (like, collect, share, comment,
 * read, attention) are not stored here but forwarded to a NewsStateBean held in userState, so
 * those accessors need setUserState to have run first; getReadState alone falls back to 0 without
 * it. getType overrides the inherited type so that an entry whose type is 0 is classed by
 * displayType instead. All other members just store and return values with no range or null
 * checks.
 */
package com.bradetro.bCheng.bean;

import java.util.List;

/**
 * 新闻列表类型数据bean
 */
public class NewsBean extends TypeData {

    /**
     * Nested entries of this same class, so one entry can hold a list of further entries; null
     * until set.
     */
    private List<NewsBean> video;
    /**
     * These three flags are package-private, so code in this package can read them without the
     * getters.
     */
    int isShowtitle;//1 不显示，反正返回的字段数据和实际不符
    int isAutoplay;//0不自动
    int isShare;//0不允许

    public List<NewsBean> getVideo() {
        return video;
    }

    public void setVideo(List<NewsBean> video) {
        this.video = video;
    }

    public int getIsShowtitle() {
        return isShowtitle;
    }

    public void setIsShowtitle(int isShowtitle) {
        this.isShowtitle = isShowtitle;
    }

    public int getIsAutoplay() {
        return isAutoplay;
    }

    public void setIsAutoplay(int isAutoplay) {
        this.isAutoplay = isAutoplay;
    }

    /**
     * Named getShare and setShare rather than after the field isShare, so lookups expecting
     * getIsShare find nothing.
     */
    public int getShare() {
        return isShare;
    }

    public void setShare(int share) {
        isShare = share;
    }

    /**
     * The counters below are independent plain ints: nothing here increments them or ties them to
     * the userState flags, so setLikeState(1) leaves likeCount unchanged.
     */
    private int commentCount;//评论数量
    private int likeCount;//点赞数量
    private int hateCount;//踩数量
    private int shareCount;
    private int clickCount;//浏览数量
    private int collectCount;
    private int articleType;//文章类型
    private int readId;//1阅读，0未读

    /**
     * Returned by both isStatus and getStatus.
     */
    boolean status;
    String url;//web跳转，显示图片



    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    /**
     * 用户动态状态
     * likeState : 1,// 点赞0没有 1点赞
     * collectState : 1//收藏 0没有 1收藏,
     * shareState : 0//分享 0没有 1分享,
     * commentState : 0//评论 0-没有 1--点赞,
     * attentionState : 0//用户关注, 0没有 1关注
     * readState: 1,//用户阅读状态, 0未阅读 1阅读
     */

    private NewsStateBean userState;
    private int positionState;//定位按钮与广告使用 需要跳转的详情 0没有 1跳转

    private String videoUrl;//视频链接地址
    private String showicon;


    private Follower author;

    private String picsrc;

    private String datetime;//input_time
    private int displayType;
    private int checkState;

    private int isView;//1 显示
    private int outType;//外部视频 1，总内部视频 0

    private String linkUrl;//0-无，1-网页地址，2-文章地址，3-应用内联网页，4-视频地址，5-场景热榜，6-场景正文，7-专题专辑，8-媒体首页
    /**
     * False on every new instance; only setClick changes it.
     */
    private boolean isClick = false;//是否点击过
    private String shareUrl;
    private String title;
    private String summary;//播放量，摘要
    private int contentId;
    private int topImgState;
    private String ly;


//广告adview和tvView合用

    String pic;
    /**
     * posi is a plain int with no range check, and pic, posi and scroll share the package-private
     * access of the flags above.
     */
    int posi;
    /**
     * Null until setStrings is called; the element strings carry no format rules here.
     */
    private List<String> strings;
    /**
     * Returned by both getScroll and isScroll.
     */
    boolean scroll;


    /**
     * readId is stored here and is separate from the read flag inside userState; setReadId does
     * not change what getReadState returns.
     */
    public void setReadId(int readId) {

        this.readId = readId;
    }

    public int getReadId() {
        return readId;
    }

    public void setOutType(int outType) {
        this.outType = outType;
    }

    public int getOutType() {
        return outType;
    }

    public Follower getAuthor() {
        return author;
    }

    public void setAuthor(Follower author) {
        this.author = author;
    }


    public String getShowicon() {
        return showicon;
    }

    public void setShowicon(String showicon) {
        this.showicon = showicon;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public boolean getScroll() {
        return scroll;
    }

    public void setScroll(boolean scroll) {
        this.scroll = scroll;
    }

    public int getPosi() {
        return posi;
    }

    public void setPosi(int posi) {
        this.posi = posi;
    }

    public List<String> getStrings() {
        return strings;
    }

    public void setStrings(List<String> strings) {
        this.strings = strings;
    }

    public int getTopImgState() {
        return topImgState;
    }

    public void setTopImgState(int topImgState) {
        this.topImgState = topImgState;
    }

    public int getIsView() {
        return isView;
    }

    public void setIsView(int isView) {
        this.isView = isView;
    }

    /**
     * Every state accessor except getReadState dereferences this object, so it must be non-null
     * before any of them is called or a NullPointerException is thrown.
     */
    public NewsStateBean getUserState() {
        return userState;
    }

    public void setUserState(NewsStateBean userState) {
        this.userState = userState;
    }

    /**
     * Reads straight from userState, with no default when it is missing.
     */
    public int getLikeState() {
        return userState.getLikeState();
    }

    /**
     * Writes into the NewsStateBean itself, so any other NewsBean sharing the same userState
     * object sees the change.
     */
    public void setLikeState(int likeState) {
        userState.setLikeState(likeState);
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public boolean isScroll() {
        return scroll;
    }

    public boolean isStatus() {
        return status;
    }

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public void setArticleType(int articleType) {
        this.articleType = articleType;
    }

    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }

    /**
     * Like the other state setters, forwards to userState instead of keeping a copy, so a later
     * setUserState call discards values set this way.
     */
    public void setCollectState(int collectState) {
        userState.setCollectState(collectState);
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setCommentState(int commentState) {
        userState.setCommentState(commentState);
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public void setHateCount(int hateCount) {
        this.hateCount = hateCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setLy(String ly) {
        this.ly = ly;
    }

    public void setPicsrc(String picsrc) {
        this.picsrc = picsrc;
    }

    public void setPositionState(int positionState) {
        this.positionState = positionState;
    }

    public void setReadState(int readState) {
        userState.setReadState(readState);
    }

    public void setShareState(int shareState) {
        userState.setShareState(shareState);
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getArticleType() {
        return articleType;
    }

    public int getClickCount() {
        return clickCount;
    }

    public int getCollectState() {
        return userState.getCollectState();
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getCommentState() {
        return userState.getCommentState();
    }

    public int getContentId() {
        return contentId;
    }

    public String getDatetime() {
        return datetime;
    }

    public int getDisplayType() {
        return displayType;
    }

    public int getHateCount() {
        return hateCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getLy() {
        return ly;
    }

    public String getPicsrc() {
        return picsrc;
    }

    public int getPositionState() {
        return positionState;
    }

    /**
     * The only state getter that checks for a missing userState: an entry without one reports 0
     * here, while getLikeState on the same entry throws.
     */
    public int getReadState() {
        return userState == null ? 0 : userState.getReadState();
    }

    public int getShareState() {
        return userState.getShareState();
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Uses the inherited type when it is non-zero, otherwise offsets displayType by 10 so those
     * codes start at 10: type 0 with displayType 2 gives 12, type 0 with displayType 0 gives 10,
     * and type 5 gives 5 whatever displayType is.
     */
    @Override
    public int getType() {
        if (this.type == 0) {
            return displayType + 10;
        } else {
            return this.type;
        }
    }

    public int getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(int collectCount) {
        this.collectCount = collectCount;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public int getAttentionState() {
        return userState.getAttentionState();
    }

    public void setAttentionState(int attentionState) {
        userState.setAttentionState(attentionState);
    }

    public int getCheckState() {
        return checkState;
    }

    public void setCheckState(int checkState) {
        this.checkState = checkState;
    }
}
