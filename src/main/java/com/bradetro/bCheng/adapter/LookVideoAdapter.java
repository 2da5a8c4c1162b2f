/*
 * Lists NewsBean items as video rows that all share one layout and one holder, since
 * getItemViewType always returns 0 and getLayoutByType always returns adapter_look_video. Each row
 * shows a center-cropped picture, a title, a time, source text and a play icon for articleType 3.
 * Tapping the row's ConstraintLayout opens WebVideoActivity with that item through
 * BaseActivity.startActivityWithData.
 */
package com.bradetro.bCheng.adapter;

import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.BaseActivity;
import com.bradetro.bCheng.activity.WebVideoActivity;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.bean.NewsBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class LookVideoAdapter extends BaseRecAdapter<NewsBean> {


    public LookVideoAdapter(List<NewsBean> array) {
        // Passes null as the adapter listener; row taps are handled by the holder's own listener
        // on cl.
        super(array, null);
    }

    @Override
    protected int getLayoutByType(int viewType) {

            return R.layout.adapter_look_video;

    }

    @Override
    protected BaseHolder<NewsBean> onCreatViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    protected int getItemViewType(int position, NewsBean item) {
        return 0;
    }


    class ViewHolder extends BaseHolder<NewsBean>{
        @BindView(R.id.icon)
        ImageView pre;
        @BindView(R.id.icon_play)
        ImageView ivPlay;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.author)
        TextView author;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.cl)
        ConstraintLayout cl;

        public ViewHolder(View itemView) {
            super(itemView);

        }

        @Override
        protected void onBind(int position, NewsBean item) {
            // 设置图片
            Glide.with(mContext)
                    .load(item.getPicsrc())
                    .apply(new RequestOptions().transform(new CenterCrop()))
                    .into(pre);

            // Null or empty strings become "", so a recycled row drops the previous item's text.
            if (!TextUtils.isEmpty(item.getTitle())){
                title.setText(item.getTitle());
            }else {
                title.setText("");
            }
            if (!TextUtils.isEmpty(item.getDatetime())){
                time.setText(item.getDatetime());
            }else {
                time.setText("");
            }
            if (!TextUtils.isEmpty(item.getLy())){
                author.setText(item.getLy());
            }else {
                author.setText("");
            }
            // articleType 3 shows the play icon; any other value hides it with GONE.
            if (3 == item.getArticleType()) {
                ivPlay.setVisibility(View.VISIBLE);
            }else {
                ivPlay.setVisibility(View.GONE);
            }

            // A new listener replaces the old one on every bind, so a tap sends the item bound
            // last to this holder; the cast requires mContext to be a BaseActivity or the tap
            // throws ClassCastException.
            cl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((BaseActivity)mContext).startActivityWithData(item,WebVideoActivity.class);
                }
            });
        }
    }


}
