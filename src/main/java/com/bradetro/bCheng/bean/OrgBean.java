package com.bradetro.bCheng.bean;

import java.io.Serializable;

/**
 * Read-only pair of an acceptId integer and a name.
 */
public class OrgBean implements Serializable {
    private int acceptId;
    private String name;

    public int getAcceptId() {
        return acceptId;
    }

    public String getName() {
        return name;
    }
}
