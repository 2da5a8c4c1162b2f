/*
 * Displays its String data in a single TextView and leaves the view's existing text when the data
 * is null.
 */
package com.bradetro.bCheng.test;

import android.widget.TextView;

import butterknife.BindView;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.BaseActivity;

public class TestContentActivity extends BaseActivity<String> {

    @BindView(R.id.text)
    TextView text;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_content;
    }

    @Override
    protected void initData() {
        super.initData();
        if (mData != null) {
            text.setText(mData);
        }

    }
}
