/*
 * Shows the page behind a ServiceBean inside a Tencent X5 WebView. initData titles the screen from
 * the bean and configures the settings for scripts, no caching, single-column layout and a wide
 * viewport. It then loads the bean's outside link and installs the chrome client and a URL filter,
 * which decides what happens to later navigations within the page.
 */
package com.bradetro.bCheng.activity;

import android.support.v7.widget.PopupMenu;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.bean.ServiceBean;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class ServiceDetailActivity extends BaseActivity<ServiceBean>{

    private WebSettings mSettings;
    private PopupMenu mPopupMenu;
    @BindView(R.id.web)
    WebView mWeb;
    @BindView(R.id.menu)
    ImageView mMenu;
    @BindView(R.id.line)
    View mLine;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_serivce_detail;
    }

    @Override
    protected void initData() {
        super.initData();
        initTop(mData.getTitle());
        mSettings=mWeb.getSettings();
        mSettings.setJavaScriptEnabled(true);
        // LOAD_NO_CACHE makes every load go to the network, so reopening the screen never shows a
        // stale copy of the page.
        mSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mSettings.setDisplayZoomControls(false);
        mSettings.setUseWideViewPort(true);
        mSettings.setLoadWithOverviewMode(true);
        mWeb.loadUrl(mData.getOutLink());
        mWeb.setWebChromeClient(new WebChromeClient());
        mWeb.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // swallow non-http(s) schemes
                if(!s.startsWith("http")) return true;
                return super.shouldOverrideUrlLoading(webView, s);
            }
        });
    }


}
