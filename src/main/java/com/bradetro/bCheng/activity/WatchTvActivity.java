/*
 * Screen that inflates its own layout and sets the title bar text, with no further behaviour.
 */
package com.bradetro.bCheng.activity;

import com.bradetro.bCheng.R;

public class WatchTvActivity extends BaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_watch_tv;
    }

    @Override
    protected void initData() {
        super.initData();
        initTop("看电视");
    }

}
