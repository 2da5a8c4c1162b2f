/*
 * Shows NewsBean items as rows of one layout, each with the item's title and a centre-cropped
 * picture, and each row two fifths of the screen wide. The overrides give a single view type, its
 * layout, and a ViewHolder whose onBind fills the row from the bean.
 */
package com.bradetro.bCheng.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.bean.NewsBean;
import com.bradetro.bCheng.utils.UIUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.util.List;

public class MediaTopAdapter extends BaseRecAdapter<NewsBean> {


    public MediaTopAdapter(List<NewsBean> dataList, AdapterListener<NewsBean> listener) {
        super(dataList, listener);
    }

    @Override
    protected int getItemViewType(int position, NewsBean newsBean) {
        // Every position uses type 0, so getLayoutByType always receives 0 and returns the same
        // layout.
        return 0;
    }

    @Override
    protected int getLayoutByType(int viewType) {

        return R.layout.media_top_item;
    }

    @Override
    protected BaseHolder<NewsBean> onCreatViewHolder(View view, int viewType) {

        return new ViewHolder(view);

    }


    /**
     * The fields below are filled by MediaTopAdapter$ViewHolder_ViewBinding from the row's ids.
     */
    class ViewHolder extends BaseHolder<NewsBean> {
        @BindView(R.id.ll_parent)
        LinearLayout llParent;
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.name)
        TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, NewsBean bean) {

            // item width is two fifths of the screen width
            ViewGroup.LayoutParams params = llParent.getLayoutParams();
            // Multiplying before dividing keeps a little more precision: a 1078 px screen gives
            // 2156 / 5 = 431, where dividing first would give 215 * 2 = 430. The cast needs
            // mContext to be an Activity.
            params.width = UIUtils.getWidth((Activity) mContext) * 2 / 5;
            llParent.setLayoutParams(params);

            name.setText(bean.getTitle());


            // src must not be null, because contains is called on it next.
            String src = bean.getPicsrc();

            // several pictures are separated by ';', only the first one is shown
            if (src.contains(";")) {
                // For "a.jpg;b.jpg" the split gives ["a.jpg", "b.jpg"], and only element 0 is
                // loaded.
                String mtemp[] = src.split(";");
                Glide.with(mContext).asBitmap().apply(new RequestOptions().centerCrop())
                        .load(mtemp[0]).into(icon);
            } else {

                // Both listener callbacks return false, so Glide still handles the result in its
                // default way and sets the bitmap or the error state on icon.
                Glide.with(mContext).asBitmap().apply(new RequestOptions().centerCrop())

                        .listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {

                                return false;
                            }
                        })
                        .load(bean.getPicsrc())
                        .into(icon);

            }


        }
    }

}
