/*
 * Holds one app user's profile and account data: id, token, contact handles, nickname, sex, mood,
 * talent and VIP flags, invite data, level, score and frozen state. Every accessor simply stores
 * or returns its field; the display fallbacks described in the header comment, such as showing the
 * phone for an empty nickname or a prompt for an empty mood, are not applied here. As the class is
 * Serializable and no field is transient, all fields, userToken included, are written when an
 * instance is serialized.
 */
package com.bradetro.bCheng.bean;

import java.io.Serializable;

public class User implements Serializable {
    /**
     * appuserId : 17//用户Id
     * headIcon : //头像
     * QQ : //qq
     * userToken : //用户token
     * phone : //手机
     * weixin : //微信
     * nickName : 若为空那么显示手机号//昵称
     * sex : 未填//性别
     * mood : 如果为空则显示点击填写//心情
     * isTalent : 判断是否为达人用于显示认证按钮//0-非达人 1-达人信息认证中 2-达人
     * isVip : 0-非Vip 1-Vip
     */

    private String MediaEntity;
    private int appuserId;
    private String headIcon;
    private String QQ;
    private String userToken;
    private String phone;
    private String weixin;
    private String nickName;
    private String sex;
    private String mood;
    private int isTalent;//0-非达人 1-达人信息认证中 2-达人',
    private int isVip;

    /**
     * A String that may stay null, as the sample value shows; nothing here parses it as a date.
     */
    private String vipDeathTime;//": null//上一次vip有效期
    private String alias;//邀请码（推荐人得到的邀请码）
    /**
     * A long, unlike the int scores in ScoreBean and SignBean, so values from those classes widen
     * into it without loss.
     */
    private long score;//" : 100//金币（统一叫金币）
    private int level;//用户等级
    private int isInvite;//": "1"//1.邀请码未使用0,已使用,
    private int inviteNum;//邀请码(自己可以填的分享得的人的码)
    /**
     * Unlike the int isInvite, invite is a String, so its 0 and 1 values must be compared as text.
     */
    private String invite;//": "0",//1已启用，0被禁用
    /**
     * Initialised to 1, so a User whose frozen state is never set reads as normal rather than
     * frozen.
     */
    private int isFrozen = 1;//1-正常 0-冻结
    private int fsNum;//热度


    /**
     * MediaEntity is the only field starting with a capital letter; its setter assigns it without
     * this because the parameter name differs in case.
     */
    public String getMediaEntity() {
        return MediaEntity;
    }

    public void setMediaEntity(String mediaEntity) {
        MediaEntity = mediaEntity;
    }

    public int getIsInvite() {
        return isInvite;
    }

    public void setIsInvite(int isInvite) {
        this.isInvite = isInvite;
    }

    public int getInviteNum() {
        return inviteNum;
    }

    public void setInviteNum(int inviteNum) {
        this.inviteNum = inviteNum;
    }

    public String getInvite() {
        return invite;
    }

    public void setInvite(String invite) {
        this.invite = invite;
    }

    public int getIsFrozen() {
        return isFrozen;
    }

    public void setIsFrozen(int isFrozen) {
        this.isFrozen = isFrozen;
    }

    public int getFsNum() {
        return fsNum;
    }

    public void setFsNum(int fsNum) {
        this.fsNum = fsNum;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public long getScore() {
        return score;
    }

    public void setScore(long score) {
        this.score = score;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getVipDeathTime() {
        return vipDeathTime;
    }

    public void setVipDeathTime(String vipDeathTime) {
        this.vipDeathTime = vipDeathTime;
    }

    public void setHeadIcon(String headIcon) {
        this.headIcon = headIcon;
    }

    public void setQQ(String QQ) {
        this.QQ = QQ;
    }

    public void setAppuserId(int appuserId) {
        this.appuserId = appuserId;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getHeadIcon() {
        return headIcon;
    }

    public String getQQ() {
        return QQ;
    }

    public int getAppuserId() {
        return appuserId;
    }

    public String getUserToken() {
        return userToken;
    }

    public String getWeixin() {
        return weixin;
    }

    public String getPhone() {
        return phone;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSex() {
        return sex;
    }

    public void setMood(String mood) {
        this.mood = mood;
    }

    public void setIsTalent(int isTalent) {
        this.isTalent = isTalent;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public String getMood() {
        return mood;
    }

    public int getIsTalent() {
        return isTalent;
    }

    public int getIsVip() {
        return isVip;
    }
}
