/*
 * Plays a video in an EmptyControlVideo view, passing the launching intent's "data" extra to the
 * player's setUp and starting playback during initData.
 */
package com.bradetro.bCheng.test;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.BaseActivity;
import com.bradetro.bCheng.views.EmptyControlVideo;

public class BroadCastActivity extends BaseActivity {


    @Override
    protected void initData() {
        super.initData();
        String data = getIntent().getStringExtra("data");
        EmptyControlVideo video = findViewById(R.id.video);
        video.setUp(data,false,"");
        video.startPlayLogic();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.broadcast_layout;
    }
}
