/*
 * Shows a news item, held in mData from the base activity, as a page in a WebView with a paged
 * comment list below it. The same screen offers like, collect, follow, share and comment actions,
 * each of which posts a form map through HttpUtls. initData sets up the header, the WebView and
 * the list, then starts the read, freshNewsState and first loadComment requests. Each toggle sends
 * state 1 or 2 based on the current mData flag and, on success, calls freshNewsState, which
 * replaces mData with the server copy so the next toggle sees the new value. The pause, resume and
 * destroy overrides forward to the WebView.
 */
package com.bradetro.bCheng.activity;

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
import com.bradetro.bCheng.bean.Follower;
import com.bradetro.bCheng.bean.NetBean;
import com.bradetro.bCheng.bean.NewsBean;
import com.bradetro.bCheng.manager.JsMethodManager;
import com.bradetro.bCheng.manager.UserManager;
import com.bradetro.bCheng.utils.HttpUtls;
import com.bradetro.bCheng.views.NormalWebChrome;
import com.bradetro.bCheng.views.NormalWebClient;
import com.bradetro.bCheng.views.TextImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class WebVoteActivity extends BaseActivity<NewsBean> {

    /**
     * container and line are handed to NormalWebChrome in initWebView, and line also goes to
     * NormalWebClient.
     */
    ViewGroup container;
    ProgressBar line;
    ImageView mMenu;
    View bottom;
    ConsecutiveScrollerLayout mineScroll;
    EditText input;
    TextView sure;
    WebView mWeb;
    TextView open;


    @Override
    protected void initData() {
        super.initData();
        // The header is filled only when the item has an author; titleIcon then shows the author's
        // photo cropped to a circle.
        Follower follower = mData.getAuthor();
        if (follower != null) {
            initTop(follower.getNickname());
            Glide.with(mActivity).load(follower.getPhoto()).apply(new RequestOptions().circleCrop())
                    .into(titleIcon);
        }
        // For any outType other than 1, the comment bar, list, tag, follow button and divider are
        // hidden, and the open view becomes a refresh control whose click reloads the page in
        // onViewClicked.
        if (mData.getOutType() != 1) {
            bottom.setVisibility(View.GONE);
            rec.setVisibility(View.GONE);
            tag.setVisibility(View.GONE);
            mFocus.setVisibility(View.GONE);
            commentLine.setVisibility(View.GONE);
            open.setText("刷新");
            open.setVisibility(View.VISIBLE);
        }
        initWebView();
        String url;
        // The query is appended directly to linkUrl: with content id 42 and logged-in user 7 the
        // page loads linkUrl?appuserId=7&contentId=42, and otherwise linkUrl?contentId=42. The
        // open case in onViewClicked builds the same URL, so both places must change together.
        if (UserManager.isLogin()) {
            url = mData.getLinkUrl() + "?appuserId=" + MyApplication.cUser.getAppuserId() + "&contentId=" +
                    mData.getContentId();
        } else {
            url = mData.getLinkUrl() + "?contentId=" + mData.getContentId();
        }
        mWeb.loadUrl(url);

        // While the input has focus, the send button sure replaces the handleRight action group;
        // losing focus, as after a sent comment or a back press, swaps them back.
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
        // datas is shared with the adapter; loadComment appends to it and comment inserts at its
        // head, and each follows with notifyDataSetChanged.
        datas = new ArrayList<>();
        adapter = new CommentAdapter(datas, new BaseRecAdapter.AdapterListener() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder baseHolder, int position) {

            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder holder, int position) {
            }
        });
        rec.setAdapter(adapter);
        // Load the next page of comments once the scroller reaches the bottom
        mineScroll.setOnVerticalScrollChangeListener(new ConsecutiveScrollerLayout.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View scroller, int scrollX, int scrollY) {
                // This listener fires on every scroll step while at the bottom, so it relies on
                // the loadingComment guard to keep one page request in flight at a time.
                if (mineScroll.isScrollBottom()) {
                    loadComment();
                }
            }
        });
        // read records the view, freshNewsState fills the like, collect and follow flags, and
        // loadComment fetches the first page of comments.
        read();
        freshNewsState();
        loadComment();
    }


    private void initWebView() {
        mSettings = mWeb.getSettings();
        mSettings.setJavaScriptEnabled(true);//是否允许JS执行
        mSettings.setJavaScriptCanOpenWindowsAutomatically(true);//设置为true,表示支持使用js打开新的窗口
        mSettings.setPluginState(WebSettings.PluginState.ON);//设置是否支持插件，如视频播放等
        mSettings.setAllowFileAccess(false);//是否可以访问本地文件
        mSettings.setLoadWithOverviewMode(true);//加载的页面支持缩放至适应屏幕
        mSettings.setUseWideViewPort(true);//设置缩放至屏幕的大小
        // LOAD_NO_CACHE makes every load go to the network, so the refresh in onViewClicked always
        // gets the current page.
        mSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mSettings.setDisplayZoomControls(false);
        mSettings.setUseWideViewPort(true);
        mSettings.setLoadWithOverviewMode(true);// 缩放至屏幕大小
        NormalWebChrome normalWebChrome = new NormalWebChrome(mActivity, container, line);
        // Page JavaScript can reach the methods JsMethodManager exposes through the global name
        // javaManger.
        mWeb.addJavascriptInterface(new JsMethodManager(), "javaManger");
        mWeb.setWebChromeClient(normalWebChrome);
        mWeb.setWebViewClient(new NormalWebClient(line));
    }

    private WebSettings mSettings;

    /**
     * Refreshes mData from the server and mirrors its flags on the collect, agree and follow
     * views; the three toggle actions call this after they succeed.
     */
    private void freshNewsState() {
        Map<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        map.put("dataId", mData.getContentId() + "");
        HttpUtls.getInstance(mActivity).post("https://app.example/bingcheng/frontAPI/achieveAppuserNewsInfo", map,
                new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String c) {
                super.onResponse(call, c);
                Gson gson = new Gson();
                NetBean<NewsBean> bean = gson.fromJson(c, new TypeToken<NetBean<NewsBean>>() {
                }.getType());
                if (bean != null) {
                    // Replacing mData means agree, collect and focus choose their next state from
                    // this response rather than from the item passed in.
                    mData = bean.getInfo();
                    collect.setSelected(mData.getCollectState() == 1);
                    agree.setSelected(mData.getLikeState() == 1);
                    // The selected flag is inverted for mFocus: it is selected when the user does
                    // not follow the author, so the selected style marks the follow prompt.
                    if (mData.getAttentionState() == 1) {
                        mFocus.setSelected(false);
                        mFocus.setText("已关注");
                    } else {
                        mFocus.setSelected(true);
                        mFocus.setText("+ 关注");
                    }
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });
    }

    private ArrayList<CommentBean> datas;
    private CommentAdapter adapter;
    /**
     * True while a comment page request is outstanding; both callbacks reset it, so a failed
     * request does not block later loads.
     */
    private boolean loadingComment;

    private void loadComment() {
        if (loadingComment) {
            return;
        }
        loadingComment = true;
        Map<String, String> map = new HashMap<>();
        map.put("dataId", mData.getContentId() + "");
        // The page number comes from getLoadpager in the base activity, while curPager is advanced
        // below only for a page that had items.
        map.put("page", getLoadpager());
        HttpUtls.getInstance(mActivity).post("https://app.example/bingcheng/frontAPI/achieveArticleCommentList",
                map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String c) {
                super.onResponse(call, c);
                Gson gson = new Gson();
                // The guard is cleared before parsing, so a later scroll can request another page
                // even if handling this reply goes wrong.
                loadingComment = false;
                NetBean<List> bean = gson.fromJson(c, new TypeToken<NetBean<List<CommentBean>>>() {
                }.getType());
                List<CommentBean> list = bean.getInfo();
                if (list != null) {
                    datas.addAll(list);
                }
                adapter.notifyDataSetChanged();
                // curPager grows only when the reply holds items: after three non-empty pages it
                // has risen by three, and an empty or missing list leaves it unchanged while still
                // refreshing the adapter.
                if (list != null && list.size() > 0) {
                    curPager++;
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                loadingComment = false;
            }
        });
    }


    /**
     * Posts text already trimmed and length-checked in onViewClicked; on success the new comment
     * is shown locally instead of reloading the list.
     */
    private void comment(String commentStr) {
        Map<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        map.put("dataId", mData.getContentId() + "");
        map.put("content", commentStr);
        HttpUtls.getInstance(mActivity).post("https://app.example/bingcheng/frontAPI/commentArticle", map,
                new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String c) {
                super.onResponse(call, c);
                // The entry is built from the current user with a fixed just-now time label and
                // inserted at position 0, so it appears at the top of the list.
                CommentBean bean = new CommentBean();
                bean.setContent(commentStr);
                bean.setNickname(MyApplication.cUser.getNickName());
                bean.setHeadIcon(MyApplication.cUser.getHeadIcon());
                bean.setAppuserId(MyApplication.cUser.getAppuserId());
                bean.setDatetime("刚刚");
                datas.add(0, bean);
                adapter.notifyDataSetChanged();
                input.setText("");
                // Clearing focus triggers the input's focus listener, which hides sure and shows
                // handleRight again.
                input.clearFocus();
                MyApplication.show("评论成功");
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });
    }

    /**
     * Handles clicks for the bound views by view id; the agree, collect, sure and focus actions
     * run only when UserManager.isLoginOr2login returns true.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.menu:
                share();
                break;
            case R.id.comment:
                // Scrolls the consecutive layout to the divider above the comment list.
                mineScroll.scrollToChild(commentLine);
                rec.requestFocus();
                break;
            case R.id.agree:
                if (UserManager.isLoginOr2login()) {
                    agree();
                }
                break;
            case R.id.collect:
                if (UserManager.isLoginOr2login()) {
                    collect();
                }
                break;
            case R.id.sure:
                if (UserManager.isLoginOr2login()) {
                    String commentStr = input.getText().toString().trim();
                    if (TextUtils.isEmpty(commentStr)) {
                        MyApplication.show("请输入评论内容");
                    } else {
                        // The limit counts UTF-16 chars of the trimmed text: 160 chars are sent,
                        // and 161 are rejected with a toast and nothing is posted.
                        if (commentStr.length() > 160) {
                            MyApplication.show("评论内容过长，请限制在160个字符内");
                        } else {
                            comment(commentStr);
                        }
                    }
                }
                break;
            case R.id.title_icon:
                // Copies the follow state from the user-state object into mData, then opens
                // FollowerActivity with the author as its data.
                mData.setAttentionState(mData.getUserState().getAttentionState());
                mActivity.startActivityWithData(mData.getAuthor(), FollowerActivity.class);
                break;
            case R.id.open:
                String url;
                if (UserManager.isLogin()) {
                    url = mData.getLinkUrl() + "?appuserId=" + MyApplication.cUser.getAppuserId() +
                            "&contentId=" + mData.getContentId();
                } else {
                    url = mData.getLinkUrl() + "?contentId=" + mData.getContentId();
                }
                // reload followed by loadUrl ends on the rebuilt URL, which includes appuserId if
                // the user has logged in since the page first loaded.
                if (mWeb != null) {
                    mWeb.reload();
                    mWeb.loadUrl(url);
                }
                break;
            case R.id.focus:
                if (UserManager.isLoginOr2login()) {
                    focus();
                }
                break;
        }
    }

    /**
     * Follows or unfollows the author: it sends state 2 when mData says the author is already
     * followed and 1 otherwise, and it leaves out attentionId when the item has no author.
     */
    private void focus() {
        Map<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        Follower author = mData.getAuthor();
        if (author != null) {
            map.put("attentionId", author.getAppuserId() + "");
        }
        if (mData.getAttentionState() == 1) {
            map.put("state", "2");
        } else {
            map.put("state", "1");
        }
        HttpUtls.getInstance(mActivity).post("https://app.example/bingcheng/frontAPI/attentionAppuser", map,
                new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String c) {
                super.onResponse(call, c);
                // freshNewsState re-reads all three flags, so the buttons show what the server
                // reports rather than assuming the toggle took effect.
                freshNewsState();
                Gson gson = new Gson();
                NetBean bean = gson.fromJson(c, NetBean.class);
                MyApplication.show(bean.getMessage());
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                MyApplication.show(e.getMessage());
            }
        });
    }

    /**
     * Likes or unlikes the item: with likeState 1 it sends state 2, otherwise 1; the refresh on
     * success flips the flag, so the next tap sends the opposite value.
     */
    private void agree() {
        Map<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        map.put("dataId", mData.getContentId() + "");
        if (mData.getLikeState() == 1) {
            map.put("state", "2");
        } else {
            map.put("state", "1");
        }
        HttpUtls.getInstance(mActivity).post("https://app.example/bingcheng/frontAPI/likeArticle", map,
                new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String c) {
                super.onResponse(call, c);
                freshNewsState();
                Gson gson = new Gson();
                NetBean bean = gson.fromJson(c, NetBean.class);
                MyApplication.show(bean.getMessage());
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                MyApplication.show(e.getMessage());
            }
        });
    }

    /**
     * Adds or removes the item from the user's collection, with the same 1 or 2 state rule based
     * on collectState.
     */
    private void collect() {
        Map<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        map.put("dataId", mData.getContentId() + "");
        if (mData.getCollectState() == 1) {
            map.put("state", "2");
        } else {
            map.put("state", "1");
        }
        HttpUtls.getInstance(mActivity).post("https://app.example/bingcheng/frontAPI/collectArticle", map,
                new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String c) {
                super.onResponse(call, c);
                freshNewsState();
                NetBean bean = new Gson().fromJson(c, NetBean.class);
                MyApplication.show(bean.getMessage());
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // Unlike agree and focus, a failure here shows a fixed string resource rather than
                // the exception's message.
                MyApplication.show(getString(R.string.handle_faild));
            }
        });
    }

    /**
     * Reports that the item was opened; nothing in the response is used.
     */
    private void read() {
        Map<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        map.put("dataId", mData.getContentId() + "");
        HttpUtls.getInstance(mActivity).post("https://app.example/bingcheng/frontAPI/readArticle", map,
                new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String c) {
                super.onResponse(call, c);
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });
    }


    private PopupMenu mPopupMenu;

    /**
     * Fills the share panel from mData, using shareUrl for the title link, the target URL and the
     * site URL.
     */
    private void share() {
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize(); // 关闭sso授权
        oks.setTitle(mData.getTitle());
        oks.setTitleUrl(mData.getShareUrl());
        oks.setText(mData.getSummary());
        oks.setImageUrl(mData.getPicsrc());
        oks.setUrl(mData.getShareUrl());
        oks.setComment(mData.getSummary());
        oks.setSite(getString(R.string.app_name));
        oks.setSiteUrl(mData.getShareUrl());
        // 启动分享GUI
        oks.show(this);
        // shareNews runs right after show returns, with no check of whether the user finished
        // sharing.
        shareNews();
    }

    /**
     * Reports a share of this item for the current user; the response is ignored.
     */
    private void shareNews() {
        Map<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        map.put("dataId", mData.getContentId() + "");
        HttpUtls.getInstance(mActivity).post("https://app.example/bingcheng/frontAPI/shareArticle", map,
                new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String c) {
                super.onResponse(call, c);
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back first dismisses the comment input by moving focus to the WebView, then steps back
        // through web history, and only then leaves the activity.
        if (input.hasFocus()) {
            input.clearFocus();
            mWeb.requestFocus();
        } else {
            if (mWeb.canGoBack()) {
                mWeb.goBack();
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * agree and collect show the like and collect flags as selected state, and mFocus is the
     * follow button that freshNewsState relabels.
     */
    ImageView agree, collect;
    TextView mFocus;

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.input};
    }


    @Override
    protected void onDestroy() {
        // Loading a blank page replaces the article before the WebView is destroyed; the null
        // check covers an activity torn down before mWeb was set.
        if (mWeb != null) {
            mWeb.loadUrl("about:blank");
            mWeb.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards the lifecycle so the WebView pauses its page while the activity is hidden;
        // onResume below resumes it.
        mWeb.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mWeb.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_vote;
    }

    @Override
    public View[] filterViewByIds() {
        return new View[]{bottom};
    }


    ImageView comment;
    LinearLayout handleRight;
    RecyclerView rec;
    ImageView titleLeft;
    TextView titleName;
    ConstraintLayout title;
    TextImageView tag;
    View commentLine;
    ImageView titleIcon;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape switches to fullscreen with a black navigation bar, and portrait restores the
        // normal window with the bg colour. setNavigationBarColor exists only from API 21, hence
        // the version checks, and any other orientation value changes nothing.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE: //横屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                if (Build.VERSION.SDK_INT >= 21) {
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
                }
                break;
            case Configuration.ORIENTATION_PORTRAIT: //竖屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                //设置底部导航栏
                if (Build.VERSION.SDK_INT >= 21) {
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.bg));
                }
                break;
        }
    }
}
