/*
 * Binds MediaBean rows into copy_item with one view type; each holder finds its three views when
 * created and fills them on every bind.
 */
package com.bradetro.bCheng.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.bean.MediaBean;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Copyright media rows (copy_item): snapshot, title and description. The text and video lists use
 * the same rows.
 */
public class CopyImgAdapter extends BaseRecAdapter<MediaBean> {

    public CopyImgAdapter(List<MediaBean> list, AdapterListener<MediaBean> listener) {
        super(list, listener);
    }

    @Override
    protected BaseHolder<MediaBean> onCreatViewHolder(View view, int type) {
        return new ViewHolder(view);
    }

    @Override
    protected int getLayoutByType(int viewType) {
        return R.layout.copy_item;
    }

    @Override
    protected int getItemViewType(int position, MediaBean mediaBean) {
        // Always 0, so getLayoutByType ignores its argument and every row uses copy_item.
        return 0;
    }

    /**
     * The holder caches its views at creation, so onBind only sets text and starts the image load.
     */
    class ViewHolder extends BaseHolder<MediaBean> {
        TextView title;
        TextView des;
        ImageView icon;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            des = itemView.findViewById(R.id.des);
            icon = itemView.findViewById(R.id.icon);
        }

        @Override
        protected void onBind(int pos, MediaBean item) {
            title.setText(item.getTitle());
            des.setText(item.getDescription());
            // Uses the row view's own context for Glide; the snapshot is loaded with no crop, and
            // a new load on a recycled row replaces the earlier one.
            Glide.with(itemView.getContext()).load(item.getSnapshotUrl()).into(icon);
        }
    }
}
