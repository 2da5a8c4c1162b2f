package com.bradetro.bCheng.bean;

import java.io.Serializable;

/**
 * Holds a single name, read through getName.
 */
public class HLiveChannelBean implements Serializable {
    private String name;

    public String getName() {
        return name;
    }
}
