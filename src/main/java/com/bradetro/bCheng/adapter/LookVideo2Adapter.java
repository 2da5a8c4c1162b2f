/*
 * Binds LookVideoBean.InfoBean.DataBean items into the adapter_look_video layout through
 * BaseQuickAdapter, which calls convert for each row with a BaseViewHolder used for view lookups.
 * Each row gets a center-cropped picture, three text fields filled or blanked, and a play icon
 * that only articleType 3 shows.
 */
package com.bradetro.bCheng.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.bean.LookVideoBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class LookVideo2Adapter extends BaseQuickAdapter<LookVideoBean.InfoBean.DataBean, BaseViewHolder> {



    public LookVideo2Adapter(Context context) {
        // Passes the single row layout and null as the initial data.
        super(R.layout.adapter_look_video, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, LookVideoBean.InfoBean.DataBean item) {
        // 设置图片
        ImageView ivPre = helper.getView(R.id.icon);
        Glide.with(mContext)
                .load(item.getPicsrc())
                .apply(new RequestOptions().transform(new CenterCrop()))
                .into(ivPre);

        // Null or empty values are replaced by "", so a recycled row never keeps text from an
        // earlier item.
        if (!TextUtils.isEmpty(item.getTitle())){
            helper.setText(R.id.title,item.getTitle());
        }else {
            helper.setText(R.id.title,"");
        }
        if (!TextUtils.isEmpty(item.getDatetime())){
            helper.setText(R.id.time,item.getDatetime());
        }else {
            helper.setText(R.id.time,"");
        }
        if (!TextUtils.isEmpty(item.getLy())){
            helper.setText(R.id.author,item.getLy());
        }else {
            helper.setText(R.id.author,"");
        }

        // Only articleType 3 shows the play overlay; any other value sets it to GONE, so it takes
        // no space either.
        if (3 == item.getArticleType()) {
            helper.getView(R.id.icon_play).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.icon_play).setVisibility(View.GONE);
        }
    }
}
