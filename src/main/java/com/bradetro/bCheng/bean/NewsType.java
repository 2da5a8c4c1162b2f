package com.bradetro.bCheng.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Group of NewsTypeBean entries with an int type. name has a setter but no getter, and the list is
 * typed as ArrayList.
 */
public class NewsType implements Serializable {
    private int type;
    private String name;
    private ArrayList<NewsTypeBean> list;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<NewsTypeBean> getList() {
        return list;
    }

    public void setList(ArrayList<NewsTypeBean> list) {
        this.list = list;
    }
}
