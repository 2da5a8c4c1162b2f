/*
 * Sets the title, then adds an AuroraFragment built from the channel string in mData to the frame
 * container, but only on a fresh start.
 */
package com.bradetro.bCheng.activity;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.fragment.AuroraFragment;

/**
 * Media account directory: hosts AuroraFragment for the channel given as data (none: all).
 */
public class AuroraActivity extends BaseActivity<String> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_child_topic;
    }

    @Override
    protected void initData() {
        super.initData();
        initTop("媒体号");
        // After a restore, the fragment manager has already put the old fragment back, so adding
        // it again would stack a second one.
        if (getSupportFragmentManager().findFragmentById(R.id.frame) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.frame, AuroraFragment.newInstance(mData))
                    .commit();
        }
    }
}
