/*
 * Empty implementations of both listener callbacks, so a subclass overrides only the one it needs.
 */
package com.bradetro.bCheng.activity.rec;

/**
 * 点击事件的监听的实现类
 * 可通过实现这个类或者实现接口BaseRecAdapter.AdapterListener
 */
public class AdapterListenerImp<T> implements BaseRecAdapter.AdapterListener<T> {

    @Override
    public void onItemClick(BaseRecAdapter.BaseHolder<T> holder, int position) {
    }

    @Override
    public void onItemLongClick(BaseRecAdapter.BaseHolder<T> holder, int position) {
    }
}
