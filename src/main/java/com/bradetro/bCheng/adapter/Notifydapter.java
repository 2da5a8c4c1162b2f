/*
 * Lists NotifyBean items in the ad_auto_item layout, with one holder kind for every row. Each bind
 * shows the item's title and loads the image at the item's link into pre, center-cropped to fill
 * the view.
 */
package com.bradetro.bCheng.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.bean.NotifyBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class Notifydapter extends BaseRecAdapter<NotifyBean> {

    public Notifydapter(List<NotifyBean> data, AdapterListener<NotifyBean> adapterListener) {
        super(data, adapterListener);
    }

    @Override
    protected BaseHolder<NotifyBean> onCreatViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    protected int getItemViewType(int position, NotifyBean notifyBean) {
        // A single type 0 means every row is created with ViewHolder and the same layout.
        return 0;
    }

    @Override
    protected int getLayoutByType(int viewType) {
        return R.layout.ad_auto_item;
    }

    class ViewHolder extends BaseHolder<NotifyBean> {

        TextView mTitle;
        ImageView pre;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, NotifyBean item) {
            mTitle.setText(item.getTitle());
            // Here getLink() serves as the image source. Glide loads it asynchronously, so the
            // picture may appear after onBind has returned.
            Glide.with(mContext).load(item.getLink()).apply(new RequestOptions().centerCrop()).into(pre);
        }
    }
}
