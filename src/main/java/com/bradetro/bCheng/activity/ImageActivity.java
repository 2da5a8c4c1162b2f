/*
 * Shows the File passed in as mData in a zoomable PhotoView, loaded through Glide, and closes
 * through the left_back view, which acts like the back key.
 */
package com.bradetro.bCheng.activity;

import android.view.View;

import com.bradetro.bCheng.R;
import com.bumptech.glide.Glide;

import java.io.File;

import butterknife.BindView;
import butterknife.OnClick;
import uk.co.senab.photoview.PhotoView;

public class ImageActivity extends BaseActivity<File> {

    @BindView(R.id.photo_view)
    PhotoView photoView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image;
    }

    @Override
    protected void initData() {
        super.initData();
        Glide.with(mActivity).load(mData).into(photoView);
    }

    @OnClick(R.id.left_back)
    public void onViewClicked(View view) {
        // Only left_back is bound to this handler, so the switch has one case, which behaves as a
        // back press.
        switch (view.getId()) {
            case R.id.left_back:
                onBackPressed();
                break;
        }
    }
}
