/*
 * Shows one vote campaign, received as the activity's NewsBean data: a rules web page, a poster
 * banner, summary counts and a two-column grid of options that can be searched, switched between
 * two radio tabs, paged and voted on. initData wires the search box, share icon, grid adapter,
 * scroll listener and radio tabs, then requests data and posts a read record. freshData builds its
 * query from the shared fields flag, keyword and curPager, and its callback rewrites the header
 * views and the option list in place. vote posts one option and then reloads page 1, and the role
 * view opens the rules screen with the same campaign data.
 */
package com.bradetro.bCheng.activity;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bradetro.bCheng.MyApplication;
import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.rec.AdapterListenerImp;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.activity.rec.GridItemDecoration;
import com.bradetro.bCheng.adapter.VoteAdapter;
import com.bradetro.bCheng.bean.NetBean;
import com.bradetro.bCheng.bean.NewsBean;
import com.bradetro.bCheng.bean.VoteInfoBean;
import com.bradetro.bCheng.bean.VoteItembean;
import com.bradetro.bCheng.manager.JsMethodManager;
import com.bradetro.bCheng.manager.UserManager;
import com.bradetro.bCheng.utils.HttpUtls;
import com.bradetro.bCheng.views.NormalWebChrome;
import com.bradetro.bCheng.views.NormalWebClient;
import com.bradetro.bCheng.views.RadioView;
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

public class VoteActivity extends BaseActivity<NewsBean> {


    @BindView(R.id.title)
    ConstraintLayout title;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_left)
    ImageView titleLeft;
    @BindView(R.id.title_right_icon)
    ImageView titleRightIcon;
    @BindView(R.id.keywords)
    EditText keywords;
    @BindView(R.id.radio)
    RadioView radio;
    @BindView(R.id.rec)
    RecyclerView rec;
    @BindView(R.id.role)
    TextView role;
    @BindView(R.id.web)
    WebView mWeb;
    @BindView(R.id.vote_scroll)
    ConsecutiveScrollerLayout voteScroll;
    @BindView(R.id.banner)
    ImageView banner;
    @BindView(R.id.vote_state)
    TextView voteState;
    @BindView(R.id.vote_signNum)
    TextView voteSignNum;
    @BindView(R.id.vote_voteNum)
    TextView voteVoteNum;
    @BindView(R.id.vote_accessNum)
    TextView voteAccessNum;
    /**
     * Settings of the rules web view, filled once by initWebView.
     */
    private WebSettings mSettings;
    public VoteAdapter adapter;
    /**
     * Option list behind the grid. freshData clears and refills this list in place, and both click
     * handlers index into it by position.
     */
    public ArrayList<VoteItembean> voteItembeans;
    /**
     * Sent as the flag parameter: 1 while the first radio tab is selected, 2 for any other tab. It
     * starts at 1.
     */
    private int flag = 1;
    /**
     * Trimmed search text. freshData re-reads it from the EditText before every request, so the
     * EditText is the real source of the value.
     */
    private String keyword;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vote;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 each time the activity resumes, so the counts and grid reflect
        // changes made while another screen was on top.
        freshData(true);
    }

    @Override
    protected void initData() {
        super.initData();
        initTop("投票");
        // The cursor starts hidden and is hidden again after each search.
        keywords.setCursorVisible(false);
        keywords.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int keyCode, KeyEvent msg) {
                // Only the keyboard's search action triggers a reload from page 1. Other actions
                // return false so that default handling still runs.
                if (keyCode == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = v.getText().toString().trim();
                    freshData(true);
                    // Hides the soft keyboard once the search has been sent.
                    InputMethodManager imm = (InputMethodManager) VoteActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    keywords.setCursorVisible(false);
                    return true;
                }
                return false;
            }
        });
        initWebView();
        // Loads the link carried by the incoming data. freshData later overwrites mData's link
        // with the rule value but does not reload this view.
        mWeb.loadUrl(mData.getLinkUrl());
        titleRightIcon.setVisibility(View.VISIBLE);
        titleRightIcon.setImageResource(R.drawable.fenxiang2);
        titleRightIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
        rec.setLayoutManager(new GridLayoutManager(mActivity, 2));
        // Two columns with a decoration spacing of 10.
        rec.addItemDecoration(new GridItemDecoration(mActivity, 10));
        voteItembeans = new ArrayList<>();
        adapter = new VoteAdapter(voteItembeans, new AdapterListenerImp<VoteItembean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<VoteItembean> holder, int position) {
                super.onItemClick(holder, position);
                // The position indexes voteItembeans. The detail screen receives both the option
                // and the campaign, and it reads the campaign back from its "extra" intent key.
                VoteItembean itembean = voteItembeans.get(position);
                mActivity.startActivityWithData(itembean, mData, VoteDetailActivity.class);
            }
        });
        adapter.setmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the item position stored in the clicked view's R.id.tag slot. If that tag
                // is missing, the unboxing cast throws.
                int tag = (int) v.getTag(R.id.tag);
                // The vote goes out only when the login check returns true.
                if (UserManager.isLoginOr2login()) {
                    vote(voteItembeans.get(tag));
                }
            }
        });
        rec.setAdapter(adapter);
        voteScroll.setOnVerticalScrollChangeListener(new ConsecutiveScrollerLayout.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int l, int t) {
                // Requests the next page whenever a vertical scroll leaves the layout at its
                // bottom.
                if (voteScroll.isScrollBottom()) {
                    freshData(false);
                }
            }
        });
        radio.setRadioChangeInterface(new RadioView.RadioChangeInterface() {
            @Override
            public void onChange(int newPosition, int oldPosition) {
                // Tab 0 maps to flag 1; every other tab maps to flag 2.
                if (newPosition == 0) {
                    flag = 1;
                } else {
                    flag = 2;
                }
                // Emptying the box first means the new tab is queried without a keyword, because
                // freshData re-reads this text.
                keywords.setText("");
                freshData(true);
            }
        });
        // The first load asks for getLoadpager() rather than forcing page 1.
        freshData(false);
        // Records one read of this campaign for the current user.
        read();
    }

    /**
     * Requests one page of vote info and applies it to the header and grid. When isFresh is true
     * it always asks for page 1; when false it asks for whatever getLoadpager() returns. flag and
     * contentId are sent every time.
     */
    private void freshData(boolean isFresh) {
        Map<String, String> params = new HashMap<>();
        if (isFresh) {
            params.put("page", "1");
        } else {
            params.put("page", getLoadpager());
        }

        keyword = keywords.getText().toString().trim();
        // The keyword is sent only when it is non-empty after trimming. Otherwise the parameter is
        // omitted.
        if (!(keyword == null || TextUtils.isEmpty(keyword))) {
            params.put("keyword", "" + keyword);
        }
        params.put("flag", "" + flag);
        params.put("contentId", "" + mData.getContentId());
        HttpUtls.getInstance(mActivity).post("https://api.example/frontAPI/achieveVoteInfo", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                NetBean<VoteInfoBean> netBean = new Gson().fromJson(response, new TypeToken<NetBean<VoteInfoBean>>() {
                }.getType());
                // rec becomes null once the view bindings are cleared, so a response that arrives
                // after the views are released is dropped here.
                if (netBean == null || rec == null) {
                    return;
                }
                VoteInfoBean info = netBean.getInfo();
                if (info == null) {
                    return;
                }
                // Stores the rule link on the shared campaign data, which the rules screen
                // receives when the role view is clicked.
                mData.setLinkUrl(info.getRule());
                // State 1 shows the not-started label and 2 the in-progress label. 3 and any other
                // value fall through to the ended label.
                switch (info.getVoteState()) {
                    case 1:
                        voteState.setText("投票暂未开始");
                        break;
                    case 2:
                        voteState.setText("投票进行中");
                        break;
                    case 3:
                    default:
                        voteState.setText("投票已结束");
                        break;
                }
                // The empty-string prefix turns each count into text, so setText is not handed an
                // int resource id.
                voteSignNum.setText("" + info.getBmNum());
                voteVoteNum.setText("" + info.getTotalNum());
                voteAccessNum.setText("" + info.getFwNum());

                Glide.with(mActivity).load(info.getHaibao()).apply(new RequestOptions()).into(banner);
                // The list is expected to be non-null. An empty list keeps the previous items on
                // screen.
                List<VoteItembean> optionList = info.getOptionList();
                // A non-empty page replaces the whole list rather than appending to it. For
                // example, a page returning 10 options leaves exactly those 10 in the grid.
                if (optionList.size() > 0) {
                    voteItembeans.clear();
                    voteItembeans.addAll(optionList);
                }
                adapter.notifyDataSetChanged();
                // curPager advances on every non-empty response, page-1 reloads included. An empty
                // page leaves it where it was.
                if (optionList.size() > 0) {
                    curPager++;
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });
    }

    /**
     * Posts a vote for one option with the user, campaign and option ids. Any response triggers a
     * page-1 reload, a local +1 on the passed item and a toast of the server message. Because the
     * reload is asynchronous, the local +1 shows at once and is later replaced by the server's
     * list.
     */
    private void vote(VoteItembean voteItembean) {
        Map<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("contentId", "" + mData.getContentId());
        params.put("optionId", "" + voteItembean.getOptionId());
        HttpUtls.getInstance(mActivity).post("https://api.example/frontAPI/voteForOption", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                freshData(true);
                voteItembean.setNum(voteItembean.getNum() + 1);
                adapter.notifyDataSetChanged();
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

    @OnClick(R.id.role)
    public void onViewClicked() {
        // Opens the rules screen with the same campaign data.
        mActivity.startActivityWithData(mData, VoteRoleActivity.class);
    }

    /**
     * Enables JavaScript with file access turned off, caching disabled and a single-column
     * wide-viewport layout. It then attaches the shared chrome and web clients and a script
     * bridge.
     */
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
        NormalWebChrome chrome = new NormalWebChrome();
        // Page scripts reach JsMethodManager through the global name javaManger.
        mWeb.addJavascriptInterface(new JsMethodManager(), "javaManger");
        mWeb.setWebChromeClient(chrome);
        mWeb.setWebViewClient(new NormalWebClient());
    }

    /**
     * Reports the campaign as read for the current user. Both the response and any failure are
     * left to the base callback.
     */
    private void read() {
        Map<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("dataId", "" + mData.getContentId());
        HttpUtls.getInstance(mActivity).post("https://api.example/frontAPI/readArticle", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });
    }

    /**
     * Builds a one-key share from the campaign data. The share URL fills the title link, the link
     * and the site link, and the summary fills both the text and the comment.
     */
    private void share() {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle(mData.getTitle());
        // titleUrl标题链接
        oks.setTitleUrl(mData.getShareUrl());
        // text是分享文本
        oks.setText(mData.getSummary());
        // imageUrl是图片的网络地址
        oks.setImageUrl(mData.getPicsrc());
        // url分享链接
        oks.setUrl(mData.getShareUrl());
        // comment是对这条分享的评论
        oks.setComment(mData.getSummary());
        // site是分享此内容的网站名称
        oks.setSite(getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl(mData.getShareUrl());
        // 启动分享GUI
        oks.show(this);

    }


}
