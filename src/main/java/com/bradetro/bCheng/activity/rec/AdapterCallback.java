package com.bradetro.bCheng.activity.rec;

/**
 * 通过ViewHolder的回调
 */
public interface AdapterCallback<T> {
    /**
     * 更新数据的具体方法
     * @param data 新数据
     * @param holder RecyclerView.ViewHolder
     */
    void update(T data, BaseRecAdapter.BaseHolder<T> holder);
}
