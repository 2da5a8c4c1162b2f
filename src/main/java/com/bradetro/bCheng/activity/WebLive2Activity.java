/*
 * Shows a live item, the LiveBean in mData, as a web page: it titles the screen by the item's flag
 * and loads the item's video URL into a configured WebView. Views arrive through
 * WebLive2Activity_ViewBinding, which sends taps to onViewClicked. initData hides the comment bar,
 * the comment list, the tag, the focus button, the comment line and the refresh button, and wires
 * the title-bar share icon. Share, comment checks and the refresh URL read fields of mData. Back
 * presses, pause, resume and destroy are passed on to the WebView, and orientation changes switch
 * the window between normal and fullscreen.
 */
package com.bradetro.bCheng.activity;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.os.Build;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bradetro.bCheng.MyApplication;
import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.activity.rec.SimpleItemDecoration;
import com.bradetro.bCheng.adapter.CommentAdapter;
import com.bradetro.bCheng.bean.CommentBean;
import com.bradetro.bCheng.bean.LiveBean;
import com.bradetro.bCheng.manager.JsMethodManager;
import com.bradetro.bCheng.manager.UserManager;
import com.bradetro.bCheng.views.NormalWebChrome;
import com.bradetro.bCheng.views.NormalWebClient;
import com.bradetro.bCheng.views.TextImageView;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;

public class WebLive2Activity extends BaseActivity<LiveBean> {

    /**
     * View fields filled by WebLive2Activity_ViewBinding and set to null by its unbind.
     */
    ViewGroup container;
    WebView mWeb;
    ImageView mMenu;
    ProgressBar line;
    EditText input;
    TextView sure;
    ImageView comment;
    ImageView agree;
    ImageView collect;
    LinearLayout handleRight;
    View bottom;
    RecyclerView rec;
    ImageView titleLeft;
    TextView titleName;
    ConstraintLayout title;
    ConsecutiveScrollerLayout mineScroll;
    TextImageView tag;
    TextView open;
    View commentLine;
    ImageView titleRightIcon;
    TextView mFocus;
    /**
     * Backing list for the comment adapter; it starts empty and nothing in this class adds to it.
     */
    private ArrayList<CommentBean> datas;
    private CommentAdapter adapter;
    private PopupMenu mPopupMenu;
    private WebSettings mSettings;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_live;
    }

    /**
     * Title choice: flag 2 and flag 3 each get their own title, and any other flag or a missing
     * mData gets the default; for example, flag 3 picks the second title.
     */
    @Override
    protected void initData() {
        super.initData();
        if (mData != null) {
            int flag = mData.getFlag();
            if (flag == 2) initTop("图文直播");
            else if (flag == 3) initTop("网页直播");
            else initTop("直播");
        } else initTop("直播");
        titleRightIcon.setVisibility(View.VISIBLE);
        titleRightIcon.setImageResource(R.drawable.fenxiang2);
        titleRightIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
        // These views stay in the layout and keep their listeners; only their visibility changes.
        bottom.setVisibility(View.GONE);
        rec.setVisibility(View.GONE);
        tag.setVisibility(View.GONE);
        mFocus.setVisibility(View.GONE);
        commentLine.setVisibility(View.GONE);
        // The open button is relabeled and then hidden, but its click case in onViewClicked stays
        // wired.
        open.setText("刷新");
        open.setVisibility(View.GONE);
        // initWebView runs before loadUrl so that JavaScript, DOM storage and the javaManger
        // interface are in place for the first page; with no mData nothing is loaded.
        initWebView();
        if (mData != null) mWeb.loadUrl(mData.getVideoUrl());

        // Focusing the input shows the send button and hides the right-hand action icons; losing
        // focus swaps them back.
        input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    sure.setVisibility(View.VISIBLE);
                    handleRight.setVisibility(View.GONE);
                } else {
                    sure.setVisibility(View.GONE);
                    handleRight.setVisibility(View.VISIBLE);
                }
            }
        });

        rec.setLayoutManager(new LinearLayoutManager(mActivity));
        rec.addItemDecoration(new SimpleItemDecoration(mActivity));
        datas = new ArrayList<>();
        // Adapter with no-op item callbacks, attached to the hidden list.
        adapter = new CommentAdapter(datas, new BaseRecAdapter.AdapterListener<CommentBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<CommentBean> holder, int pos) {

            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<CommentBean> holder, int pos) {

            }
        });
        rec.setAdapter(adapter);

        mineScroll.setOnVerticalScrollChangeListener(new ConsecutiveScrollerLayout.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int i, int i1) {
                boolean scrollBottom = mineScroll.isScrollBottom();
            }
        });

    }

    @SuppressLint("NewApi")
    private void initWebView() {
        mSettings = mWeb.getSettings();
        mSettings.setJavaScriptEnabled(true);
        mSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mSettings.setPluginState(WebSettings.PluginState.ON);
        mSettings.setAllowFileAccess(false);
        mSettings.setLoadWithOverviewMode(true);
        mSettings.setUseWideViewPort(true);
        //关闭webview中缓存
        mSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//支持内容重新布局,SINGLE_COLUMN:所有的元素被放到一个垂直的单列显示
        mSettings.setDisplayZoomControls(false);//隐藏缩放按钮
        mSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        mSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        mSettings.setDomStorageEnabled(true);//设置支持DOM storage API
        mSettings.setAllowFileAccess(false);//不允许访问本地文件
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mSettings.setMixedContentMode(2);//https页面中仅允许http图片、音视频等资源混合加载
        }
        mSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        NormalWebChrome chrome = new NormalWebChrome(mActivity, container, line);
        // Page scripts reach JsMethodManager under the name javaManger; it is registered before
        // the first load so the first page can already see it.
        mWeb.addJavascriptInterface(new JsMethodManager(), "javaManger");
        mWeb.setWebChromeClient(chrome);
        mWeb.setWebViewClient(new NormalWebClient(line));
    }

    /**
     * Builds the share sheet from mData: the title fills the title, text and comment, the share
     * URL fills both link fields and the site URL, and the snapshot supplies the image.
     */
    private void share() {
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setTitle(mData.getTitle());
        oks.setTitleUrl(mData.getShareUrl());
        oks.setText(mData.getTitle());
        oks.setImageUrl(mData.getSnapshotUrl());
        oks.setUrl(mData.getShareUrl());
        oks.setComment(mData.getTitle());
        oks.setSite(getString(R.string.app_name));
        oks.setSiteUrl(mData.getShareUrl());
        oks.show(this);
    }

    /**
     * Dispatches by view id, and an id with no case, such as collect, does nothing; the focus and
     * agree cases only run the login check.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.focus:
                UserManager.isLoginOr2login();
                break;
            case R.id.menu:
                share();
                break;
            case R.id.sure:
                // Checks run only when the login check returns true. The text is trimmed first, so
                // input made only of spaces counts as empty. 160 characters pass, while 161 are
                // rejected with a message.
                if (UserManager.isLoginOr2login()) {
                    String s = input.getText().toString().trim();
                    if (TextUtils.isEmpty(s)) {
                        MyApplication.show("请输入评论内容");
                        return;
                    }
                    if (s.length() > 160) {
                        MyApplication.show("评论内容过长，请限制在160个字符内");
                        return;
                    }
                }
                break;
            case R.id.agree:
                UserManager.isLoginOr2login();
                break;
            case R.id.comment:
                // Scrolls the outer layout to the comment divider, then moves focus to the comment
                // list.
                mineScroll.scrollToChild(commentLine);
                rec.requestFocus();
                break;
            case R.id.open:
                String url;
                if (UserManager.isLogin()) {
                    // A logged-in user gets their id and the live id added as query parameters:
                    // with link L, user 42 and live 7, the URL becomes L?appuserId=42&contentId=7;
                    // otherwise the bare link is used.
                    url = mData.getLinkUrl() + "?appuserId=" + MyApplication.cUser.getAppuserId()
                            + "&contentId=" + mData.getLiveId();
                } else url = mData.getLinkUrl();
                // unbind sets mWeb to null, so the load is skipped after unbinding.
                if (mWeb != null) {
                    mWeb.loadUrl(url);
                    mWeb.reload();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first only drops input focus, which the focus listener turns back into showing the
        // action icons. Next it steps back through the web history. Only when neither applies does
        // it leave the screen.
        if (input.hasFocus()) {
            input.clearFocus();
            mWeb.requestFocus();
        } else if (mWeb.canGoBack()) mWeb.goBack();
        else super.onBackPressed();
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.input};
    }

    @Override
    protected void onDestroy() {
        // about:blank is loaded before destroy so the page stops running before the view is torn
        // down; the null check covers bindings that have already been cleared.
        if (mWeb != null) {
            mWeb.loadUrl("about:blank");
            mWeb.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing and resuming mWeb ties the page's work to whether the screen is in front.
        mWeb.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        mWeb.onResume();
    }


    @Override
    public View[] filterViewByIds() {
        return new View[]{bottom};
    }

    /**
     * This is called only when the activity handles orientation changes itself. Portrait leaves
     * fullscreen and uses the bg navigation bar color. Landscape enters fullscreen with a black
     * navigation bar. Any other orientation changes nothing.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.bg));
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
                break;
        }
    }

}
