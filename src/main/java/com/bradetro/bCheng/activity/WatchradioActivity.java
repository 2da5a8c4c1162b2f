/*
 * Activity that shows its own layout and sets a fixed title through the base class's top bar.
 */
package com.bradetro.bCheng.activity;

import com.bradetro.bCheng.R;

public class WatchradioActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_watchradio;
    }

    @Override
    protected void initData() {
        super.initData();
        initTop("听广播");
    }
}
