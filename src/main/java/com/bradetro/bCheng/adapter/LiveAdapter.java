/*
 * Shows LiveBean items in three row styles chosen by the item's status value. getItemViewType
 * returns that status, and the same number then picks the layout in getLayoutByType and the holder
 * class in onCreatViewHolder, so those two switches must stay matched. Every holder loads
 * getSnapshotUrl with Glide and fills its text views in onBind.
 */
package com.bradetro.bCheng.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.bean.LiveBean;
import com.bradetro.bCheng.utils.UIUtils;
import com.bradetro.bCheng.views.CornerTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class LiveAdapter extends BaseRecAdapter<LiveBean> {

    public LiveAdapter(List<LiveBean> array, AdapterListener<LiveBean> adapterListener) {
        super(array, adapterListener);
    }

    @Override
    protected int getLayoutByType(int viewType) {
        // Example: status 0 gives live_pre_item, 10 gives news_introdution, and 1 or any other
        // value misses both cases and gives live_large_video_item.
        switch (viewType) {
            case 0:
               return R.layout.live_pre_item;
            case 10:
               return R.layout.news_introdution;
        }
        return R.layout.live_large_video_item;
    }

    @Override
    protected BaseHolder<LiveBean> onCreatViewHolder(View view, int viewType) {
        // Must use the same numbers as getLayoutByType, because a holder built on a layout without
        // its ids fails in its view lookups.
        switch (viewType) {
            case 0:
                return new LivePreHolder(view);
            case 10 :
                return new IntroHolder(view);
        }

        return new LiveVideoHolder(view);
    }

    @Override
    protected int getItemViewType(int position, LiveBean item) {
        // The raw status is the view type, so any new status value lands in the video row unless
        // both switches gain a case.
        return item.getStatus();
    }


    class IntroHolder extends BaseHolder<LiveBean>{
        @BindView(R.id.title)
        TextView mTitle;

        @BindView(R.id.icon)
        ImageView mIcon;
        public final int width;

        public IntroHolder(View itemView) {
            super(itemView);
            // Casts the holder's context to Activity, so these rows only work when mContext is an
            // Activity.
            width = UIUtils.getWidth((Activity) mContext);
        }

        @Override
        protected void onBind(int position, LiveBean item) {
            Glide.with(mContext)
                    .load(item.getSnapshotUrl())
                    .apply(new RequestOptions().centerCrop())
                    .into(mIcon);
            mTitle.setText(item.getTitle());
        }
    }

    class LivePreHolder extends BaseHolder<LiveBean>{
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.type)
        ImageView type;
        @BindView(R.id.des)
        TextView des;

        LivePreHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, LiveBean item) {
            title.setText(item.getTitle());
            // Joins the start time and a fixed label with two tab characters.
            des.setText(item.getStartTime()+"\t\t" + "即将开始");
            Glide.with(mContext)
                    .load(item.getSnapshotUrl())
                    .apply(new RequestOptions().transform(new CornerTransform(mContext, 5)))
                    .into(icon);
        }
    }

    class LiveVideoHolder extends BaseHolder<LiveBean>{
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.des)
        TextView des;

        LiveVideoHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, LiveBean item) {
            title.setText(item.getTitle());
            // The else branch resets the color to black, because a recycled holder would otherwise
            // keep the grey of a clicked item.
            if (item.isClick()){
                title.setTextColor(Color.parseColor("#FF7C7C7C"));
            }else {
                title.setTextColor(Color.parseColor("#000000"));
            }
            des.setText("冰城新闻"+ "\t\t"+item.getCreateTime());
            Glide.with(mContext)
                    .load(item.getSnapshotUrl())
                    .apply(new RequestOptions().transform(new CornerTransform(mContext, 10)))
                    .into(icon);
        }
    }
}
