/*
 * Serializable holder for one coupon: an amount as a double, a usage condition and an expiry as
 * text, and integer state, id and type codes. It has plain accessors with no validation, and the
 * integers default to 0 until set.
 */
package com.bradetro.bCheng.bean;

import java.io.Serializable;

/**
代金券*/
public class Coupon implements Serializable{
     /**
      * A double holds binary approximations of fractional amounts, so comparing two amounts for
      * exact equality can fail.
      */
     private double coupon;
    private String useCondition;
    /**
     * Kept as text, so no date check or ordering happens here.
     */
    private String deathDate;
    private int state;
    private int couponId;
    private int type;

    public double getCoupon() {
        return coupon;
    }

    public void setCoupon(double coupon) {
        this.coupon = coupon;
    }

    public void setUseCondition(String useCondition) {
        this.useCondition = useCondition;
    }

    public void setDeathDate(String deathDate) {
        this.deathDate = deathDate;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUseCondition() {
        return useCondition;
    }

    public String getDeathDate() {
        return deathDate;
    }

    public int getState() {
        return state;
    }

    public int getCouponId() {
        return couponId;
    }

    public int getType() {
        return type;
    }
}
