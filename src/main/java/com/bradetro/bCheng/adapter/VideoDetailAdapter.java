/*
 * Lists MediaBean items in rows of one type, each with a thumbnail, a title, and a line with the
 * creation time and the click count. BaseRecAdapter gets the layout and a new ViewHolder from this
 * adapter. The holder's onBind copies the bean's fields into the views and hands the snapshot URL
 * to Glide.
 */
package com.bradetro.bCheng.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.bean.MediaBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import butterknife.BindView;

public class VideoDetailAdapter extends BaseRecAdapter<MediaBean> {

    public VideoDetailAdapter(List<MediaBean> datas, AdapterListener<MediaBean> listener) {
        super(datas, listener);
    }

    @Override
    protected BaseHolder<MediaBean> onCreatViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    /**
     * 获取条目的布局id
     *
     * @param viewType 类型
     * @return 布局id
     */
    @Override
    protected int getLayoutByType(int viewType) {
        return R.layout.video_detail_item;
    }

    /**
     * 条目类型
     */
    @Override
    protected int getItemViewType(int position, MediaBean mediaBean) {
        // There is only one view type, so getLayoutByType and onCreatViewHolder ignore viewType.
        return 0;
    }

    class ViewHolder extends BaseHolder<MediaBean> {
        @BindView(R.id.icon)
        ImageView mIcon;
        @BindView(R.id.title)
        TextView mTitle;
        @BindView(R.id.info)
        TextView mInfo;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int i, MediaBean media) {
            mTitle.setText(media.getTitle());
            // With create time "T" and click count 12 this shows "T  浏览12". %d needs an integral
            // value, so getClickNum must return a whole-number type or format throws.
            mInfo.setText(String.format("%s  浏览%d",media.getCreateTime(),media.getClickNum()));
            // Glide decodes the snapshot as a bitmap, crops it to fill mIcon and ties the request
            // to mContext. Loading into a recycled mIcon replaces whatever request was still
            // pending for that view.
            Glide.with(mContext)
                    .asBitmap()
                    .apply(new RequestOptions().centerCrop())
                    .load(media.getSnapshotUrl())
                    .into(mIcon);
        }
    }
}
