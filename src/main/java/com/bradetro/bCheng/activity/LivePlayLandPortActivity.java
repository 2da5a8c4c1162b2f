/*
 * Plays the video of one LiveBean taken from the intent's "data" extra, with a web description
 * tab, a comment tab, gifting and sharing, and switches between a portrait layout and a
 * full-screen landscape one. onCreate binds the views, starts the player and the web page, and
 * posts the first FRESH_COMMENT; from then on mHandler runs every timer: comment polling, a ticker
 * that walks dataList by the index count feeding text to video.setDmData, and viewer-count
 * polling. freshComments merges page 1 of the comments into dataList, which both the RecyclerView
 * adapter and the ticker read, and then restarts the ticker. change() requests an orientation, and
 * onConfigurationChanged resizes the video and refreshes mCurrentOrientation through
 * initDataPotrait, which onBackPressed, change and dispatchTouchEvent read. The paused flag only
 * skips refreshes inside the FRESH_COMMENT loop, while destroyed keeps late network callbacks from
 * scheduling new work.
 */
package com.bradetro.bCheng.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatSeekBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bradetro.bCheng.MyApplication;
import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.activity.rec.PaddingItemDecoration;
import com.bradetro.bCheng.adapter.GiftMenuPagerAdapter;
import com.bradetro.bCheng.adapter.LiveCommentdapter;
import com.bradetro.bCheng.adapter.OnItemClick;
import com.bradetro.bCheng.bean.GiftBean;
import com.bradetro.bCheng.bean.GiftResultBean;
import com.bradetro.bCheng.bean.LiveBean;
import com.bradetro.bCheng.bean.LiveCommentBean;
import com.bradetro.bCheng.bean.NetBean;
import com.bradetro.bCheng.bean.ReadNumBean;
import com.bradetro.bCheng.manager.UserManager;
import com.bradetro.bCheng.utils.HttpUtls;
import com.bradetro.bCheng.utils.KeyBoardUtils;
import com.bradetro.bCheng.utils.StatusBarUtils;
import com.bradetro.bCheng.utils.UIUtils;
import com.bradetro.bCheng.views.IndicatorView;
import com.bradetro.bCheng.views.LiveVideo;
import com.bradetro.bCheng.views.NormalWebChrome;
import com.bradetro.bCheng.views.NormalWebClient;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import me.jessyan.autosize.AutoSizeCompat;

import okhttp3.Call;

public class LivePlayLandPortActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Message codes for mHandler: FRESH_COMMENT re-posts itself every DURATION ms and
     * FRESH_READNUMBER is posted by getReadNum's callbacks; the literal codes 100021 (ticker step)
     * and 100022 (delayed refresh) go through the same handler.
     */
    public static final int FRESH_COMMENT = 112;
    public static final int FRESH_PROGRESS = 113;
    public static final int FRESH_READNUMBER = 114;
    /**
     * Points to this activity; used as the Context for helpers and inside anonymous callbacks.
     */
    public LivePlayLandPortActivity mActivity;
    RecyclerView rec;
    WebView mWeb;
    private WebSettings mSettings;
    public PopupWindow basePopUpWindow;
    /**
     * Gift pages of up to eight items each, filled by loadGifts; created lazily in showGift and
     * passed to GiftMenuPagerAdapter, so loadGifts refills this same list rather than assigning a
     * new one.
     */
    public List<List<GiftBean>> gifts;
    private GiftMenuPagerAdapter menuPagerAdapter;
    public LiveCommentdapter adapter;
    /**
     * Newest comments first: freshComments inserts at index 0 and loadComments appends older pages
     * at the end. The RecyclerView adapter is built on this list and the ticker reads it by the
     * index count.
     */
    public ArrayList<LiveCommentBean> dataList;
    TextView liveComment;
    ImageView share;
    TextView liveDes;
    TextView watchInfo;
    LinearLayout handle;
    EditText input;
    TextView sure;
    ImageView gift;
    LinearLayout menu;
    public View inflate;
    public View back;
    /**
     * Set once from the intent's "data" extra in onCreate; its liveId keys every request this
     * activity sends.
     */
    public LiveBean mData;
    LiveVideo video;
    ImageView menuFull;
    ScrollView scroll;

    View videoHandleContainer;
    ImageView play;
    ProgressBar pro;
    ImageView videoPause;
    TextView videoTime1;
    AppCompatSeekBar videoSeek;
    public View videoBottom;
    TextView videoTime2;
    View errorHandle;
    /**
     * True between onPause and onResume; it only stops the FRESH_COMMENT loop from calling
     * freshComments, and the loop itself keeps re-posting.
     */
    private boolean paused = false;
    /**
     * Set in onDestroy; network callbacks check it before posting new messages, and getReadNum
     * checks it before touching the label, because a reply can arrive after the message queue was
     * cleared.
     */
    private boolean destroyed = false;
    /**
     * Starts at 2000 ms and is set inside freshComments. It gains 1000 ms for a refresh with no
     * new comment, doubles when page 1 comes back empty, and goes back to 2000 ms when a refresh
     * brings a new comment.
     */
    private int DURATION = 2000;//评论刷新频率
    public SeekBar.OnSeekBarChangeListener seekBarChangeListener;

    /**
     * Index into dataList of the next comment the 100021 ticker sends to the video; reset to 0
     * when the ticker runs past the end and when a refresh fails.
     */
    private int count = 0;
    /**
     * Read from the "lastPos" extra in onCreate and written back to the same intent in onPause.
     */
    public int lastPosition;

    /**
     * Single scheduler for all timers; it is created with the activity on the main thread, so it
     * uses that thread's looper and handleMessage may touch views.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Ticker step: shows dataList[count] and re-posts itself after 1500 ms. When count
            // passes the end, get throws IndexOutOfBoundsException, which ends the pass: count
            // goes back to 0 and a full refresh (100022) is scheduled 60 s later. Example: with 3
            // comments the ticker shows indices 0, 1, 2 at 1.5 s steps, fails at 3, then waits a
            // minute.
            if (msg.what == 100021) {
                try {
                    String content = dataList.get(count).getContent();
                    // Blank comments are skipped but still use up a step, because count is
                    // advanced below either way.
                    if (!TextUtils.isEmpty(content)) {
                        video.setDmData("" + content);
                    }
                    count++;
                    Message message = new Message();
                    message.what = 100021;
                    mHandler.sendMessageDelayed(message, 1500);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Drops any other pending step so that only the delayed refresh is left in the
                    // queue.
                    mHandler.removeMessages(100021);
                    count = 0;
                    Message message = new Message();
                    message.what = 100022;
                    mHandler.sendMessageDelayed(message, 60 * 1000);
                }
            }
            // Posted when the ticker ends and when freshComments fails; unlike FRESH_COMMENT it
            // does not check paused.
            if (msg.what == 100022) {
                freshComments();
            }
            // Each run makes one request, and that request's callback schedules the next run.
            if (msg.what == FRESH_READNUMBER) {
                getReadNum();
            }
            // DURATION is read at the moment of re-posting, so a value changed by the latest reply
            // takes effect on the next interval.
            if (msg.what == FRESH_COMMENT) {
                if (!paused) {
                    freshComments();
                }
                mHandler.sendEmptyMessageDelayed(FRESH_COMMENT, DURATION);
            }
            if (msg.what == FRESH_PROGRESS) {
                mHandler.sendEmptyMessageDelayed(FRESH_PROGRESS, 500);
            }
            return true;
        }
    });

    /**
     * Width-to-height ratio of the video area, about 16:9; it sizes the player from the screen
     * height in landscape and from the screen width in portrait.
     */
    public double videoRatio = 1.778;
    private int errorCount = 0;

    //设备横竖屏状态
    public int mCurrentOrientation;

    /**
     * Resizes the player for the new orientation, then refreshes mCurrentOrientation and the
     * comment bar through initDataPotrait. Landscape goes full screen with a black navigation bar
     * and sets the video's Dm status on; portrait turns it off.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE://横屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
                }
                if (video != null) {
                    ViewGroup.LayoutParams params = video.getLayoutParams();
                    params.height = UIUtils.getHeight(mActivity);
                    // Width follows from height: a 1080 px height gives (int)(1080 × 1.778) = 1920
                    // px.
                    params.width = (int) (params.height * videoRatio);
                    video.setLayoutParams(params);
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(params.width, params.height);
                    video.setDmLayout(lp);
                    video.setDmStatus(true);
                }
                break;
            case Configuration.ORIENTATION_PORTRAIT://竖屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.bg_light));
                }
                if (video != null) {
                    // Direction 2 keeps the player over the whole screen, as onCreate sets it;
                    // other videos get a 16:9 box.
                    if (mData.getDirection() == 2) {
                        ViewGroup.LayoutParams params = video.getLayoutParams();
                        params.width = UIUtils.getWidth(mActivity);
                        params.height = UIUtils.getHeight(mActivity);
                        video.setLayoutParams(params);
                        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(params.width, params.height);
                        video.setDmLayout(lp);
                        video.setDmStatus(false);
                    } else {
                        ViewGroup.LayoutParams params = video.getLayoutParams();
                        params.width = UIUtils.getWidth(mActivity);
                        // Height follows from width: a 1080 px width gives (int)(1080 / 1.778) =
                        // 607 px.
                        params.height = (int) (params.width / videoRatio);
                        video.setLayoutParams(params);
                        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(params.width, params.height);
                        video.setDmLayout(lp);
                        video.setDmStatus(false);
                    }
                }
                break;
        }
        // Runs after the resize because it reads the new orientation into mCurrentOrientation,
        // which change and onBackPressed use to decide their next step.
        initDataPotrait();
    }

    /**
     * Order matters here: views are bound before initVideo and initWeb use them, and dataList and
     * the adapter exist before FRESH_COMMENT is sent, so the first refresh fills a list that is
     * already attached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        // The intent must carry a LiveBean under "data"; the code below dereferences mData without
        // a check.
        mData = (LiveBean) getIntent().getSerializableExtra("data");
        lastPosition = getIntent().getIntExtra("lastPos", 0);
        inflate = getLayoutInflater().inflate(R.layout.activity_live_play2_edit_port, null);
        StatusBarUtils.setAndroidNativeLightStatusBar(this, false);
        setContentView(inflate);
        video = findViewById(R.id.video);
        scroll = findViewById(R.id.scroll);
        video.setIsTouchWiget(false);
        video.setViewShowStatus("mBackButton", View.VISIBLE);
        video.setLiveBackClick(new LiveVideo.LiveBackClick() {
            @Override
            public void onClick() {
                finish();
            }
        });
        video.showDmSwitch();
        // Direction 2 videos fill the whole screen even in portrait; others keep the layout's size
        // until onConfigurationChanged runs.
        if (mData.getDirection() == 2) {
            ViewGroup.LayoutParams params = video.getLayoutParams();
            params.width = UIUtils.getWidth(mActivity);
            params.height = UIUtils.getHeight(mActivity);
            video.setLayoutParams(params);
        }
        video.setShowFullAnimation(true);
        // The player's full-screen button toggles orientation the same way menu_full does.
        video.setOnFullscreenButtonClick(new LiveVideo.LiveDataFullscreenButtonClick() {
            @Override
            public void onClick() {
                change();
            }

        });
        // Turning the Dm switch on fetches comments at once instead of waiting for the next
        // FRESH_COMMENT tick.
        video.setDmOpenListener(new LiveVideo.DmOpenListener() {
            @Override
            public void openListener(boolean b) {
                if (b) {
                    freshComments();
                }
            }
        });

        rec = (RecyclerView) findViewById(R.id.rec);
        liveComment = (TextView) findViewById(R.id.live_comment);
        liveComment.setOnClickListener(this);
        share = (ImageView) findViewById(R.id.share);
        share.setOnClickListener(this);
        liveDes = (TextView) findViewById(R.id.live_des);
        liveDes.setOnClickListener(this);
        mWeb = (WebView) findViewById(R.id.des);
        watchInfo = (TextView) findViewById(R.id.watch_info);
        handle = (LinearLayout) findViewById(R.id.handle);
        input = (EditText) findViewById(R.id.input);
        sure = (TextView) findViewById(R.id.sure);
        sure.setOnClickListener(this);
        gift = (ImageView) findViewById(R.id.gift);
        gift.setOnClickListener(this);
        videoHandleContainer = findViewById(R.id.video_handle);
        errorHandle = findViewById(R.id.error_handle);
        errorHandle.setOnClickListener(this);
        menu = (LinearLayout) findViewById(R.id.menu);
        back = findViewById(R.id.back);
        back.setOnClickListener(this);
        menuFull = (ImageView) findViewById(R.id.menu_full);
        menuFull.setOnClickListener(this);
        play = (ImageView) findViewById(R.id.play);
        play.setOnClickListener(this);
        pro = (ProgressBar) findViewById(R.id.pro);
        videoPause = (ImageView) findViewById(R.id.video_pause);
        videoPause.setOnClickListener(this);
        videoTime1 = (TextView) findViewById(R.id.video_time1);
        videoTime2 = (TextView) findViewById(R.id.video_time2);
        videoSeek = (AppCompatSeekBar) findViewById(R.id.video_seek);
        videoBottom = findViewById(R.id.video_bottom);

        // Shows the count carried in the bean until the first getReadNum reply replaces it.
        watchInfo.setText(mData.getReadNum() + "人观看中");
        // The description tab starts selected, matching the live_des branch of onClick, with the
        // comment list hidden.
        liveComment.setSelected(false);
        liveDes.setSelected(true);
        rec.setVisibility(View.GONE);
        mWeb.setVisibility(View.VISIBLE);
        // With gifting enabled the gift button takes the send button's place; the focus listener
        // below swaps them while the input is focused.
        if (mData.getIsGift() == 1) {
            gift.setVisibility(View.VISIBLE);
            sure.setVisibility(View.GONE);
        } else {
            sure.setVisibility(View.VISIBLE);
            gift.setVisibility(View.GONE);
        }

        initVideo();
        initWeb();
        rec.setLayoutManager(new LinearLayoutManager(mActivity));
        PaddingItemDecoration lineItemDecoration = new PaddingItemDecoration(mActivity, 5, R.color.white);
        rec.addItemDecoration(lineItemDecoration);

        dataList = new ArrayList<>();
        // Taps and long taps on a comment do nothing.
        adapter = new LiveCommentdapter(dataList, new BaseRecAdapter.AdapterListener<LiveCommentBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<LiveCommentBean> holder, int position) {

            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<LiveCommentBean> holder, int position) {

            }
        });
        rec.setAdapter(adapter);
        // Starts the self-repeating refresh loop; the first refresh is sent at once.
        mHandler.sendEmptyMessage(FRESH_COMMENT);
        input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (mData.getIsGift() == 1) {
                    if (hasFocus) {
                        sure.setVisibility(View.VISIBLE);
                        gift.setVisibility(View.GONE);
                    } else {
                        sure.setVisibility(View.GONE);
                        gift.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // initDataPotrait shows the comment bar in portrait, but two lines below it is hidden
        // again because the description tab is selected; only the comment tab shows it.
        initDataPotrait();
        readLive();
        handle.setVisibility(View.GONE);
        getReadNum();
    }

    /**
     * 访问接口获取观看人数
     */
    private void getReadNum() {
        // Polls the viewer count: a 200 reply updates the label and schedules the next poll in 60
        // s, a failure retries in 5 s, and any other reply ends the polling.
        HashMap<String, String> params = new HashMap<>();
        params.put("liveId", "" + mData.getLiveId());
        HttpUtls.getInstance(mActivity)
                .post("https://app.example/frontAPI/readLiveNum", params,
                        new HttpUtls.RealCallback() {
                            @Override
                            public void onResponse(Call call, String response) {
                                ReadNumBean readNumBean = new Gson().fromJson(response, ReadNumBean.class);
                                // The destroyed check comes first so the label is not touched
                                // after onDestroy.
                                if (!destroyed && readNumBean != null && readNumBean.getResult() == 200) {
                                    watchInfo.setText(readNumBean.getNum() + "人观看中");
                                    Message message = new Message();
                                    message.what = FRESH_READNUMBER;
                                    mHandler.sendMessageDelayed(message, 60 * 1000);
                                }
                                super.onResponse(call, response);
                            }

                            @Override
                            public void onFailure(Call call, Exception e) {
                                super.onFailure(call, e);
                                Message message = new Message();
                                message.what = FRESH_READNUMBER;
                                if (!destroyed) {
                                    mHandler.sendMessageDelayed(message, 5 * 1000);
                                }
                            }
                        });
    }

    /**
     * 初始化界面
     */
    protected void initDataPotrait() {
        // Caches the current orientation for change, onBackPressed and dispatchTouchEvent, and
        // hides the comment bar in landscape.
        mCurrentOrientation = getResources().getConfiguration().orientation;
        if (mCurrentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            handle.setVisibility(View.GONE);
        } else {
            handle.setVisibility(View.VISIBLE);
        }
    }


    private void initWeb() {
        // JavaScript on, no cache, and wide-viewport overview mode so the page is scaled to the
        // view's width.
        mSettings = mWeb.getSettings();
        mSettings.setJavaScriptEnabled(true); //打开js支持

        mSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); //缓存模式

        //支持屏幕缩放 如果智能自适应的话 将下面两个参数设置为true
        mSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //自适应 还有一种参数
        mSettings.setDisplayZoomControls(false); //隐藏缩放控制器
        mSettings.setUseWideViewPort(true); //提高网页显示的宽度
        mSettings.setLoadWithOverviewMode(true);

        mWeb.loadUrl(mData.getLinkUrl());
        mWeb.setWebChromeClient(new NormalWebChrome());
        mWeb.setWebViewClient(new NormalWebClient());
        mWeb.loadUrl(mData.getContentUrl());
    }

    /**
     * 直播阅读
     */
    private void readLive() {
        // Reports one view of this live item to the server; the reply is not used.
        HashMap<String, String> params = new HashMap<>();
        params.put("dataId", "" + mData.getLiveId());
        HttpUtls.getInstance(mActivity)
                .post("https://app.example/frontAPI/readLive", params,
                        new HttpUtls.RealCallback() {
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
     * 刷新评论
     */
    private void freshComments() {

        // Always fetches page 1, the newest comments, and merges it into the top of dataList. It
        // is also called after a comment or gift is sent and when the Dm switch is turned on, so
        // several of these requests can be in flight together.
        HashMap<String, String> params = new HashMap<>();
        params.put("liveId", "" + mData.getLiveId());
        params.put("page", 1 + "");
        HttpUtls.getInstance(mActivity)
                .post("https://app.example/frontAPI/achieveLiveChatList", params,
                        new HttpUtls.RealCallback() {
                            @Override
                            public void onResponse(Call call, String response) {
                                super.onResponse(call, response);
                                NetBean<List<LiveCommentBean>> netBean = new Gson().fromJson(response, new TypeToken<NetBean<List<LiveCommentBean>>>() {
                                }.getType());
                                if (netBean.getResult() == 200) {
                                    List<LiveCommentBean> info = netBean.getInfo();
                                    if (info != null && !info.isEmpty()) {
                                        boolean added = false;
                                        // Walks the page from last to first and inserts each
                                        // unknown comment at index 0, so the page keeps its own
                                        // order on top: page [A, B, C] on an empty list gives [C],
                                        // then [B, C], then [A, B, C]. contains relies on
                                        // LiveCommentBean.equals to skip duplicates.
                                        for (int i = info.size() - 1; i >= 0; i--) {
                                            LiveCommentBean bean = info.get(i);
                                            if (!dataList.contains(bean)) {
                                                dataList.add(0, bean);
                                                added = true;
                                            }
                                        }
                                        // Worked example: from 2000 ms, two refreshes with nothing
                                        // new give 3000 then 4000, an empty page then gives 8000,
                                        // and the next new comment drops it back to 2000.
                                        if (added) {
                                            DURATION = 2000;
                                        } else {
                                            DURATION += 1000;
                                        }
                                    } else {
                                        DURATION *= 2;
                                    }
                                    adapter.notifyDataSetChanged();
                                    rec.scrollToPosition(0);
                                    // Restarts the ticker now: pending steps are removed first so
                                    // only one chain runs, while count is kept, so the ticker
                                    // resumes at the same index of the updated list.
                                    Message message = new Message();
                                    message.what = 100021;
                                    if (!destroyed) {
                                        mHandler.removeMessages(100021);
                                        mHandler.sendMessage(message);
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call call, Exception e) {
                                super.onFailure(call, e);
                                // A failed refresh resets the ticker index and retries after 10 s
                                // through message 100022, alongside the FRESH_COMMENT loop.
                                count = 0;
                                Message message = new Message();
                                message.what = 100022;
                                if (!destroyed) {
                                    mHandler.sendMessageDelayed(message, 10 * 1000);
                                }
                            }
                        });
    }


    /**
     * Number of older pages loaded by loadComments; it advances only on a non-empty page, so an
     * empty reply leads to the same page being asked for next time.
     */
    public int curPager;

    /**
     * Next page to request, one-based: curPager 0 gives "1", and 2 gives "3".
     */
    public String getLoadpager() {
        return String.valueOf(curPager + 1);
    }

    /**
     * 加载评论
     */
    private void loadComments() {
        // Appends a page after the current comments in server order, skipping ones already in
        // dataList; unlike freshComments it leaves DURATION and the ticker alone.
        HashMap<String, String> params = new HashMap<>();
        params.put("liveId", "" + mData.getLiveId());
        params.put("page", getLoadpager());
        HttpUtls.getInstance(mActivity)
                .post("https://app.example/frontAPI/achieveLiveChatList", params,
                        new HttpUtls.RealCallback() {
                            @Override
                            public void onResponse(Call call, String response) {
                                super.onResponse(call, response);
                                NetBean<List<LiveCommentBean>> netBean = new Gson().fromJson(response, new TypeToken<NetBean<List<LiveCommentBean>>>() {
                                }.getType());
                                if (netBean.getResult() == 200) {
                                    List<LiveCommentBean> info = netBean.getInfo();
                                    if (info != null) {
                                        for (int i = 0; i < info.size(); i++) {
                                            LiveCommentBean bean = info.get(i);
                                            if (!dataList.contains(bean)) {
                                                dataList.add(bean);
                                            }
                                        }
                                    }
                                    adapter.notifyDataSetChanged();
                                    if (info != null && info.size() > 0) {
                                        curPager += 1;
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call call, Exception e) {
                                super.onFailure(call, e);
                            }
                        });
    }

    private void initVideo() {
        // With no URL the method shows a toast and returns before the play, pause and spinner
        // views below are set.
        if (mData != null) {
            String videoUrl = mData.getVideoUrl();
            if (videoUrl == null || TextUtils.isEmpty(videoUrl)) {
                MyApplication.show("视频加载失败");
                return;
            }
            Log.w("LiveVideo", "" + videoUrl);
            video.setUp(videoUrl, false, "");
            // The seek bar row shows only for URLs ending in "mp4"; any other URL hides it. The
            // check has no dot, so any name ending in those three letters counts.
            if (videoUrl.endsWith("mp4")) {
                videoBottom.setVisibility(View.VISIBLE);
            } else {
                videoBottom.setVisibility(View.GONE);
            }
        }
        // Shows the loading spinner and hides both play controls until playback starts.
        play.setVisibility(View.GONE);
        videoPause.setVisibility(View.GONE);
        pro.setVisibility(View.VISIBLE);
    }

    /**
     * Formats a count of seconds as HH:MM:SS with each part padded to two digits: 3725 gives 1 h,
     * 2 min and 5 s, so "01:02:05". Hours do not wrap, so 360000 s prints "100:00:00".
     */
    public String generateTime(long time) {
        StringBuilder stringBuilder = new StringBuilder();
        long hour = ((time / 60) / 60);
        long minute = ((time / 60) % 60);
        long second = (time % 60);
        if (hour >= 10) {
            stringBuilder.append(hour);
        } else {
            stringBuilder.append(0);
            stringBuilder.append(hour);
        }
        stringBuilder.append(":");

        if (minute >= 10) {
            stringBuilder.append(minute);
        } else {
            stringBuilder.append(0);
            stringBuilder.append(minute);
        }
        stringBuilder.append(":");

        if (second >= 10) {
            stringBuilder.append(second);
        } else {
            stringBuilder.append(0);
            stringBuilder.append(second);
        }

        return stringBuilder.toString();
    }

    /**
     * Sets destroyed before clearing the queue so callbacks that arrive later see the flag and
     * post nothing; removeCallbacksAndMessages(null) drops every pending message of every code.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyed = true;
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Pauses the player and the comment refresh, and writes lastPosition into this activity's own
     * intent under the key onCreate reads.
     */
    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
        video.onPause();
        getIntent().putExtra("lastPos", lastPosition);
    }

    /**
     * Resumes the player and calls startPlayLogic on every resume, the first one included, so
     * playback begins here rather than in onCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        video.onResume();
        video.startPlayLogic();
    }

    /**
     * Builds the gift popup once and reuses it; each call reloads the gift list and shows the
     * popup at the bottom of the comment list's parent.
     */
    private void showGift() {
        if (gifts == null) {
            gifts = new ArrayList<>();
        }
        if (null == basePopUpWindow) {
            View inflate = LayoutInflater.from(mActivity).inflate(R.layout.gift_layout, null);
            basePopUpWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            basePopUpWindow.setBackgroundDrawable(getResources().getDrawable(R.color.trans));
            basePopUpWindow.setOutsideTouchable(true);
            basePopUpWindow.setAnimationStyle(R.style.pop_anim_style);

            ViewPager menuPager = (ViewPager) inflate.findViewById(R.id.menu_pager);
            ViewGroup.LayoutParams params = menuPager.getLayoutParams();
            params.width = UIUtils.getWidth(mActivity);
            // The pager is half as tall as it is wide: a 1080 px screen gives a 540 px pager.
            params.height = (int) (params.width * 0.5d);
            menuPager.setLayoutParams(params);
            IndicatorView indicator = (IndicatorView) inflate.findViewById(R.id.indicate);
            View close = inflate.findViewById(R.id.close);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (basePopUpWindow.isShowing()) {
                        basePopUpWindow.dismiss();
                    }
                }
            });
            menuPagerAdapter = new GiftMenuPagerAdapter(mActivity, gifts);
            // A tap needs a logged-in user; with enough coins the gift is sent, otherwise a toast
            // is shown and VipActivity is opened.
            menuPagerAdapter.setItemClick(new OnItemClick<GiftBean>() {
                @Override
                public void onItemClick(int position, GiftBean data) {
                    if (UserManager.isLoginOr2login()) {
                        if (checkCoin(data)) {
                            sendGift(data);
                        } else {
                            MyApplication.show("金币不足，请充值");
                            Intent intent = new Intent(mActivity, VipActivity.class);
                            mActivity.startActivity(intent);
                        }
                    }

                }
            });
            menuPager.setAdapter(menuPagerAdapter);
            indicator.setUpWithViewPager(menuPager);
        }
        // Reloads on every show; the popup opens at once with the previous pages and updates when
        // the reply arrives.
        loadGifts();
        basePopUpWindow.showAtLocation((ViewGroup) rec.getParent(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * True only for a non-null gift whose price is at most the user's score, equal included: price
     * 50 with score 50 passes, 51 fails.
     */
    private boolean checkCoin(GiftBean data) {
        if (data != null && data.getScore() <= MyApplication.cUser.getScore()) {
            return true;
        }
        return false;
    }

    /**
     * 送礼物接口
     *
     * @param data
     */
    private void sendGift(GiftBean data) {
        // Sends one unit of the gift; any reply refreshes the comments and toasts the server's
        // message, whether the result is 200 or not.
        HashMap<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("liveId", "" + mData.getLiveId());
        params.put("giftId", "" + data.getGiftId());
        params.put("num", "" + 1);
        HttpUtls.getInstance(mActivity)
                .post("https://app.example/frontAPI/giftLive", params,
                        new HttpUtls.RealCallback() {
                            @Override
                            public void onResponse(Call call, String response) {
                                super.onResponse(call, response);
                                freshComments();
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
     * 获取礼物列表
     */
    private void loadGifts() {
        // Fetches the full gift list for the user and splits it into pages of eight for the pager.
        HashMap<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        HttpUtls.getInstance(mActivity)
                .post("https://app.example/frontAPI/achieveGiftList", params,
                        new HttpUtls.RealCallback() {
                            @Override
                            public void onResponse(Call call, String response) {
                                super.onResponse(call, response);
                                NetBean<GiftResultBean> netBean = new Gson().fromJson(response, new TypeToken<NetBean<GiftResultBean>>() {
                                }.getType());
                                if (netBean.getResult() == 200) {
                                    List<GiftBean> info = netBean.getInfo().getList();
                                    if (info != null) {
                                        // Cleared and refilled in place instead of reassigned, so
                                        // the list object handed to GiftMenuPagerAdapter stays the
                                        // same. Example: 19 gifts give ceil(19 / 8) = 3 pages
                                        // holding indices 0–7, 8–15 and 16–18; 0 gifts give no
                                        // pages.
                                        gifts.clear();
                                        // 每页 8 个礼物
                                        int pageNum = (int) Math.ceil(((double) info.size()) / 8);
                                        for (int i = 0; i < pageNum; i++) {
                                            ArrayList<GiftBean> gifts1 = new ArrayList<>();
                                            for (int j = i * 8; j < Math.min((i + 1) * 8, info.size()); j++) {
                                                gifts1.add(info.get(j));
                                            }
                                            gifts.add(gifts1);
                                        }
                                    }
                                    // The pager is told to redraw on every 200 reply, even when a
                                    // null list left the pages unchanged.
                                    menuPagerAdapter.notifyDataSetChanged();
                                }
                            }

                            @Override
                            public void onFailure(Call call, Exception e) {
                                super.onFailure(call, e);
                            }
                        });
    }

    /**
     * In portrait, Back first takes focus off the comment input and hands it to the video, leaving
     * only on a later press; in landscape it returns to portrait through change instead of
     * leaving.
     */
    @Override
    public void onBackPressed() {
        if (mCurrentOrientation == Configuration.ORIENTATION_PORTRAIT) {
            if (input != null && input.hasFocus()) {
                input.clearFocus();
                video.requestFocus();
            } else {
                super.onBackPressed();
            }
        } else {
            change();
        }
    }

    /**
     * Posts a comment for the logged-in user on this live item; onClick has already stripped
     * whitespace from the text and checked its length.
     */
    private void comment(String comment) {
        HashMap<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("liveId", "" + mData.getLiveId());
        params.put("content", comment);
        HttpUtls.getInstance(mActivity)
                .post("https://app.example/frontAPI/commentLive", params,
                        new HttpUtls.RealCallback() {
                            @Override
                            public void onResponse(Call call, String response) {
                                // Only a 200 result counts as success. The input is then cleared
                                // and the list refreshed.
                                super.onResponse(call, response);
                                NetBean netBean = new Gson().fromJson(response, NetBean.class);
                                if (netBean.getResult() != 200) {
                                    MyApplication.show(netBean.getMessage());
                                    return;
                                }
                                input.setText("");
                                input.clearFocus();
                                MyApplication.show("评论成功");
                                freshComments();
                            }

                            @Override
                            public void onFailure(Call call, Exception e) {
                                super.onFailure(call, e);
                            }
                        });
    }

    /**
     * Requests the opposite of the orientation cached in mCurrentOrientation; the resize happens
     * later in onConfigurationChanged. In landscape the scroll view's listener returns true,
     * consuming every touch so it cannot scroll, and in portrait it returns false so touches reach
     * it again.
     */
    public void change() {
        if (mCurrentOrientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            scroll.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            scroll.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Hides the error view and shows the spinner; no reload is started here.
            case R.id.error_handle:
                errorHandle.setVisibility(View.GONE);
                pro.setVisibility(View.VISIBLE);
                break;
            case R.id.back:
                onBackPressed();
                break;
            case R.id.menu_full:
                change();
                break;
            case R.id.share:
                share();
                break;
            // Comment tab: shows the list and the input bar and hides the web page; the
            // description tab below does the reverse.
            case R.id.live_comment:
                liveComment.setSelected(true);
                liveDes.setSelected(false);
                rec.setVisibility(View.VISIBLE);
                mWeb.setVisibility(View.GONE);
                handle.setVisibility(View.VISIBLE);
                break;
            case R.id.live_des:
                liveComment.setSelected(false);
                liveDes.setSelected(true);
                rec.setVisibility(View.GONE);
                mWeb.setVisibility(View.VISIBLE);
                handle.setVisibility(View.GONE);
                break;
            // Needs a logged-in user first, then a live item with gifting enabled.
            case R.id.gift:
                if (UserManager.isLoginOr2login()) {
                    if (mData.getIsGift() == 1) {
                        showGift();
                    } else {
                        MyApplication.show("该内容不支持打赏");
                    }
                }
                break;
            case R.id.sure:
                // The pattern removes every whitespace character, inside the text too, so "a b"
                // becomes "ab"; the 60-character limit is checked on this stripped text, and the
                // stripped text is what gets sent.
                String comment = input.getText().toString().trim();
                String dest = Pattern.compile("\\s*|\t|\r|\n+").matcher(comment).replaceAll("");
                if (TextUtils.isEmpty(dest)) {
                    MyApplication.show("请输入评论内容");
                } else if (dest.length() > 60) {
                    MyApplication.show("评论内容过长，请限制在60个字符以内");
                } else {
                    if (UserManager.isLoginOr2login()) {
                        comment(dest);
                    }
                }
                break;
        }
    }

    private void share() {
        // Shares this live item through OnekeyShare: the title fills the title, text and comment
        // fields, and shareUrl fills the title, page and site links. Success shows one toast;
        // error and cancel both show the failure toast.
        OnekeyShare oks = new OnekeyShare();
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();

        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.w("6666", "onComplete   code:" + i + "   throwable:" + hashMap.toString());
                MyApplication.show("分享成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.w("6666", "onError   code:" + i + "   throwable:" + throwable.getMessage());
                MyApplication.show("分享失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.w("6666", "onCancel   code:" + i);
                MyApplication.show("分享失败");
            }
        });
        oks.setTitle(mData.getTitle());
        oks.setTitleUrl(mData.getShareUrl());
        oks.setText(mData.getTitle());
        // 多张截图时只取第一张
        if (mData.getSnapshotUrl().contains(";")) {
            String[] strings = mData.getSnapshotUrl().split(";");
            oks.setImageUrl(strings[0]);
        } else {
            oks.setImageUrl(mData.getSnapshotUrl());
        }
        oks.setUrl(mData.getShareUrl());
        oks.setComment(mData.getTitle());
        oks.setSite(getString(R.string.app_name));
        oks.setSiteUrl(mData.getShareUrl());
        oks.show(this);
    }


    /**************************************************************
     * 点击控件以外的区域实现响应的处理操作
     *
     *************************************************************/
    /**
     * 判断点击区域坐标 是否处于 pViews 所坐标区域的view
     *
     * @param pViews
     * @param ev
     * @return
     */
    public boolean isTouchView(View[] pViews, MotionEvent ev) {
        // Returns true as soon as the event point lies strictly inside any view's on-screen box;
        // edges do not count, so a view at left 100 with width 200 matches x only from 101 to 299.
        if (pViews == null || pViews.length == 0) {
            return false;
        }
        // One array is reused for every view; getLocationOnScreen overwrites it on each pass.
        int[] location = new int[2];
        for (View view : pViews) {
            view.getLocationOnScreen(location);
            int left = location[0];
            int top = location[1];
            int right = left + view.getWidth();
            int bootom = top + view.getHeight();

            if (ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bootom) {
                // 当前view包含点击的区域
                return true;
            }
        }
        return false;
    }

    /**
     * 判断当前焦点是否在editText上
     *
     * @param view 当前的焦点View
     * @param ids  获取不能失去焦点的editText 的id组
     * @return
     */
    public boolean isFocusEditText(View view, int... ids) {
        // Matches only EditText views whose id is in ids; a null view fails the instanceof test
        // and gives false.
        if (view instanceof EditText) {
            EditText editText = (EditText) view;
            int viewId = editText.getId();
            for (int id : ids) {
                if (viewId == id) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 清除焦点
     *
     * @param view
     * @param ids  获取不能失去焦点的editText 的id组
     */
    public void clearViewFocus(View view, int... ids) {
        // Does nothing for a null view or an empty id list; otherwise it clears focus only when
        // the view's id is listed.
        if (view == null || ids == null || ids.length == 0) {
            return;
        }
        int viewId = view.getId();
        for (int id : ids) {
            if (viewId == id) {
                view.clearFocus();
                break;
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        /**
         * 竖屏点击其他区域时，关闭所有焦点和键盘
         *
         */
        if (mCurrentOrientation == Configuration.ORIENTATION_PORTRAIT) {
            // On a finger-down outside the send button, gift button and input, a focused comment
            // input loses focus and the keyboard is hidden. Touches on those views pass through
            // untouched so tapping them keeps the keyboard open. Every event is still dispatched
            // normally at the end.
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                if (isTouchView(filterViewByIds(), ev)) {
                    return super.dispatchTouchEvent(ev);
                }
                if (hideSoftByEditViewIds() == null || hideSoftByEditViewIds().length == 0) {
                    return super.dispatchTouchEvent(ev);
                }

                //隐藏键盘
                View v = getCurrentFocus();
                //判断当前焦点在哪个view上
                if (isFocusEditText(v, hideSoftByEditViewIds())) {
                    KeyBoardUtils.hide(this);
                    //清除当前焦点
                    clearViewFocus(v, hideSoftByEditViewIds());
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Views whose touches must not close the keyboard; isTouchView tests them in this order.
     */
    public View[] filterViewByIds() {
        return new View[]{sure, gift ,input};
    }

    @Override
    public Resources getResources() {
        // Applies AutoSize's global density conversion on every call before returning, so each
        // resource lookup in this activity, including those in onConfigurationChanged, uses the
        // adjusted density.
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        return super.getResources();
    }


    /**
     * Ids of the inputs whose focus dispatchTouchEvent clears; here only the comment input.
     */
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.input};
    }

}
