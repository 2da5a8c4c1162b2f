/*
 * Summarises a sign-in account: total, held, used and daily earned score plus a list of
 * ScoreHistory records.
 */
package com.bradetro.bCheng.bean;

import java.io.Serializable;
import java.util.List;

public class SignBean implements Serializable {

    /**
     * allScore : 80//签到总金币
     * score : 30//已有金币
     * use : 50//使用金币
     * get : 0//每天赚取金币
     * record : [{}]
     */

    private int allScore;
    /**
     * The four totals are set independently; the header sample (80 = 30 + 50) is not enforced, so
     * callers should not assume allScore equals score plus use.
     */
    private int score;
    /**
     * Null until setRecord is called.
     */
    private List<ScoreHistory> record;
    private int use;
    private int get;

    public void setScore(int score) {
        this.score = score;
    }


    public void setRecord(List<ScoreHistory> record) {
        this.record = record;
    }


    public int getAllScore() {
        return allScore;
    }

    public void setAllScore(int allScore) {
        this.allScore = allScore;
    }

    public int getScore() {
        return score;
    }


    public List<ScoreHistory> getRecord() {
        return record;
    }





    public void setUse(int use) {
        this.use = use;
    }

    public void setGet(int get) {
        this.get = get;
    }

    public int getUse() {
        return use;
    }

    public int getGet() {
        return get;
    }
}
