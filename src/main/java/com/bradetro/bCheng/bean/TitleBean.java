package com.bradetro.bCheng.bean;

import java.io.Serializable;

/**
 * Holds a name and an int icon, both fixed by the constructor. Only name has a getter, so icon is
 * never read through this class.
 */
public class TitleBean implements Serializable {
    private String name;
    private int icon;

    public TitleBean(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }
}
