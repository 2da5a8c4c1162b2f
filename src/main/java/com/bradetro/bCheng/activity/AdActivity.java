/*
 * Opens an ad page in a Tencent X5 WebView, with the page address taken from mData.getPicsrc(). It
 * enables JavaScript, turns off caching, uses a single-column, fit-to-width layout and hides the
 * zoom controls. The progress bar is handed to NormalWebChrome and NormalWebClient.
 */
package com.bradetro.bCheng.activity;

import android.widget.ProgressBar;

import butterknife.BindView;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.bean.CopyRecommendBean;
import com.bradetro.bCheng.views.NormalWebChrome;
import com.bradetro.bCheng.views.NormalWebClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

public class AdActivity extends BaseActivity<CopyRecommendBean> {

    @BindView(R.id.web)
    WebView mWeb;
    @BindView(R.id.pro)
    ProgressBar pro;
    private WebSettings mSettings;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ad;
    }

    @Override
    protected void initData() {
        super.initData();

        initTop(getString(R.string.ad_detail));
        mSettings = mWeb.getSettings();
        mSettings.setJavaScriptEnabled(true);
        // LOAD_NO_CACHE fetches the page from the network on each load instead of reusing cached
        // copies.
        mSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mSettings.setDisplayZoomControls(false);
        // A wide viewport together with overview mode zooms the page out so its full width fits
        // the screen.
        mSettings.setUseWideViewPort(true);
        mSettings.setLoadWithOverviewMode(true);
        mWeb.loadUrl(mData.getPicsrc());
        mWeb.setWebChromeClient(new NormalWebChrome(pro));
        mWeb.setWebViewClient(new NormalWebClient(pro));

    }
}
