/*
 * Shows NewsBean items in one row layout, each with a center-cropped preview image, a title and a
 * play marker. The base adapter gets the view type, layout and holder from the three overrides,
 * and ViewHolder.onBind fills each row. The context passed to the constructor is read only in
 * onBind to size the preview, and it must be an Activity.
 */
package com.bradetro.bCheng.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.bean.NewsBean;
import com.bradetro.bCheng.utils.UIUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class ShortVideoAdapter extends BaseRecAdapter<NewsBean> {

    private Context context;

    public ShortVideoAdapter(Context context, List<NewsBean> mDatas, AdapterListener<NewsBean> listener) {
        super(mDatas, listener);
        this.context = context;
    }

    @Override
    protected BaseHolder<NewsBean> onCreatViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    protected int getItemViewType(int position, NewsBean data) {
        // Every item has type 0, so getLayoutByType and onCreatViewHolder ignore their type
        // argument.
        return 0;
    }

    @Override
    protected int getLayoutByType(int type) {
        return R.layout.short_video_item;
    }

    class ViewHolder extends BaseHolder<NewsBean> {
        @BindView(R.id.icon)
        ImageView pre;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.iv_is_play)
        ImageView mIvIsPlay;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, NewsBean data) {

            Glide.with(mContext).load(data.getPicsrc()).apply(new RequestOptions().transform(new CenterCrop())).into(pre);

            // The else branch clears any text that an earlier bind of this holder may have set.
            if (!TextUtils.isEmpty(data.getTitle())){
                mTvContent.setText(data.getTitle());
            }else {
                mTvContent.setText("");
            }

            // The preview is a quarter of the screen width tall
            Activity activity = (Activity) context;
            // The cast above throws ClassCastException if the constructor got a context that is
            // not an Activity. Integer division truncates: a width of 1080 gives a height of 270,
            // and so does a width of 1081.
            ViewGroup.LayoutParams layoutParams = pre.getLayoutParams();
            layoutParams.height = UIUtils.getWidth(activity) / 4;
            pre.setLayoutParams(layoutParams);

            // Only articleType 3 shows the play marker. Any other value hides it with GONE, which
            // also removes its space from the row.
            if (3 == data.getArticleType()){
                mIvIsPlay.setVisibility(View.VISIBLE);
            }else {
                mIvIsPlay.setVisibility(View.GONE);
            }
        }
    }
}
