/*
 * Serializable holder of an app token, an app version and a long time value, exposing get and set
 * for the time only.
 */
package com.bradetro.bCheng.bean;

import java.io.Serializable;

public class SystemBean implements Serializable {

    private String appToken = "";
    private String appVersion = "";
    private long appTime;

    public long getAppTime() {
        return appTime;
    }

    public void setAppTime(long appTime) {
        this.appTime = appTime;
    }


}
