/*
 * Read-only holder of a numeric id and an isExamine integer flag.
 */
package com.bradetro.bCheng.bean;

import java.io.Serializable;

public class BCMediaBean implements Serializable {
    private int id;
    private int isExamine;

    public int getId() {
        return id;
    }

    public int getIsExamine() {
        return isExamine;
    }
}
