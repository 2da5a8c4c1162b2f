/*
 * Holds one purchase order whose goods payload varies with orderType. The payload is kept as a
 * plain Object and only given a concrete class when getGoodsInfo is called, which converts it
 * through Gson on each call. The other fields, including the time strings and the float total, are
 * stored as given without parsing or checks.
 */
package com.bradetro.bCheng.bean;

import com.google.gson.Gson;

import java.io.Serializable;

public class Order implements Serializable {


    /**
     * orderType : 0-购买vip 1-购买教材
     * datetime : 时间2017-10-12 09:13:23
     * goodsInfo : 商品信息
     * orderNumber : 订单号
     * coupon : 优惠卷
     * payTime :
     * orderFlag : 1-已付款 3-已取消
     * cancleTime :
     */
    private Object goodsInfo;
    private int orderType;
    private String datetime;
    private String orderNumber;
    private String coupon;
    private String payTime;
    private int orderFlag;
    private String cancleTime;

    private float moneySum;


    /**
     * Round-trips the payload through JSON so that whatever generic structure it holds becomes a
     * new typed object: orderType 0 yields a VipPackageBean, 1 a MediaBean, and any other value
     * returns the stored Object unchanged. The orderType current at call time decides, so it may
     * be set before or after goodsInfo. Each typed result is a fresh bean, so edits to it are not
     * written back to goodsInfo.
     */
    public Object getGoodsInfo() {
        Gson gson = new Gson();
        String json = gson.toJson(goodsInfo);

        if (orderType == 0)
            return gson.fromJson(json, VipPackageBean.class);
        else if (orderType == 1)
            return gson.fromJson(json, MediaBean.class);

        return goodsInfo;
    }

    public void setGoodsInfo(Object goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public void setOrderNumber(String order_number) {
        this.orderNumber = order_number;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public void setPayTime(String pay_time) {
        this.payTime = pay_time;
    }

    public void setOrderFlag(int order_flag) {
        this.orderFlag = order_flag;
    }

    public void setCancleTime(String cancle_time) {
        this.cancleTime = cancle_time;
    }

    public int getOrderType() {
        return orderType;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getCoupon() {
        return coupon;
    }

    public String getPayTime() {
        return payTime;
    }

    public int getOrderFlag() {
        return orderFlag;
    }

    public String getCancleTime() {
        return cancleTime;
    }

    public float getMoneySum() {
        return moneySum;
    }

    public void setMoneySum(float moneySum) {
        this.moneySum = moneySum;
    }
}
