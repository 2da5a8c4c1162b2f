/*
 * One entry of a score history: a date string, a sign-in flag, a score amount, a direction flag
 * and a description, stored without checks.
 */
package com.bradetro.bCheng.bean;

public class ScoreHistory {

    /**
     * date : 2017-11-01
     * signState : 1//是否已签 0-否 1-是
     * score : 20//积分
     * flag : 0//0-收入 1-支出
     * desc //描述
     */

    private String date;
    private int signState;
    private int score;
    /**
     * score holds the amount only; flag gives its direction, and nothing here turns the pair into
     * a signed value.
     */
    private int flag;
    private String desc;

    public void setDate(String date) {
        this.date = date;
    }

    public void setSignState(int signState) {
        this.signState = signState;
    }

    public String getDate() {
        return date;
    }

    public int getSignState() {
        return signState;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getScore() {
        return score;
    }

    public int getFlag() {
        return flag;
    }

    public String getDesc() {
        return desc;
    }
}
