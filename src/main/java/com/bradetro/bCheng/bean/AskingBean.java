/*
 * Read-only holder pairing an integer type code with a name.
 */
package com.bradetro.bCheng.bean;

import java.io.Serializable;

public class AskingBean implements Serializable {
    private int type;
    private String name;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
