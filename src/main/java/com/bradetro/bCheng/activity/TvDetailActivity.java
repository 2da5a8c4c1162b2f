/*
 * Shows one TV or broadcast page in a WebView. initData sets the header, configures the web view,
 * and then loads the link URL of the TVBean held in mData. The settings are applied before loadUrl
 * so that the first page already loads with JavaScript enabled and the cache bypassed.
 */
package com.bradetro.bCheng.activity;

import android.support.v7.widget.PopupMenu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.bean.TVBean;
import com.bradetro.bCheng.views.NormalWebChrome;
import com.bradetro.bCheng.views.NormalWebClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import butterknife.BindView;

public class TvDetailActivity extends BaseActivity<TVBean> {
    @BindView(R.id.container)
    ViewGroup container;
    @BindView(R.id.web)
    WebView mWeb;
    @BindView(R.id.menu)
    ImageView mMenu;
    @BindView(R.id.line)
    View mLine;
    @BindView(R.id.pro)
    ProgressBar pro;
    private PopupMenu mPopupMenu;
    private WebSettings mSettings;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_tv_detail;
    }

    @Override
    protected void initData() {
        super.initData();
        initTop("广播电视");
        initWebView();
        mWeb.loadUrl(mData.getLinkUrl());

    }

    private void initWebView() {
        mSettings = mWeb.getSettings();
        mSettings.setJavaScriptEnabled(true);
        mSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mSettings.setPluginState(WebSettings.PluginState.ON);
        mSettings.setAllowFileAccess(true);
        mSettings.setLoadWithOverviewMode(true);
        mSettings.setUseWideViewPort(true);
        // LOAD_NO_CACHE makes each load fetch from the network instead of using cached copies.
        mSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The same ProgressBar goes to both the chrome client and the web view client, and the
        // chrome client also receives the container view.
        NormalWebChrome webChrome = new NormalWebChrome(mActivity, container, pro);
        mWeb.setWebChromeClient(webChrome);
        mWeb.setWebViewClient(new NormalWebClient(pro));
    }

}
