package com.bradetro.bCheng.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Wraps a list of GiftBean entries, and getList returns null until the field is filled.
 */
public class GiftResultBean implements Serializable {
    private List<GiftBean> list;

    public List<GiftBean> getList() {
        return list;
    }
}
