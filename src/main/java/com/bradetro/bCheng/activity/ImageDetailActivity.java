/*
 * Loads the image at the MediaBean's file url into the photo view with Glide, tied to this
 * activity. The back button on screen then acts like the system back key.
 */
package com.bradetro.bCheng.activity;

import android.view.View;
import android.widget.ImageView;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.bean.MediaBean;
import com.bumptech.glide.Glide;

/**
 * 图片详情：可缩放地显示 MediaBean 的图片
 */
public class ImageDetailActivity extends BaseActivity<MediaBean> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image;
    }

    @Override
    protected void initData() {
        super.initData();
        Glide.with(mActivity).load(mData.getFileUrl()).into((ImageView) findViewById(R.id.photo_view));
        findViewById(R.id.left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
