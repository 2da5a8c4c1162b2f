/*
 * Wraps another RecyclerView adapter and, while the footer flag is on, appends one extra row at
 * the last index with view type -1. Every other position, view type, holder and binding is passed
 * unchanged to the wrapped adapter. That works because the footer only ever sits after the wrapped
 * items. At bind time the footer shows either a loading image and text or an end image and end
 * text, picked by the no-data flag. When attached, the adapter captures the RecyclerView's layout
 * manager so that the footer can span a whole row in grid and staggered-grid layouts.
 */
package com.bradetro.bCheng.adapter.fresh;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;

/**
 * 包装Adapter，在列表末尾添加FOOT_VIEW，条目监听不用在添加foot的条目中监听
 */
public class RefreshAdapter extends RecyclerView.Adapter {
    /**
     * Positions below this adapter's item count reach it as they are, because the footer is never
     * placed before a wrapped item.
     */
    private RecyclerView.Adapter mAdapter;
    private final LayoutInflater mInflater;
    private boolean isShowFooter;
    private boolean isNoData;
    /**
     * Footer view type. The wrapped adapter must not return -1 for its own rows, or the span
     * lookup and onCreateViewHolder would treat those rows as the footer.
     */
    private final static int TYPRY_FOOT = -1;
    /**
     * Null or empty means the bind step uses its default end text.
     */
    private String endText;
    /**
     * Null until onAttachedToRecyclerView runs, and onViewAttachedToWindow reads it from here.
     */
    public RecyclerView.LayoutManager layoutManager;

    /**
     * @param context      调用该控件的context
     * @param mAdapter     要展示的Adapter
     * @param isShowFooter 是否显示底部加载条目
     * @param isNoData     判断是否到达最底端，即无需更多数据
     */
    public RefreshAdapter(Context context, BaseRecAdapter mAdapter, boolean isShowFooter, boolean isNoData) {
        // This constructor leaves endText null, so the footer always falls back to the default end
        // text.
        this.mAdapter = mAdapter;
        this.isShowFooter = isShowFooter;
        this.isNoData = isNoData;
        this.mInflater = LayoutInflater.from(context);
    }


    public RefreshAdapter(Context context, BaseRecAdapter mAdapter, boolean isShowFooter, boolean isNoData, String endText) {
        this.mAdapter = mAdapter;
        this.isShowFooter = isShowFooter;
        this.isNoData = isNoData;
        this.endText = endText;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        layoutManager = recyclerView.getLayoutManager();
        // In a grid, the footer position gets the full span count and every other position gets 1.
        // For example, with 3 spans the footer fills a row by itself. This replaces any span
        // lookup set on the manager earlier.
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager manager = (GridLayoutManager) layoutManager;
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == TYPRY_FOOT ? manager.getSpanCount() : 1;
                }
            });
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            ((StaggeredGridLayoutManager) layoutManager).setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {// 瀑布流中footview占满整行
        super.onViewAttachedToWindow(holder);
        final RecyclerView.LayoutManager layoutManager = this.layoutManager;
        // A staggered grid has no span lookup, so the footer is widened instead by marking its own
        // layout params full-span each time it attaches.
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) layoutManager;
            if (holder.getItemViewType() == TYPRY_FOOT) {
                ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
                if (layoutParams != null && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                    ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // The footer inflates recycler_foot without attaching it to the parent, and every other
        // type is created by the wrapped adapter.
        if (viewType != TYPRY_FOOT) {
            holder = mAdapter.onCreateViewHolder(parent, viewType);
        } else {
            View view = mInflater.inflate(R.layout.recycler_foot, parent, false);
            holder = new FooterHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Chooses the footer by holder class, not by position, so a wrapped holder at the last
        // index is still bound by the wrapped adapter.
        if ((holder instanceof FooterHolder)) {
            String finalText = !TextUtils.isEmpty(endText) ? endText : "我是有底线的";
            FooterHolder footer = (FooterHolder) holder;
            // The flag is read on every bind, so the notifyDataSetChanged in setNoData switches
            // the footer between loading and end state.
            footer.pro.setImageResource(isNoData ? R.drawable.deathline : R.drawable.loading);
            footer.text.setText(isNoData ? finalText : "小冰努力加载中");
        } else {
            mAdapter.onBindViewHolder(holder, position);
        }
    }


    @Override
    public int getItemCount() {
        // With 10 wrapped items and the footer on, the count is 11 and the footer takes index 10.
        return isShowFooter ? mAdapter.getItemCount() + 1 : mAdapter.getItemCount();// 是否有额外的view参与
    }

    @Override
    public int getItemViewType(int position) {// 设定能容纳adapter外的view，必须加上，否则无效
        // Only the last index is the footer. With 10 wrapped items, position 10 returns -1 and
        // positions 0-9 are delegated. With an empty wrapped adapter, the footer alone sits at
        // position 0.
        if (isShowFooter && position + 1 == getItemCount()) {
            return TYPRY_FOOT;
        }
        return mAdapter.getItemViewType(position);
    }

    /** 开启是否具有底部加载数据的状态**/
    public void setShowFooter(boolean isShowFooter) {
        this.isShowFooter = isShowFooter;
        // A full refresh is needed because the item count changes by one.
        notifyDataSetChanged();
    }

    /** 设置是否处于最底端，即无需更多数据**/
    public void setNoData(boolean isNoData) {
        // Only the footer's look depends on this flag, but the full refresh rebinds every row.
        this.isNoData = isNoData;
        notifyDataSetChanged();
    }

    /**
     * Looks up the footer's image and text views once, when the holder is created.
     */
    static class FooterHolder extends RecyclerView.ViewHolder {
        ImageView pro;
        TextView text;

        public FooterHolder(View view) {
            super(view);
            pro = (ImageView) view.findViewById(R.id.foot_pro);
            text = (TextView) view.findViewById(R.id.foot_text);
        }
    }


}
