/*
 * Shows a live stream page in the Tencent X5 WebView, with a progress bar, and reports to the
 * server that the live item was read. initData configures the WebView, loads the item's link URL
 * from mData, attaches the chrome and web clients that drive the progress bar, and then sends the
 * read report.
 */
package com.bradetro.bCheng.activity;

import android.widget.ProgressBar;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.bean.LiveBean;
import com.bradetro.bCheng.utils.HttpUtls;
import com.bradetro.bCheng.views.NormalWebChrome;
import com.bradetro.bCheng.views.NormalWebClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;

import okhttp3.Call;

public class LivePlayActivity extends BaseActivity<LiveBean> {
    WebView web;
    ProgressBar pro;
    private WebSettings mSettings;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_play;
    }

    @Override
    protected void initData() {
        super.initData();
        initTop("直播");
        // The settings must be applied before loadUrl, because they shape how the first page is
        // fetched and laid out.
        mSettings = web.getSettings();
        mSettings.setJavaScriptEnabled(true);// 支持JavaScript
        // LOAD_NO_CACHE makes every visit fetch the live page from the network instead of a stored
        // copy.
        mSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 缩放
        mSettings.setDisplayZoomControls(false);
        // 适应屏幕
        mSettings.setUseWideViewPort(true);
        // 设置是否使用WebView推荐的缩放大小
        mSettings.setLoadWithOverviewMode(true);
        // mData is the LiveBean given by the base class's type parameter; its link URL decides
        // which page is shown.
        web.loadUrl(mData.getLinkUrl());
        web.setWebChromeClient(new NormalWebChrome(pro));
        web.setWebViewClient(new NormalWebClient(pro));
        // The read report is sent on every open of this screen and is independent of whether the
        // page loads.
        readLive();
    }

    /**
     * 通知服务器该直播已被阅读
     */
    private void readLive() {
        HashMap<String, String> params = new HashMap<>();
        // The ID is concatenated with an empty string to make it a string, because the request
        // parameters map holds only strings.
        params.put("dataId", mData.getLiveId() + "");
        HttpUtls.getInstance(mActivity).post("https://app1.tvstation.example/bingcheng/frontAPI/readLive", params, new HttpUtls.RealCallback() {
            // Both callbacks only defer to the base callback, so the result of the read report
            // does not change what the user sees.
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });
    }
}
