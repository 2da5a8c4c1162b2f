/*
 * Serializable holder for update-check data: download URL, version, name, creation time as a long,
 * size as text, and content text. It has only plain getters and setters, with no validation.
 */
package com.bradetro.bCheng.bean;

import java.io.Serializable;

/**
检测更新*/
public class AppBean implements Serializable{
    private String apkUrl;
    /**
     * Starts as an empty string, so getApkVersion returns non-null until it is explicitly set to
     * null. The other string fields start null.
     */
    private String apkVersion ="";
    private String apkName;
    private long createTime;
    private String apkSize;
    private String content;

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public void setApkVersion(String apkVersion) {
        this.apkVersion = apkVersion;
    }

    public void setApkName(String apkName) {
        this.apkName = apkName;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setApkSize(String apkSize) {
        this.apkSize = apkSize;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public String getApkVersion() {
        return apkVersion;
    }

    public String getApkName() {
        return apkName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getApkSize() {
        return apkSize;
    }

    public String getContent() {
        return content;
    }
}
