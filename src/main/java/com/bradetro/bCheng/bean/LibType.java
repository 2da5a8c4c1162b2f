package com.bradetro.bCheng.bean;

import java.io.Serializable;

/**
 * Holds only a tagId integer, read through getTagId.
 */
public class LibType implements Serializable {
    private int tagId;

    public int getTagId() {
        return tagId;
    }
}
