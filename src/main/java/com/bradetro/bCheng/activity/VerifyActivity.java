/*
 * Lets the user choose between personal and organization verification. Each row starts
 * VerifyDetailActivity with 1 for personal or 2 for organization, and the detail screen uses that
 * value to pick its hints and the request's body type.
 */
package com.bradetro.bCheng.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradetro.bCheng.R;

public class VerifyActivity extends BaseActivity {
    ImageView mTitleLeft;
    TextView mTitleName;
    ConstraintLayout mTitle;
    LinearLayout mVerPer;
    LinearLayout mVerOrg;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verify;
    }

    @Override
    protected void initData() {
        super.initData();
        initTop(getString(R.string.set_verify));
    }

    /**
     * Bound by the generated binding to both rows; the passed value becomes the detail screen's
     * data.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ver_per:
                startActivityWithData(1, VerifyDetailActivity.class);
                break;
            case R.id.ver_org:
                startActivityWithData(2, VerifyDetailActivity.class);
                break;
        }
    }
}
