package com.bradetro.bCheng.bean;

import java.io.Serializable;

/**
 * Immutable menu entry pairing an int icon with a name, both fixed by the constructor and exposed
 * only through getters.
 */
public class MenuType implements Serializable {
    private int icon;
    private String name;

    public MenuType(int icon, String name) {
        this.icon = icon;
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}
