package com.bradetro.bCheng.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Pairs one NewsTypeBean channel with a list of NewsBean items.
 */
public class MarketBean implements Serializable {
    private NewsTypeBean channel;
    private List<NewsBean> list;

    public NewsTypeBean getChannel() {
        return channel;
    }

    public List<NewsBean> getList() {
        return list;
    }
}
