/*
 * Two callbacks with no arguments and no result, refresh and upload, for implementers to fill in.
 */
package com.bradetro.bCheng.adapter.fresh;

/**
 * 下拉刷新与上拉加载监听
 */
public interface RefreshLoadListener {
    abstract void refresh();

    abstract void upload();
}
