package com.bradetro.bCheng.bean;

import java.io.Serializable;

/**
 * Holds a single url string, read through getUrl.
 */
public class RealNet implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }
}
