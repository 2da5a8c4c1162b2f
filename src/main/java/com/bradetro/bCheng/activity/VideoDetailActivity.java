/*
 * Shows one MediaBean's title and description and starts playing its video as soon as initData
 * runs. Playback is paused whenever the activity pauses.
 */
package com.bradetro.bCheng.activity;

import android.text.TextUtils;
import android.widget.TextView;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.bean.MediaBean;
import com.bradetro.bCheng.views.LiveVideo;

/**
 * 视频详情：播放 MediaBean 的视频
 */
public class VideoDetailActivity extends BaseActivity<MediaBean> {
    private LiveVideo mVideo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_detail;
    }

    @Override
    protected void initData() {
        super.initData();
        initTop(mData.getTitle());
        ((TextView) findViewById(R.id.des)).setText(mData.getDescription());
        mVideo = findViewById(R.id.video);
        // A non-empty videoLink wins; when it is null or empty the file URL is played instead.
        String url = TextUtils.isEmpty(mData.getVideoLink()) ? mData.getFileUrl() : mData.getVideoLink();
        mVideo.setUp(url, false, mData.getTitle());
        mVideo.startPlayLogic();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwards the pause to the player; mVideo is only assigned in initData, so that must have
        // run before the first pause.
        mVideo.onPause();
    }
}
