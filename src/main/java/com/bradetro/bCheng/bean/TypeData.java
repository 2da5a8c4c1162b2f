package com.bradetro.bCheng.bean;

import java.io.Serializable;

/**
 * General wrapper that pairs an int type with untyped data and extraData objects, which readers
 * must cast to whatever the type calls for.
 */
public class TypeData implements Serializable {
    /**
     * The field is public as well as having accessors, so code can change it directly without the
     * setter.
     */
    public int type;
    private Object data;
    private Object extraData;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public Object getExtraData() {
        return extraData;
    }

    public void setExtraData(Object extraData) {
        this.extraData = extraData;
    }
}
