/*
 * Read-only help entry holding type codes, title, picture, datetime, district, address, phone,
 * content, name and a User. Only displayType has a setter, so callers can change how an item is
 * shown after parsing.
 */
package com.bradetro.bCheng.bean;

import java.io.Serializable;

public class HelpBean implements Serializable {
    private int type;
    private int displayType;
    private String title;
    private String picsrc;
    private String datetime;
    private String district;
    private String address;
    private String phone;
    private String content;
    private String name;
    private User user;

    public int getType() {
        return type;
    }

    public int getDisplayType() {
        return displayType;
    }

    /**
     * type stays as parsed while displayType can be reassigned, because the two are separate
     * fields.
     */
    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public String getTitle() {
        return title;
    }

    public String getPicsrc() {
        return picsrc;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public String getContent() {
        return content;
    }

    public String getName() {
        return name;
    }

    public User getUser() {
        return user;
    }
}
