/*
 * Shows one news item passed in as mData: its title, source and time, and an HTML body fetched
 * from the news service into an X5 WebView. initData fills the header views, sets up the WebView
 * and starts get, whose reply is kept in content so the detail button can open it in
 * TestContentActivity. The focus button changes the item's push status. Status 0 first asks
 * through a pop-up whose buttons call focus, while 1 and 2 call focus directly. A successful
 * change finishes the screen with result 200 and the launching intent; a failed one shows a
 * message and re-enables the button.
 */
package com.bradetro.bCheng.test;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradetro.bCheng.MyApplication;
import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.BaseActivity;
import com.bradetro.bCheng.utils.HttpUtls;
import com.bradetro.bCheng.utils.SPUtils;
import com.bradetro.bCheng.views.BasePopUpWindow;
import com.bradetro.bCheng.views.NormalWebChrome;
import com.bradetro.bCheng.views.NormalWebClient;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class TestDetailActivity extends BaseActivity<TestActivity.TestBean> implements View.OnClickListener {
    TextView subtitle;
    TextView focus;
    TextView info;
    WebView webView;
    /**
     * Raw HTML from get, read when detail is tapped; it stays null until a reply with a non-empty
     * body arrives.
     */
    public String content;
    public String url;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_detail;
    }
    /**
     * Base address that every request in this screen appends its query parameters to.
     */
    String path = HttpUtls.route("http://203.0.113.10:8086/biradarserver/interface/gov/newslist.php?");
    private WebSettings mSettings;
    @Override
    protected void initData() {
        super.initData();
        initTop("新闻详情");
        // Topic id chosen in TestSettingActivity, sent as tid with each request; it is empty if
        // none was saved.
        test_select_id = SPUtils.getCacheSp().getString("test_select_id", "");
        // The label names the action for the current status: 0 offers push, 1 restore and 2
        // delete; any other value keeps the layout's text.
        if (mData != null) {
            int push_status = mData.getPush_status();
            if (push_status == 0) {
                focus.setText("推送");
            } else if (push_status == 1) {
                focus.setText("恢复");
            } else if (push_status == 2) {
                focus.setText("删除");
            }
        }
        if (mData != null) {
            subtitle.setText(mData.getTitle());
            info.setText(mData.getSource() + "\t\t\t" + mData.getDatetime());
            mSettings = webView.getSettings();
            mSettings.setJavaScriptEnabled(true);
            mSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            mSettings.setUserAgentString("vode");
            mSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            mSettings.setDisplayZoomControls(false);
            mSettings.setUseWideViewPort(true);
            mSettings.setLoadWithOverviewMode(true);
            mSettings.setSupportZoom(true);
            mSettings.setBuiltInZoomControls(true);
            mSettings.setDisplayZoomControls(false);
            mSettings.setSupportMultipleWindows(false);
            mSettings.setAppCacheEnabled(true);
            mSettings.setSavePassword(false);
            mSettings.setAllowFileAccess(false);
            // Text is drawn at 250 percent of its normal size.
            mSettings.setTextZoom(250);
            mSettings.setGeolocationEnabled(true);
            mSettings.setDomStorageEnabled(true);
            mSettings.setAllowFileAccessFromFileURLs(false);
            mSettings.setAllowUniversalAccessFromFileURLs(false);
            mSettings.setDefaultTextEncodingName("UTF-8");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // 5.0及以上
                mSettings.setMixedContentMode(0);
            }
            webView.setHorizontalScrollBarEnabled(false);
            webView.setVerticalScrollBarEnabled(false);
            // Removes these named script bridges so page scripts cannot call into them.
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
            webView.removeJavascriptInterface("accessibility");
            webView.removeJavascriptInterface("accessibilityTraversal");
            webView.setWebViewClient(new NormalWebClient());
            webView.setWebChromeClient(new NormalWebChrome(mActivity, (ViewGroup) webView.getParent(), null));
            // For example, focusid 5, linkid 9 and topic t1 give path plus
            // focusid=5&linkid=9&tid=t1; focus builds its own url rather than reusing this field.
            url = path + "focusid=" + mData.getFocusid() + "&linkid=" + mData.getLinkid() + "&tid=" + test_select_id;
            get(url);
        }
    }
    private String test_select_id;

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.detail:
                // Passes the raw HTML to TestContentActivity; content is still null if get has not
                // yet returned.
                startActivityWithData(content, TestContentActivity.class);
                break;
            case R.id.info:
                // Opens the item's link in whatever app handles it; any failure to start one, such
                // as there being no handler, is swallowed.
                Uri uri = Uri.parse(mData.getLink());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    mActivity.startActivity(intent);
                } catch (Exception e) {
                }
                break;
            case R.id.focus:
                if (mData != null) {
                    // Stays disabled until the request ends, so a second tap cannot send another
                    // change; focusFailed turns it back on.
                    focus.setEnabled(false);
                    int push_status = mData.getPush_status();
                    if (push_status == 0) {
                        //未推送，对其推送
                        handle();
                    } else if (push_status == 1) {
                        // Status 1 moves to 2, and status 2 moves back to 1.
                        focus(2);
                    } else if (push_status == 2) {
                        focus(1);
                    }
                }
                break;
        }
    }

    /**
     * Sends push_status=i for this item and handles the reply on an OkHttp thread. Success needs
     * an HTTP 2xx reply whose body parses as TestResult with code 200. An IO error, any other HTTP
     * code, an empty or malformed body, or any other result code goes to focusFailed.
     */
    private void focus(final int i) {
        String url = path + "focusid=" + mData.getFocusid() + "&linkid=" + mData.getLinkid() + "&push_status=" + i + "&tid=" + test_select_id;
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).build();
        Call call = client.newCall(new Request.Builder().url(url).get().build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                focusFailed();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    // Closes the unread body before leaving.
                    response.close();
                    focusFailed();
                    return;
                }
                String string = response.body().string();
                TestActivity.TestResult result = null;
                if (!TextUtils.isEmpty(string)) {
                    try {
                        result = new Gson().fromJson(string, TestActivity.TestResult.class);
                    } catch (JsonSyntaxException e) {
                        result = null;
                    }
                }
                if (result == null || result.getCode() != 200) {
                    focusFailed();
                    return;
                }
                // The screen finishes on the main thread; setResult hands back the launching
                // intent, and its data extra lets the list remove this item.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mActivity != null) {
                            setResult(200, getIntent());
                            finish();
                        }
                    }
                });
            }
        });
    }

    /**
     * This can run on an OkHttp thread, so the button is re-enabled through runOnUiThread.
     */
    private void focusFailed() {
        MyApplication.show("推送状态修改失败");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                focus.setEnabled(true);
            }
        });
    }

    public BasePopUpWindow mWindow;

    /**
     * Asks how to handle an item not yet pushed; the pop-up's cancel and sure buttons call back
     * into onClick, which sends status 1 or 2.
     */
    private void handle() {
        mWindow = new BasePopUpWindow(mActivity, false);
        View view = LayoutInflater.from(mActivity).inflate(R.layout.test_pop_layout, null);
        view.findViewById(R.id.cancel).setOnClickListener(this);
        view.findViewById(R.id.sure).setOnClickListener(this);
        mWindow.setContentView(view);
        mWindow.showAtLocation((ViewGroup) webView.getParent(), Gravity.CENTER, 0, 0);
    }

    /**
     * Fetches the HTML body on a background thread and loads it into the WebView with no base URL;
     * an empty body only shows a message.
     */
    private void get(String url) {
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).build();
        Call call = client.newCall(new Request.Builder().url(url).get().build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MyApplication.show("获取新闻接口出错");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                content = response.body().string();
                if (!TextUtils.isEmpty(content)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Checked again on the main thread because unbind may have cleared
                            // webView by then.
                            if (webView != null && !TextUtils.isEmpty(content)) {
                                webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
                            }
                        }
                    });
                } else {
                    MyApplication.show("获取新闻内容为空");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // cancel sends status 1 and sure sends 2; both close the pop-up at once while the
            // request is still running.
            case R.id.cancel:
                focus(1);
                mWindow.dismiss();
                break;
            case R.id.sure:
                focus(2);
                mWindow.dismiss();
                break;
        }
    }
}
