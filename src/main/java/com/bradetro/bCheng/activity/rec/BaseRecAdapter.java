/*
 * Base for RecyclerView adapters. Subclasses supply the layout for each view type, the holder and
 * each item's view type. onCreateViewHolder inflates the row, makes the adapter the click and
 * long-click listener and stores the holder in the row's tag. The two click handlers read that tag
 * to report the holder's current position to mListener. The holder's callback is also set to the
 * adapter, so BaseHolder.updateData ends in update, which swaps the item in place. The add, clear
 * and replace helpers change mDataList and notify this adapter.
 */
package com.bradetro.bCheng.activity.rec;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.adapter.fresh.RefreshAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public abstract class BaseRecAdapter<T> extends RecyclerView.Adapter<BaseRecAdapter.BaseHolder<T>>
        implements View.OnClickListener, View.OnLongClickListener,AdapterCallback<T> {

    //上下文
    public Context mContext;
    //数据集合
    public List<T> mDataList;
    //点击事件监听器
    public AdapterListener<T> mListener;
    /**
     * remove notifies through this adapter, not through this one, so it must be set before remove
     * is called.
     */
    protected RefreshAdapter refreshWrapAdapter;

    /**
     * 全局设置显示和隐藏的方法
     *
     * @param isShow
     * @param descriptionTextView
     */
    public void setVisibility(boolean isShow, View descriptionTextView) {
        // This always installs new RecyclerView.LayoutParams, so margins set earlier are dropped.
        // Hiding also shrinks the view to 0x0, so it takes no space even inside a RecyclerView
        // row.
        RecyclerView.LayoutParams layoutPara = new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        if (isShow) {
            layoutPara.height = RecyclerView.LayoutParams.WRAP_CONTENT;
            layoutPara.width = RecyclerView.LayoutParams.MATCH_PARENT;
            descriptionTextView.setVisibility(View.VISIBLE);
        } else {
            layoutPara.height = 0;
            layoutPara.width = 0;
            descriptionTextView.setVisibility(View.GONE);
        }
        descriptionTextView.setLayoutParams(layoutPara);
    }

    public RefreshAdapter getRefreshWrapAdapter() {
        return refreshWrapAdapter;
    }

    public void setRefreshWrapAdapter(RefreshAdapter refreshWrapAdapter) {
        this.refreshWrapAdapter = refreshWrapAdapter;
    }

    public BaseRecAdapter() {
        this(null);
    }

    public BaseRecAdapter(AdapterListener<T> listener) {
        this(new ArrayList<T>(), listener);
    }

    /**
     * The list is kept by reference, so the add, remove and clear helpers change the caller's
     * list.
     */
    public BaseRecAdapter(List<T> mDataList, AdapterListener<T> listener) {
        this.mDataList = mDataList;
        mListener = listener;
    }

    @Override
    public BaseHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is refreshed from the parent each time a holder is created, so it is null
        // until the first holder exists.
        mContext = parent.getContext();
        View root = LayoutInflater.from(mContext).inflate(getLayoutByType(viewType), parent, false);
        BaseHolder<T> mHolder=onCreatViewHolder(root,viewType);
        root.setOnClickListener(this);
        root.setOnLongClickListener(this);
        //Tag绑定
        root.setTag(R.id.tag_recycler_holder, mHolder);
        // This unbinder replaces the one set in the BaseHolder constructor.
        mHolder.unbinder= ButterKnife.bind(mHolder,root);
        mHolder.callback=this;
        return mHolder;
    }

    //实现类的onCreatViewHolder
    protected abstract BaseRecAdapter.BaseHolder<T> onCreatViewHolder(View view, int type);

    //给我们一个布局文件,用于我们创建VIewHolder,实现类的getLayoutByType
    protected abstract int getLayoutByType(int viewType);

    @Override
    public void onBindViewHolder(BaseRecAdapter.BaseHolder<T> holder, int position) {
        //获取数据源中的数据，绑定数据
        T data = mDataList.get(position);
        // bind calls onBind before setting mData, so inside onBind mData still holds the
        // previously bound item, or null on first use.
        holder.bind(position, data);
    }

    @Override
    public int getItemCount() {
        //返回绑定数据的长度
        return mDataList != null ? mDataList.size() : 0;
    }

    public List<T> getItems() {
        return mDataList;
    }

    @Override
    public int getItemViewType(int position) {
        return getItemViewType(position, mDataList.get(position));
    }

    protected abstract int getItemViewType(int position, T t);

    @Override
    public void onClick(View view) {
        //强转
        BaseRecAdapter.BaseHolder<T> holder = (BaseHolder<T>) view.getTag(R.id.tag_recycler_holder);
        if (mListener != null) {
            // The position is read at click time, so it reflects inserts and removals made since
            // binding. It can be RecyclerView.NO_POSITION while an update is pending.
            int pos = holder.getAdapterPosition();
            mListener.onItemClick(holder, pos);
        }
    }

    @Override
    public boolean onLongClick(View view) {
        BaseHolder<T> holder = (BaseHolder<T>) view.getTag(R.id.tag_recycler_holder);
        if (mListener != null) {
            int pos = holder.getAdapterPosition();
            mListener.onItemLongClick(holder, pos);
        }
        // The long press is consumed only when a listener exists.
        return mListener != null;
    }

    //点击的回调接口
    public void setListener(AdapterListener<T> mListener) {
        this.mListener = mListener;
    }

    public void remove(int index) {
        mDataList.remove(index);
        getRefreshWrapAdapter().notifyItemRemoved(index);
    }

    public void add(T data) {
        mDataList.add(data);
        // Only the appended index is announced. A list of 3 notifies position 3.
        notifyItemInserted(mDataList.size() - 1);
    }

    public void add(T... dataList) {
        if (dataList != null && dataList.length > 0) {
            // The start is taken before adding: 5 items plus 3 new ones gives
            // notifyItemRangeInserted(5, 3). A null or empty argument changes nothing.
            int startPos = mDataList.size();
            Collections.addAll(mDataList, dataList);
            notifyItemRangeInserted(startPos, dataList.length);
        }
    }

    public void add(Collection<T> dataList) {
        if (dataList != null && dataList.size() > 0) {
            int startPos = mDataList.size();
            mDataList.addAll(dataList);
            notifyItemRangeInserted(startPos, dataList.size());
        }
    }

    public void clear() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    public void replace(Collection<T> dataList) {
        mDataList.clear();
        // The old items are cleared even when the new collection is null or empty.
        if (dataList == null || dataList.size() == 0) {
            notifyDataSetChanged();
            return;
        }
        mDataList.addAll(dataList);
        notifyDataSetChanged();
    }

    @Override
    public void update(T data, BaseHolder<T> holder) {
        //当列表发生了改变的时候：通过getAdapterPosition获得当前的Viewholder的坐标
        //注意getAdapterPosition和getLayoutPosition的区别
        int pos = holder.getAdapterPosition();
        // A negative position means the holder is not in the adapter, so nothing is replaced.
        // Otherwise remove and then add at the same index swaps the item in place: pos 2 stays pos
        // 2.
        if (pos >= 0) {
            mDataList.remove(pos);
            mDataList.add(pos, data);
            //通知结构更新
            notifyItemChanged(pos);
        }
    }

    //点击事件的监听器
    public interface AdapterListener<T> {
        void onItemClick(BaseRecAdapter.BaseHolder<T> holder, int pos);

        void onItemLongClick(BaseRecAdapter.BaseHolder<T> holder, int pos);
    }

    //ViewHolder的基类
    public abstract static class BaseHolder<T> extends RecyclerView.ViewHolder {
        protected T mData;
        /**
         * This is set only in onCreateViewHolder. While it is null, updateData does nothing.
         */
        private AdapterCallback<T> callback;
        private Unbinder unbinder;

        public BaseHolder(View itemView) {
            super(itemView);
            unbinder = ButterKnife.bind(itemView);
        }

        void bind(int pos, T dataMode) {
            onBind(pos, dataMode);
            mData = dataMode;
        }

        protected abstract void onBind(int pos, T dataMode);

        /**
         * 状态改变时的回调
         * @param data 数据
         */
        public void updateData(T data) {
            if (this.callback != null) {
                this.callback.update(data, this);
            }
        }
    }
}
