package com.bradetro.bCheng.manager;

/**
 * Holds the community-help list filters shared by its tabs: type (0 all, 1 service, 2 help) and
 * statu (the state tab).
 */
public class CommTypeMannager {
    private static final CommTypeMannager INSTANCE = new CommTypeMannager();
    private int type;
    private int statu;

    public static CommTypeMannager getInstance() {
        return INSTANCE;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatu() {
        return statu;
    }

    public void setStatu(int statu) {
        this.statu = statu;
    }
}
