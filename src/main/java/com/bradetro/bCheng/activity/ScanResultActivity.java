/*
 * Shows a scanned result string in an in-app WebView when it is an http or https address, and
 * otherwise only shows a warning toast. initData configures the WebView, loads the page, then
 * installs clients that drive the progress bar pro and repeat the warning on load errors.
 * onViewClicked, bound to the source text, hands the same string to whichever app handles a VIEW
 * intent.
 */
package com.bradetro.bCheng.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bradetro.bCheng.MyApplication;
import com.bradetro.bCheng.R;
import com.bradetro.bCheng.views.NormalWebChrome;
import com.bradetro.bCheng.views.NormalWebClient;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

public class ScanResultActivity extends BaseActivity<String> {
    ProgressBar pro;
    WebView mWeb;
    ImageView titleLeft;
    TextView titleName;
    ConstraintLayout title;
    TextView source;
    private WebSettings mSettings;

    @Override
    protected void initData() {
        super.initData();
        initTop("扫描结果");

        // Turns JavaScript on and the cache off so each visit refetches, and uses single-column
        // layout with wide-viewport overview mode so pages fit the screen width.
        mSettings = mWeb.getSettings();
        mSettings.setJavaScriptEnabled(true);
        mSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mSettings.setDisplayZoomControls(false);
        //将图片调整到适合webview的大小
        mSettings.setUseWideViewPort(true);// 缩放至屏幕的大小
        //自适应屏幕
        mSettings.setLoadWithOverviewMode(true);

        if (isWebUrl(mData)) {
            mWeb.loadUrl(mData);
        } else {
            MyApplication.show("打开连接失败，可以点击来源，打开连接");
        }
        mWeb.setWebChromeClient(new NormalWebChrome(pro));
        mWeb.setWebViewClient(new NormalWebClient(pro) {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                MyApplication.show("打开连接失败，可以点击来源，打开连接");

            }
        });
    }

    private static boolean isWebUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // trim lets leading spaces pass. Text without a scheme parses to a null scheme, and
        // equalsIgnoreCase(null) is false, so such text is rejected.
        String scheme = Uri.parse(url.trim()).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_result;
    }

    public void onViewClicked() {
        if (!TextUtils.isEmpty(mData)) {
            try {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(mData);
                intent.setData(content_url);
                mActivity.startActivity(intent);
            } catch (Exception e) {
                MyApplication.show("该连接无法打开，请检查连接正确性！");
            }
        }
    }
}
