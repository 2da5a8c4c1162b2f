/*
 * Screen that passes the earn_score string to initTop and inflates activity_score_get, adding
 * nothing else to the base activity.
 */
package com.bradetro.bCheng.activity;

import com.bradetro.bCheng.R;

/**
 * 获取积分
 */
public class ScoreGetActivity extends BaseActivity {
    @Override
    protected void initData() {
        super.initData();
        initTop(getString(R.string.earn_score));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_score_get;
    }
}
