/*
 * WebViewClient that keeps every link inside the WebView, hides an optional ProgressBar once a
 * page finishes loading, and stops loading pages with certificate errors.
 */
package com.bradetro.bCheng.views;

import android.view.View;
import android.widget.ProgressBar;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class NormalWebClient extends WebViewClient {
   ProgressBar pro;

    public NormalWebClient(ProgressBar progressBar) {
        this.pro = progressBar;
    }

    public NormalWebClient() {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView load the URL itself.
        return false;
    }

    @Override
    public void onPageFinished(WebView webView, String s) {
        if (pro != null) {
            // INVISIBLE keeps the bar's space in the layout.
            pro.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        //证书错误时取消加载
        sslErrorHandler.cancel();
    }
}
