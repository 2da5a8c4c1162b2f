/*
 * Uses the data string both as the title and, inside book-title marks, as the heading of a fixed
 * agreement notice in the content view.
 */
package com.bradetro.bCheng.activity;

import android.widget.TextView;

import com.bradetro.bCheng.R;

/**
 * Shows the terms named by data (R.string.cmzk_vip or R.string.cmzk_privacy).
 */
public class PolicyActivity extends BaseActivity<String> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_policy;
    }

    @Override
    protected void initData() {
        super.initData();
        initTop(mData);
        TextView content = findViewById(R.id.content);
        content.setText("《" + mData + "》\n\n" + "使用本应用前，请阅读并同意本协议的全部条款。");
    }
}
