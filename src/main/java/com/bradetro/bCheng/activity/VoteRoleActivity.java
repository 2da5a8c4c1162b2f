/*
 * Loads the vote rules page into an X5 WebView with JavaScript enabled, with the progress line and
 * container handed to the chrome and page clients. Back steps through the page history before
 * leaving the screen.
 */
package com.bradetro.bCheng.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.bean.NewsBean;
import com.bradetro.bCheng.views.NormalWebChrome;
import com.bradetro.bCheng.views.NormalWebClient;
import com.tencent.smtt.sdk.WebView;

/**
 * 投票规则页：mData 的 linkUrl 是规则地址
 */
public class VoteRoleActivity extends BaseActivity<NewsBean> {
    ViewGroup container;
    WebView mWeb;
    ProgressBar line;
    TextView vote;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vote_role;
    }

    @Override
    protected void initData() {
        super.initData();
        initTop("投票规则");
        // Hides the vote control on this screen.
        vote.setVisibility(View.GONE);
        mWeb.getSettings().setJavaScriptEnabled(true);
        mWeb.setWebChromeClient(new NormalWebChrome(mActivity, container, line));
        mWeb.setWebViewClient(new NormalWebClient(line));
        mWeb.loadUrl(mData.getLinkUrl());
    }

    @Override
    public void onBackPressed() {
        // Back first walks the web view's own history; only when there is none does the activity
        // close.
        if (mWeb.canGoBack()) mWeb.goBack();
        else super.onBackPressed();
    }
}
