/*
 * Titles the screen with the lesson's title, then puts the info fragment and the related-video
 * fragment into their two containers in one transaction, on first creation only.
 */
package com.bradetro.bCheng.activity;

import android.os.Bundle;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.bean.MediaBean;
import com.bradetro.bCheng.fragment.LessonInfoFragment;
import com.bradetro.bCheng.fragment.LessonRelativeFragment;

/**
 * A lesson video (data = MediaBean): the video page (LessonInfoFragment) above its related videos
 * (LessonRelativeFragment), both given the MediaBean as "data".
 */
public class LessonDetailActivity extends BaseActivity<MediaBean> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lesson_detail;
    }

    @Override
    protected void initData() {
        super.initData();
        initTop(mData.getTitle());
        // One Bundle is shared by both fragments, and it holds only the MediaBean under "data".
        Bundle args = new Bundle();
        args.putSerializable("data", mData);
        LessonInfoFragment info = new LessonInfoFragment();
        info.setArguments(args);
        LessonRelativeFragment relative = new LessonRelativeFragment();
        relative.setArguments(args);
        // Checking only the info container also guards the related fragment, since both are added
        // in the same transaction. After a restore, neither is added again.
        if (getSupportFragmentManager().findFragmentById(R.id.info) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.info, info).add(R.id.relative, relative).commit();
        }
    }
}
