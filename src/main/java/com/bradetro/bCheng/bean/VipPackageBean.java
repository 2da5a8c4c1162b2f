/*
 * Serializable holder for a priced package: its id, description and price are read-only, and the
 * select flag can be switched by callers.
 */
package com.bradetro.bCheng.bean;

import java.io.Serializable;

public class VipPackageBean implements Serializable {
    private int priceId;
    private String description;
    private double price;
    /**
     * This is the only field with a setter, and nothing in this class keeps more than one package
     * from being selected.
     */
    private boolean select;

    public int getPriceId() {
        return priceId;
    }

    public String getDescription() {
        return description;
    }

    public double getPrice() {
        return price;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
