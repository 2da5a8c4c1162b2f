/*
 * WebChromeClient for the X5 WebView that mirrors load progress into an optional ProgressBar,
 * shows JavaScript alerts through MyApplication.show and plays fullscreen video by placing the
 * page's custom view inside a host container. Fullscreen handling needs the three-argument
 * constructor, since only it sets the container, the activity and the filterView list; with the
 * other constructors the show and hide callbacks do only the base handling. onShowCustomView and
 * onHideCustomView share the bookkeeping in filterView and are expected to alternate.
 */
package com.bradetro.bCheng.views;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.bradetro.bCheng.MyApplication;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.List;

public class NormalWebChrome extends WebChromeClient {

    public WebView mWeb;
    public ViewGroup container;
    public Activity activity;
    private List<View> filterView;
    private View mCustomView;
    private IX5WebChromeClient.CustomViewCallback mCustomViewCallback;

    ProgressBar pro;

    public NormalWebChrome(ProgressBar pro) {
        this.pro = pro;
    }

    public NormalWebChrome() {
    }

    @Override
    public boolean onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {
        // Confirms at once and returns true, so no default dialog appears.
        MyApplication.show(s1);
        jsResult.confirm();
        return true;
    }

    public NormalWebChrome(Activity activity, ViewGroup container, ProgressBar pro) {
        this.pro = pro;
        this.container = container;
        this.activity = activity;
        filterView = new ArrayList<>();
    }

    @Override
    public void onProgressChanged(WebView webView, int i) {
        super.onProgressChanged(webView, i);
        // Keeps the WebView reported by the latest progress callback.
        mWeb = webView;
        if (pro != null) {
            pro.setProgress(i);
        }
    }

    /**
     * 全屏播放配置
     */
    @Override
    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
        super.onShowCustomView(view, customViewCallback);
        if (container != null) {
            // A second custom view arriving while one is shown is dismissed straight away.
            if (mCustomView != null) {
                customViewCallback.onCustomViewHidden();
                return;
            }
            mCustomView = view;
            mCustomViewCallback = customViewCallback;
            filterView.clear();
            //隐藏容器内可见的子视图，记下原本就不可见的
            int count = container.getChildCount();
            for (int i = 0; i < count; i++) {
                View child = container.getChildAt(i);
                if (child.getVisibility() == View.VISIBLE) {
                    child.setVisibility(View.GONE);
                } else {
                    filterView.add(child);
                }
            }

            container.addView(mCustomView);
            // addView has given the view layout params, so they can be set to fill the container
            // here.
            ViewGroup.LayoutParams layoutParams = mCustomView.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            mCustomView.setLayoutParams(layoutParams);
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }


    }

    /**
     * 退出全屏播放配置
     */
    @Override
    public void onHideCustomView() {
        if (container != null) {
            // The custom view is not in filterView, so this loop also makes it visible; it is
            // hidden and removed just after.
            int count = container.getChildCount();
            for (int i = 0; i < count; i++) {
                View child = container.getChildAt(i);
                if (!filterView.contains(child)) {
                    child.setVisibility(View.VISIBLE);
                }
            }
            if (mCustomView == null) {
                return;
            }
            mCustomView.setVisibility(View.GONE);

            //移除容器
            container.removeView(mCustomView);
            mCustomViewCallback.onCustomViewHidden();
            mCustomView = null;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onHideCustomView();
    }

}
