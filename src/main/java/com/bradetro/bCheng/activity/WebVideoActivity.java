/*
 * Shows one video item held in mData: it plays the video in a resizable player, pages through its
 * comments, lists related videos, and lets the user like, collect, follow the author, comment and
 * share. initData wires up the views, starts playback and fires the first server requests. Each
 * request posts form fields built from the current user id and the item's content id, and its
 * callback updates the views. freshNewsState replaces mData with the server's copy, and the like,
 * collect and follow toggles read their current state from mData and call freshNewsState after
 * each response, so the icons follow the server. change() requests an orientation switch, and
 * onConfigurationChanged then resizes the video wrapper and hides or shows the page chrome.
 */
package com.bradetro.bCheng.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bradetro.bCheng.MyApplication;
import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.rec.AdapterListenerImp;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.activity.rec.SimpleItemDecoration;
import com.bradetro.bCheng.adapter.CommentAdapter;
import com.bradetro.bCheng.adapter.NewsRelativeAdapter;
import com.bradetro.bCheng.bean.CommentBean;
import com.bradetro.bCheng.bean.Follower;
import com.bradetro.bCheng.bean.NetBean;
import com.bradetro.bCheng.bean.NewsBean;
import com.bradetro.bCheng.manager.UserManager;
import com.bradetro.bCheng.utils.CommontStyleUtils;
import com.bradetro.bCheng.utils.HttpUtls;
import com.bradetro.bCheng.utils.UIUtils;
import com.bradetro.bCheng.views.LiveVideo;
import com.bradetro.bCheng.views.TextImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.smtt.sdk.WebSettings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * The item to show arrives as the generic mData of BaseActivity; every request and click handler
 * here reads its content id, author and state flags from it.
 */
public class WebVideoActivity extends BaseActivity<NewsBean> {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.video_info)
    TextView mVideoInfo;
    @BindView(R.id.video_des)
    TextView mVideoDes;

    @BindView(R.id.mine_scroll)
    ConsecutiveScrollerLayout mineScroll;
    @BindView(R.id.agree)
    ImageView agree;
    @BindView(R.id.collect)
    ImageView collect;
    @BindView(R.id.comment)
    ImageView comment;

    @BindView(R.id.menu)
    ImageView mMenu;
    private PopupMenu mPopupMenu;
    @BindView(R.id.bottom)
    View bottom;
    @BindView(R.id.input)
    EditText input;
    @BindView(R.id.sure)
    TextView sure;
    @BindView(R.id.comment_line)
    View commentLine;
    @BindView(R.id.handle_right)
    LinearLayout handleRight;

    @BindView(R.id.title_left)
    ImageView titleLeft;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_icon)
    ImageView titleIcon;
    @BindView(R.id.tag)
    TextImageView tag;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.rec_relation)
    RecyclerView recRelation;
    @BindView(R.id.rec)
    RecyclerView rec;
    /**
     * The player view. Its pause is driven from onPause, its resume from initData, and its size
     * from the wrapper layout code below.
     */
    @BindView(R.id.mVideo)
    LiveVideo mVideo;
    @BindView(R.id.container)
    ViewGroup container;
    /**
     * Root of the top bar; it is hidden in landscape and shown again in portrait.
     */
    @BindView(R.id.title)
    ConstraintLayout title;
    /**
     * Parent frame of the player. All orientation sizing goes through its layout params, and
     * drag-to-resize changes both it and the player.
     */
    @BindView(R.id.videoWrap)
    FrameLayout videoWrap;
    private WebSettings mSettings;
    /**
     * Width-to-height ratio used for all video sizing, about 16:9. For example, a 1080 px wide
     * screen gives a portrait height of (int)(1080 / 1.778) = 607.
     */
    public double videoRatio = 1.778;
    /**
     * Last orientation reported to onConfigurationChanged, stored as a Configuration constant.
     */
    public int orientation = Configuration.ORIENTATION_PORTRAIT;
    /**
     * Orientation read back from resources after each change; change() reads it to decide which
     * way to rotate.
     */
    private int mCurrentOrientation;

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses playback when the activity leaves the foreground. The matching resume call is in
        // initData, not in onResume.
        mVideo.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Portrait and landscape are the only handled values; any other orientation leaves the
        // layout as it is and only refreshes mCurrentOrientation.
        orientation = newConfig.orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setNavigationBarColor(getResources().getColor(R.color.bg));
            }
            if (mVideo != null) {
                // Fits the wrapper to the full screen width, with the height taken from the ratio.
                ViewGroup.LayoutParams layoutParams = videoWrap.getLayoutParams();
                layoutParams.width = UIUtils.getWidth(mActivity);
                layoutParams.height = (int) (layoutParams.width / videoRatio);
                videoWrap.setLayoutParams(layoutParams);
            }
            title.setVisibility(View.VISIBLE);
            bottom.setVisibility(View.VISIBLE);
            mMenu.setVisibility(View.VISIBLE);
            // Restores the themed background that landscape replaced with black.
            container.setBackgroundColor(getResources().getColor(CommontStyleUtils.getColorId()));

        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
            }
            if (mVideo != null) {
                // Landscape fills the screen height and derives the width. For example, a height
                // of 1080 gives a width of (int)(1080 * 1.778) = 1920.
                ViewGroup.LayoutParams layoutParams = videoWrap.getLayoutParams();
                layoutParams.height = UIUtils.getHeight(mActivity);
                layoutParams.width = (int) (layoutParams.height * videoRatio);
                videoWrap.setLayoutParams(layoutParams);
            }
            title.setVisibility(View.GONE);
            bottom.setVisibility(View.GONE);
            mMenu.setVisibility(View.GONE);
            container.setBackgroundColor(getResources().getColor(R.color.black));
        }
        // Read after the new layout is applied, so the next change() call flips in the opposite
        // direction.
        mCurrentOrientation = getResources().getConfiguration().orientation;
    }

    @Override
    protected void initData() {
        super.initData();
        // Applies the themed background before anything else is drawn.
        CommontStyleUtils.setViewBackGroundColor(this, container);
        // Resumes the player here, after the base class has bound the views; onResume itself does
        // not touch the player.
        mVideo.onResume();
        mCurrentOrientation = getResources().getConfiguration().orientation;
        // Without an author, the top bar shows a generic title and the avatar is not loaded.
        Follower data = this.mData.getAuthor();
        if (data != null) {
            initTop(data.getNickname());
            Glide.with(mActivity).load(data.getPhoto())
                    .apply(new RequestOptions().circleCrop())
                    .into(titleIcon);
        } else {
            initTop(getResources().getString(R.string.look_video));
        }

        // A share value of 2 hides the menu button; any other value shows it.
        if (this.mData.getShare() != 2) {
            mMenu.setVisibility(View.VISIBLE);
        } else {
            mMenu.setVisibility(View.GONE);
        }

        mTitle.setText(this.mData.getTitle());
        this.mVideoInfo.setText(getResources().getString(R.string.app_name) + "\t\t" + this.mData.getDatetime());
        // An empty summary leaves the description view with its layout default.
        if (!TextUtils.isEmpty(this.mData.getSummary())) {
            this.mVideoDes.setText(this.mData.getSummary());
        }

        // Configures the player and starts playback before the list and network setup below.
        initVieeo();

        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });

        // While the comment box has focus, the send button replaces the right-hand action icons,
        // and the icons come back when focus is lost.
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
        // The comment list and adapter must exist before the scroll listener below and the
        // loadComment call at the end, since the response callback appends to datas.
        datas = new ArrayList<>();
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
            public void onScrollChange(View v, int scrollY, int oldScrollY) {
                // This fires on every scroll event while the layout sits at the bottom. The page
                // number only advances inside the response, so loadComment skips new requests
                // while one is still in flight.
                if (mineScroll.isScrollBottom()) {
                    loadComment();
                }
            }
        });
        // Drags on the video area resize the player vertically instead of scrolling the page;
        // returning true keeps every touch event here.
        videoWrap.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // lastY is updated after every MOVE event, so each MOVE event adds one
                        // tenth of the drag since the previous event.
                        float dis = (event.getY() - lastY) / 10;
                        if (canScale(dis)) {
                            scaleVideo(dis);
                        }
                        lastY = event.getY();
                        break;
                }
                return true;
            }
        });

        // Starts four independent requests: record the view, fetch the user's like, collect and
        // follow state, fetch the first comment page, and fetch related videos.
        read();
        freshNewsState();
        loadComment();

        loadRelation();
    }


    /**
     * Sets up the player controls, sizes the wrapper for portrait, then loads and starts the video
     * URL from mData.
     */
    private void initVieeo() {
        mVideo.setProgressTouch(true);
        // The fullscreen button and the player's back button both go through change(), so either
        // one toggles orientation.
        mVideo.setOnFullscreenButtonClick(new LiveVideo.LiveDataFullscreenButtonClick() {
            @Override
            public void onClick() {
                change();
            }
        });
        mVideo.setLiveBackClick(new LiveVideo.LiveBackClick() {
            @Override
            public void onClick() {
                change();
            }
        });
        mVideo.backClick();
        mVideo.setShowFullAnimation(true);
        mVideo.settingsVideo();
        mVideo.setIsTouchWiget(false);

        ViewGroup.LayoutParams layoutParams = videoWrap.getLayoutParams();
        layoutParams.width = UIUtils.getWidth(mActivity);
        layoutParams.height = (int) (layoutParams.width / videoRatio);
        videoWrap.setLayoutParams(layoutParams);

        // The URL comes from mData as it was when the activity opened; a later freshNewsState does
        // not restart playback.
        mVideo.setUp(mData.getVideoUrl(), false, "");
        mVideo.startPlayLogic();
        mVideo.setVoiceVisibility(false);
    }

    public void change() {
        // Compares the stored Configuration orientation with an ActivityInfo constant; both
        // portrait constants have the value 1. The requested rotation later triggers
        // onConfigurationChanged, which does the resizing.
        if (mCurrentOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            // 切换横屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            // The player's back button is shown only in landscape, where the title bar with its
            // own back button is hidden.
            mVideo.setViewShowStatus("mBackButton", View.VISIBLE);
        } else {
            // 切换竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mVideo.setViewShowStatus("mBackButton", View.GONE);
        }
    }

    public float lastY;
    /**
     * Lower and upper bounds, in pixels, for the player height while drag-resizing; scaleVideo
     * clamps to them.
     */
    private int MINHeight = 300;
    private int MAXHeight = 1200;

    /**
     * Refuses a resize only when the measured player height is already more than 10 px outside the
     * bounds, so at or below 290 or at or above 1210. Heights set by scaleVideo stay within 300 to
     * 1200, so these checks matter only when the height comes from elsewhere.
     */
    private boolean canScale(float dis) {
        // 比最小高度小
        if (mVideo.getHeight() - MINHeight <= -10) {
            return false;
        }
        // 比最大高度大
        if (mVideo.getHeight() - MAXHeight >= 10) {
            return false;
        }
        return true;
    }

    private void scaleVideo(float dis) {
        ViewGroup.LayoutParams layoutParams = mVideo.getLayoutParams();
        // The int += float assignment truncates toward zero, so a height of 600 plus 0.7 stays
        // 600, while 600 minus 0.7 becomes 599.
        layoutParams.height += dis;
        if (layoutParams.height < MINHeight) {
            layoutParams.height = MINHeight;
        }
        if (layoutParams.height > MAXHeight) {
            layoutParams.height = MAXHeight;
        }
        // The width follows the clamped height through the ratio. For example, a height of 605
        // gives a width of (int)(605 * 1.778) = 1075.
        layoutParams.width = (int) (layoutParams.height * videoRatio);
        mVideo.setLayoutParams(layoutParams);


        // The wrapper is given the same height so the page around the player grows or shrinks with
        // it; its width is left unchanged.
        ViewGroup.LayoutParams layoutParams2 = videoWrap.getLayoutParams();
        layoutParams2.height = layoutParams.height;
        videoWrap.setLayoutParams(layoutParams2);
    }

    private void loadRelation() {
        recRelation.setLayoutManager(new LinearLayoutManager(mActivity));
        // topNews must be created before loadReNews runs, because its callback appends to this
        // list.
        topNews = new ArrayList<>();
        reAdapter = new NewsRelativeAdapter(topNews, new AdapterListenerImp<NewsBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<NewsBean> holder, int pos) {
                NewsBean newsBean = topNews.get(pos);
                // outType 1 opens the article screen and 2 opens another video screen. This
                // activity then finishes for any outType, even one that opens nothing.
                if (newsBean.getOutType() == 1) {
                    mActivity.startActivityWithData(newsBean, WebActivity.class);
                } else if (newsBean.getOutType() == 2) {
                    mActivity.startActivityWithData(newsBean, WebVideoActivity.class);
                }
                finish();
            }
        });
        recRelation.setAdapter(reAdapter);

        loadReNews();
    }

    private void loadReNews() {
        Map<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("contentId", mData.getContentId() + "");
        Log.i("VideoList", "视频列表appuserId: " + UserManager.getUserId());
        Log.i("VideoList", "视频列表contentId: " + mData.getContentId());
        HttpUtls.getInstance(mActivity).post("https://app.example/frontAPI/achieveRelevantVideoList", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                NetBean<List<NewsBean>> netBean = new Gson().fromJson(response, new TypeToken<NetBean<List<NewsBean>>>() {
                }.getType());
                if (netBean == null || netBean.getInfo() == null) {
                    return;
                }
                List<NewsBean> data = netBean.getInfo();
                // Each related item is marked with type 1 before it is added to the list.
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setType(1);
                }
                // Results are appended, not replaced; this runs once per activity instance, from
                // initData.
                topNews.addAll(data);
                reAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });
    }

    /**
     * Fetches the user-specific copy of this item and swaps it into mData, so later toggles and
     * share calls use the server's values.
     */
    private void freshNewsState() {
        Map<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("dataId", mData.getContentId() + "");
        HttpUtls.getInstance(mActivity).post("https://app.example/frontAPI/achieveAppuserNewsInfo", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                NetBean<NewsBean> netBean = new Gson().fromJson(response, new TypeToken<NetBean<NewsBean>>() {
                }.getType());
                // A missing body or info leaves the old mData and the icons as they were.
                if (netBean == null || netBean.getInfo() == null) {
                    return;
                }
                mData = netBean.getInfo();
                // A state of 1 means active for both collect and like; any other value shows the
                // icon unselected.
                collect.setSelected(mData.getCollectState() == 1);
                agree.setSelected(mData.getLikeState() == 1);
                mData.getAttentionState();
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });
    }

    private CommentAdapter adapter;
    private ArrayList<CommentBean> datas;
    /**
     * True while a comment page request is in flight. It is cleared in both the success and
     * failure callbacks, so a failed request does not block later scroll-triggered loads.
     */
    private boolean loadingComment;

    private void loadComment() {
        if (loadingComment) {
            return;
        }
        loadingComment = true;
        Map<String, String> params = new HashMap<>();
        params.put("dataId", mData.getContentId() + "");
        // The page number comes from the base class; curPager advances only in the response below.
        params.put("page", getLoadpager());
        HttpUtls.getInstance(mActivity).post("https://app.example/frontAPI/achieveArticleCommentList", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                // The flag is cleared before parsing, so a null body still lets the next bottom
                // scroll try again.
                loadingComment = false;
                NetBean<List<CommentBean>> netBean = new Gson().fromJson(response, new TypeToken<NetBean<List<CommentBean>>>() {
                }.getType());
                if (netBean == null) {
                    return;
                }
                List<CommentBean> data = netBean.getInfo();
                if (data != null) {
                    datas.addAll(data);
                }
                adapter.notifyDataSetChanged();
                // The page advances only when comments came back, so an empty page means later
                // bottom scrolls ask for the same page again.
                if (data != null && data.size() > 0) {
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
     * Posts a new comment. The response body is not inspected, so any response counts as success:
     * the box is cleared and unfocused, and a pending-review toast is shown. The list is not
     * reloaded.
     */
    private void comment(String comment) {
        Map<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("dataId", mData.getContentId() + "");
        params.put("content", comment);
        HttpUtls.getInstance(mActivity).post("https://app.example/frontAPI/commentArticle", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                input.setText("");
                input.clearFocus();
                closeKeyboard();
                MyApplication.show("评论成功，等待审核");
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });
    }

    private void closeKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) mActivity.getSystemService(INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's current visibility. Right after typing a comment
        // the keyboard is open, so the call closes it.
        if (inputManager.isActive()) {
            inputManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * Opens the share panel filled from mData, with the share URL used for the title link, the
     * page link and the site link. The share is reported to the server right after the panel
     * opens, whether or not the user completes it.
     */
    private void share() {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle(mData.getTitle());
        // titleUrl是标题的网络链接
        oks.setTitleUrl(mData.getShareUrl());
        // text是分享文本
        oks.setText(mData.getSummary());
        // imageUrl是图片的网络路径
        oks.setImageUrl(mData.getPicsrc());
        // url是分享链接
        oks.setUrl(mData.getShareUrl());
        // comment是对这条分享的评论
        oks.setComment(mData.getSummary());
        // site是分享此内容的网站名称
        oks.setSite(getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl(mData.getShareUrl());
        // 启动分享GUI
        oks.show(this);

        shareNews();
    }

    /**
     * Toggles collect: a current state of 1 sends 2 and any other value sends 1. After the
     * response, freshNewsState re-reads the state so the icon matches the server.
     */
    private void collect() {
        Map<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("dataId", mData.getContentId() + "");
        if (mData.getCollectState() == 1) {
            params.put("state", 2 + "");
        } else {
            params.put("state", 1 + "");
        }
        HttpUtls.getInstance(mActivity).post("https://app.example/frontAPI/collectArticle", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                freshNewsState();
                // Parsed without a generic type only to show the server's message.
                NetBean netBean = new Gson().fromJson(response, NetBean.class);
                MyApplication.show(netBean.getMessage());
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                MyApplication.show(getString(R.string.handle_faild));
            }
        });
    }

    /**
     * Records that the user viewed this item; the reply is ignored.
     */
    private void read() {
        Map<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("dataId", mData.getContentId() + "");
        HttpUtls.getInstance(mActivity).post("https://app.example/frontAPI/readArticle", params, new HttpUtls.RealCallback() {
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
     * Records a share for this item; it is called from share() each time the panel opens.
     */
    private void shareNews() {
        Map<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("dataId", mData.getContentId() + "");
        HttpUtls.getInstance(mActivity).post("https://app.example/frontAPI/shareArticle", params, new HttpUtls.RealCallback() {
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

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.input};
    }

    @OnClick({R.id.title_left, R.id.title_icon, R.id.iv_share, R.id.focus, R.id.sure, R.id.comment, R.id.open, R.id.agree, R.id.collect, R.id.menu, R.id.tag})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.open:
                // An empty link does nothing. A link that parses but cannot be opened is caught
                // and reported with a toast instead of crashing.
                if (!TextUtils.isEmpty(mData.getLinkUrl())) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(mData.getLinkUrl());
                        intent.setData(content_url);
                        mActivity.startActivity(intent);
                    } catch (Exception e) {
                        MyApplication.show("该连接无法打开，请检查连接正确性！");
                    }
                }
                break;
            case R.id.collect:
                // The collect, like, send and follow actions run only when isLoginOr2login returns
                // true.
                if (UserManager.isLoginOr2login()) {
                    collect();
                }
                break;
            case R.id.agree:
                if (UserManager.isLoginOr2login()) {
                    agree();
                }
                break;
            case R.id.menu:
                share();
                break;
            case R.id.comment:
                // Scrolls the page to the comment section's divider and moves focus to the list.
                mineScroll.scrollToChild(commentLine);
                rec.requestFocus();
                break;
            case R.id.sure:
                if (UserManager.isLoginOr2login()) {
                    // The text is trimmed before checking, so input made only of spaces counts as
                    // empty. The limit is 160 characters of the trimmed text.
                    String contentInput = input.getText().toString().trim();
                    if (TextUtils.isEmpty(contentInput)) {
                        MyApplication.show("请输入评论内容");
                        return;
                    }
                    if (contentInput.length() > 160) {
                        MyApplication.show("评论内容过长，请限制在160个字符内");
                        return;
                    }
                    comment(contentInput);
                }
                break;
            case R.id.title_icon:
                // Copies the follow state from the item's user-state object into mData before
                // opening the author's page with the author object.
                mData.setAttentionState(mData.getUserState().getAttentionState());
                mActivity.startActivityWithData(mData.getAuthor(), FollowerActivity.class);
                break;
            case R.id.focus:
                if (UserManager.isLoginOr2login()) {
                    focus();
                }
                break;
        }
    }

    /**
     * Toggles following the author, using the same 1-to-2 and otherwise-1 state rule as collect
     * and like. Without an author, the request is sent with no attentionId.
     */
    private void focus() {
        Map<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        Follower author = mData.getAuthor();
        if (author != null) {
            params.put("attentionId", author.getAppuserId() + "");
        }
        if (mData.getAttentionState() == 1) {
            params.put("state", 2 + "");
        } else {
            params.put("state", 1 + "");
        }
        HttpUtls.getInstance(mActivity).post("https://app.example/frontAPI/attentionAppuser", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                freshNewsState();
                NetBean netBean = new Gson().fromJson(response, NetBean.class);
                MyApplication.show(netBean.getMessage());
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // On failure the toast shows the exception's own message.
                MyApplication.show(e.getMessage());
            }
        });
    }

    /**
     * Toggles like for this item, sending 2 when it is currently liked and 1 otherwise, then
     * refreshes the state from the server.
     */
    private void agree() {
        Map<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("dataId", mData.getContentId() + "");
        if (mData.getLikeState() == 1) {
            params.put("state", 2 + "");
        } else {
            params.put("state", 1 + "");
        }
        HttpUtls.getInstance(mActivity).post("https://app.example/frontAPI/likeArticle", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                freshNewsState();
                NetBean netBean = new Gson().fromJson(response, NetBean.class);
                MyApplication.show(netBean.getMessage());
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                MyApplication.show(e.getMessage());
            }
        });
    }

    /**
     * Related videos shown in recRelation; the list and adapter are created in loadRelation and
     * filled by loadReNews.
     */
    private ArrayList<NewsBean> topNews;
    private NewsRelativeAdapter reAdapter;

    @Override
    public View[] filterViewByIds() {
        return new View[]{bottom};
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_video;
    }
}
