/*
 * Stores one score-related coupon record: a coupon value, a score, a coupon id, a use condition
 * and a currency type code, with plain accessors.
 */
package com.bradetro.bCheng.bean;

import java.io.Serializable;

/**
 * 积分
 */

public class ScoreBean  implements Serializable {

    /**
     * coupon : 3
     * score : 200
     * useCondition : 2
     */

    private int type;//1-容易币,0-金币
    private double coupon;
    private int score;
    private int couponId;
    /**
     * Kept as a String even though the sample value is a number; callers must parse it before
     * comparing.
     */
    private String useCondition;


    public double getCoupon() {
        return coupon;
    }

    public void setCoupon(double coupon) {
        this.coupon = coupon;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setUseCondition(String use_condition) {
        this.useCondition = use_condition;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getScore() {
        return score;
    }

    public String getUseCondition() {
        return useCondition;
    }

    public int getCouponId() {
        return couponId;
    }

    public int getType() {
        return type;
    }
}
