/*
 * Serializable holder for one vote option. Only num has a setter, so a caller can change it in
 * place, while every other field is read-only.
 */
package com.bradetro.bCheng.bean;

import java.io.Serializable;

public class VoteItembean implements Serializable {
    private int optionId;
    private String bianhao;
    private String name;
    private String photo;
    private int num;
    private String descUrl;

    public int getOptionId() {
        return optionId;
    }

    public String getBianhao() {
        return bianhao;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public int getNum() {
        return num;
    }

    /**
     * This is the only mutator in the class, and it takes any int without checking it.
     */
    public void setNum(int num) {
        this.num = num;
    }

    public String getDescUrl() {
        return descUrl;
    }
}
