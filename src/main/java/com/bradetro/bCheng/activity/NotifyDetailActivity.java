/*
 * Titles the screen with the notice title, hides the menu icon, enables JavaScript and loads the
 * notice link. mLine serves as the progress bar for both web clients.
 */
package com.bradetro.bCheng.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.bean.NotifyBean;
import com.bradetro.bCheng.views.NormalWebChrome;
import com.bradetro.bCheng.views.NormalWebClient;
import com.tencent.smtt.sdk.WebView;

/**
 * 通知详情：网页显示通知的链接
 */
public class NotifyDetailActivity extends BaseActivity<NotifyBean> {
    WebView mWeb;
    ImageView mMenu;
    View mLine;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notify_detail;
    }

    @Override
    protected void initData() {
        super.initData();
        initTop(mData.getTitle());
        mMenu.setVisibility(View.GONE);
        mWeb.getSettings().setJavaScriptEnabled(true);
        mWeb.setWebChromeClient(new NormalWebChrome((ProgressBar) mLine));
        mWeb.setWebViewClient(new NormalWebClient((ProgressBar) mLine));
        mWeb.loadUrl(mData.getLink());
    }

    @Override
    public void onBackPressed() {
        if (mWeb.canGoBack()) mWeb.goBack();
        else super.onBackPressed();
    }
}
