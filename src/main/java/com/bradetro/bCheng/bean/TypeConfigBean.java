package com.bradetro.bCheng.bean;

import java.io.Serializable;

/**
 * Holds a single int type, read through getType.
 */
public class TypeConfigBean implements Serializable {
    private int type;

    public int getType() {
        return type;
    }
}
