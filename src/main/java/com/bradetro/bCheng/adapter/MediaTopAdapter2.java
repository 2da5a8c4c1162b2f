/*
 * Shows Bloger items as rows of one layout, each with the item's title and a circle-cropped icon.
 * It has a single view type, its layout and a ViewHolder whose onBind fills the two views bound by
 * MediaTopAdapter2$ViewHolder_ViewBinding.
 */
package com.bradetro.bCheng.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.bean.Bloger;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class MediaTopAdapter2 extends BaseRecAdapter<Bloger> {


    public MediaTopAdapter2(List<Bloger> dataList, AdapterListener<Bloger> listener) {
        super(dataList, listener);
    }

    @Override
    protected int getItemViewType(int position, Bloger newsBean) {
        // Every position uses type 0, so all rows share media_top_item2.
        return 0;
    }

    @Override
    protected int getLayoutByType(int viewType) {
        return R.layout.media_top_item2;
    }

    @Override
    protected BaseHolder<Bloger> onCreatViewHolder(View view, int viewType) {

        return new ViewHolder(view);

    }


    class ViewHolder extends BaseHolder<Bloger> {

        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.name)
        TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, Bloger bean) {

            // The title is set before the image load starts, so the text shows while the icon is
            // still loading.
            name.setText(bean.getTitle());



            // CircleCrop trims the loaded showicon image to a circle, and loading into icon
            // replaces any image left from the row's previous item.
            Glide.with(mContext)

                    .load(bean.getShowicon())
                    .apply(new RequestOptions().transform(new CircleCrop()))
                    .into(icon);

        }
    }

}
