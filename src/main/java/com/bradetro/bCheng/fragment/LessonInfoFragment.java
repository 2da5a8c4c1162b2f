/*
 * Shows a lesson's video link in an X5 WebView. initData takes the MediaBean from the arguments,
 * configures JavaScript, no caching and overview layout, and loads its video link. freshData can
 * later switch it to another lesson.
 */
package com.bradetro.bCheng.fragment;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.Unbinder;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.bean.MediaBean;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class LessonInfoFragment extends BaseFragment {

    @BindView(R.id.web)
    WebView mWeb;

    private String mUrl;
    private WebSettings mSettings;
    private MediaBean mData;

    Unbinder unbinder;

    /**
     * A null argument is ignored. Before the view is bound, the bean is only stored, and initData
     * then replaces it with the arguments' bean.
     */
    public void freshData(MediaBean data) {

        if (data != null) {
            mData = data;
            if (mWeb != null)
                mWeb.loadUrl(mData.getVideoLink());
        }
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        // Arguments with a MediaBean under "data" must be present; initData reads it and its video
        // link without any null check.
        mData = (MediaBean) bundle.getSerializable("data");
        mSettings = mWeb.getSettings();
        mSettings.setJavaScriptEnabled(true);
        mSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mSettings.setDisplayZoomControls(false); // 隐藏缩放按钮
        mSettings.setUseWideViewPort(true);
        mSettings.setLoadWithOverviewMode(true);// setUseWideViewPort方法设置webview推荐使用的窗口。setLoadWithOverviewMode方法是设置webview加载的页面的模式。
        mUrl = mData.getVideoLink();
        mWeb.loadUrl(mUrl);
        mWeb.setWebChromeClient(new WebChromeClient());
        mWeb.setWebViewClient(new WebViewClient());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lesson_info;
    }

}
