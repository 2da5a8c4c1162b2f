/*
 * Shows one vote option, received as the activity's VoteItembean data, in a web view loaded from
 * its description link, with a button that votes for it. The campaign the option belongs to
 * arrives as a NewsBean under the "extra" intent key. vote combines that campaign's id with the
 * option id and the user id into one post and shows the server's message. The web view is paused,
 * resumed and destroyed with the activity, back steps through web history first, and rotation
 * toggles fullscreen and the navigation bar colour.
 */
package com.bradetro.bCheng.activity;

import android.content.res.Configuration;
import android.os.Build;
import android.support.constraint.ConstraintLayout;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradetro.bCheng.MyApplication;
import com.bradetro.bCheng.R;
import com.bradetro.bCheng.bean.NetBean;
import com.bradetro.bCheng.bean.NewsBean;
import com.bradetro.bCheng.bean.VoteItembean;
import com.bradetro.bCheng.manager.JsMethodManager;
import com.bradetro.bCheng.manager.UserManager;
import com.bradetro.bCheng.utils.HttpUtls;
import com.bradetro.bCheng.views.NormalWebChrome;
import com.bradetro.bCheng.views.NormalWebClient;
import com.google.gson.Gson;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class VoteDetailActivity extends BaseActivity<VoteItembean> {

    @BindView(R.id.container)
    ViewGroup container;
    @BindView(R.id.web)
    WebView mWeb;
    @BindView(R.id.line)
    ProgressBar line;
    @BindView(R.id.title_left)
    ImageView titleLeft;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title)
    ConstraintLayout title;
    @BindView(R.id.vote)
    TextView vote;
    private WebSettings mSettings;
    /**
     * Campaign of the shown option, read in initData. vote needs its contentId, so a missing extra
     * makes vote throw a NullPointerException.
     */
    public NewsBean extra;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vote_role;
    }

    @Override
    protected void initData() {
        super.initData();
        extra = (NewsBean) getIntent().getSerializableExtra("extra");
        // The title bar shows the option's name.
        initTop(mData.getName());
        initWebView();
        mWeb.loadUrl(mData.getDescUrl());
        // Puts the vote button in its selected state.
        vote.setSelected(true);
    }

    private void initWebView() {
        mSettings = mWeb.getSettings();
        mSettings.setJavaScriptEnabled(true);
        mSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mSettings.setPluginState(WebSettings.PluginState.ON);
        mSettings.setAllowFileAccess(false);
        mSettings.setAllowFileAccessFromFileURLs(false);
        mSettings.setAllowUniversalAccessFromFileURLs(false);
        mSettings.setLoadWithOverviewMode(true);
        mSettings.setUseWideViewPort(true);
        mSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mSettings.setDisplayZoomControls(false);
        mSettings.setUseWideViewPort(true);
        mSettings.setLoadWithOverviewMode(true);
        // Unlike VoteActivity, the chrome and web clients receive the container and the progress
        // bar they update.
        NormalWebChrome chrome = new NormalWebChrome(mActivity, container, line);
        mWeb.setWebChromeClient(chrome);
        mWeb.setWebViewClient(new NormalWebClient(line));
        mWeb.addJavascriptInterface(new JsMethodManager(), "javaManger");
    }

    @Override
    public void onBackPressed() {
        // Back steps through the web view's history first and closes the screen only when no
        // earlier page remains.
        if (mWeb.canGoBack()) {
            mWeb.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWeb != null) {
            // Loading a blank page stops the current page before the view is destroyed.
            mWeb.loadUrl("about:blank");
            mWeb.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing the web view along with the activity halts its page work while the screen is
        // hidden.
        mWeb.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mWeb.onResume();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape switches to fullscreen with a black navigation bar, and portrait restores the
        // normal window with the bg colour. Other orientations change nothing.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE: //横屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                // setNavigationBarColor exists only from API 21.
                if (Build.VERSION.SDK_INT >= 21) {
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
                }
                break;
            case Configuration.ORIENTATION_PORTRAIT://竖屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                if (Build.VERSION.SDK_INT >= 21) {
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.bg));
                }
                break;
        }
    }

    @OnClick(R.id.vote)
    public void onViewClicked() {
        vote();
    }

    /**
     * Posts a vote for this option within its campaign and shows the server's message. Unlike the
     * grid in VoteActivity, there is no login check here, and the screen neither reloads nor
     * updates a local count.
     */
    private void vote() {
        Map<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("contentId", "" + extra.getContentId());
        params.put("optionId", "" + mData.getOptionId());
        HttpUtls.getInstance(mActivity).post("https://api.example/frontAPI/voteForOption", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                NetBean netBean = new Gson().fromJson(response, NetBean.class);
                if (netBean != null) {
                    MyApplication.show(netBean.getMessage());
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // A failed request shows the exception's message.
                MyApplication.show(e.getMessage());
            }
        });
    }
}
