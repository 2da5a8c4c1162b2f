package com.bradetro.bCheng.bean;

import java.io.Serializable;

/**
 * Reply holding an int result and a count in num, both read-only.
 */
public class ReadNumBean implements Serializable {
    private int result;
    private int num;

    public int getResult() {
        return result;
    }

    public int getNum() {
        return num;
    }
}
