/*
 * Runs a video player screen for one live item passed in the intent, building a portrait layout
 * with comments, a description page and gifting, or a landscape layout with only video controls. A
 * single Handler drives two self-rescheduling loops: comment polling, which changes its own
 * interval, and seek bar progress, which starts once the video is first prepared. Playback
 * position is carried in lastPosition through pause, resume, error retry and the intent extra, so
 * the video continues from the same point. Comment, gift, view-count and gift-list calls go
 * through HttpUtls and parse Gson envelopes, acting only when the result code is 200.
 */
package com.bradetro.bCheng.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.media.MediaPlayer;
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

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
import com.bradetro.bCheng.manager.UserManager;
import com.bradetro.bCheng.utils.HttpUtls;
import com.bradetro.bCheng.utils.KeyBoardUtils;
import com.bradetro.bCheng.utils.StatusBarUtils;
import com.bradetro.bCheng.utils.UIUtils;
import com.bradetro.bCheng.views.IndicatorView;
import com.bradetro.bCheng.views.NormalWebChrome;
import com.bradetro.bCheng.views.NormalWebClient;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.jessyan.autosize.AutoSizeCompat;

import okhttp3.Call;

/**
 * Handles clicks on every control registered in either init method; the orientation captured in
 * onCreate decides which layout and which of the views below are bound.
 */
public class LivePlay4Activity extends AppCompatActivity implements View.OnClickListener {
    VideoView video;
    RecyclerView rec;
    ConsecutiveScrollerLayout mineScroll;
    TextView liveComment;
    TextView liveDes;
    WebView mWeb;
    TextView watchInfo;
    LinearLayout handle;
    EditText input;
    TextView sure;
    ImageView gift;
    private WebSettings mSettings;
    View videoHandleContainer;
    View errorHandle;
    LinearLayout menu;
    public View back;
    ImageView menuFull;
    ImageView play;
    ProgressBar pro;
    ImageView videoPause;
    TextView videoTime1;
    TextView videoTime2;
    AppCompatSeekBar videoSeek;
    public View videoBottom;
    public PopupWindow basePopUpWindow;
    public ArrayList<LiveCommentBean> dataList;
    public LiveCommentdapter adapter;
    public LiveBean mData;
    public LivePlay4Activity mActivity;
    /**
     * True between onPause and onResume; comment polling keeps rescheduling while it is set but
     * skips the network call.
     */
    private boolean paused = false;
    /**
     * Delay in ms before the next comment poll, rewritten by each freshComments response.
     */
    private int DURATION = 2000;
    public static final int FRESH_COMMENT = 112;
    public static final int FRESH_PROGRESS = 113;
    private GiftMenuPagerAdapter menuPagerAdapter;
    /**
     * Count of non-empty pages appended by loadComments; the next page requested is curPager + 1.
     */
    public int curPager;
    /**
     * Gift pages of up to 8 items each, shared by reference with the pager adapter so that
     * loadGifts can refill it in place.
     */
    public List<List<GiftBean>> gifts;
    public View inflate;
    /**
     * Orientation read once in onCreate; back, touch and orientation-toggle handling all branch on
     * it.
     */
    public int mCurrentOrientation;
    /**
     * Stays null until the first prepare, which lets later prepares after error retries skip the
     * one-time seek bar setup.
     */
    public SeekBar.OnSeekBarChangeListener seekBarChangeListener ;
    /**
     * Playback position in ms, saved on pause and on error and restored by onResume, the prepared
     * listener and the error retry.
     */
    public int lastPosition ;

    /**
     * One callback serves both loops; each branch posts its own next message, so a loop runs until
     * onDestroy removes all messages.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == FRESH_COMMENT) {
                if (!paused) {
                    freshComments();
                }
                // The next delay is read from DURATION after this poll's request is sent, so it
                // can change the delay only for later polls.
                mHandler.sendEmptyMessageDelayed(FRESH_COMMENT, DURATION);
            }
            if (msg.what == FRESH_PROGRESS) {
                // Positions are in ms and the seek bar works in whole seconds, so 65400 ms shows
                // as 00:01:05 and progress 65.
                if (video.isPlaying()) {
                    videoTime1.setText(generateTime(video.getCurrentPosition() / 1000));
                    videoSeek.setProgress(video.getCurrentPosition() / 1000);
                }
                // Progress refreshes every 500 ms but only updates the views while playing, so a
                // paused video keeps its last values.
                mHandler.sendEmptyMessageDelayed(FRESH_PROGRESS, 500);
            }
            return true;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        // The intent must carry a LiveBean under "data"; the init methods read it without a null
        // check.
        mData = (LiveBean) this.getIntent().getSerializableExtra("data");
        // Read from the same extra that onPause writes, so playback can resume from the saved
        // point when this activity is created again.
        lastPosition = getIntent().getIntExtra("lastPos",0);
        int orientation = getResources().getConfiguration().orientation;
        mCurrentOrientation  = orientation;
        // The two orientations inflate different layouts, and only the portrait path binds the
        // comment list, web view and input bar and starts comment polling.
        if (orientation == Configuration.ORIENTATION_PORTRAIT){
            inflate = getLayoutInflater().inflate(R.layout.activity_live_play2_edit, null);
            StatusBarUtils.setAndroidNativeLightStatusBar(this, false);
            setContentView(inflate);
            initDataPotrait();
        }else {
            inflate = getLayoutInflater().inflate(R.layout.activity_live_play2_edit_land, null);
            //去掉标题栏
            requestWindowFeature( Window.FEATURE_NO_TITLE);
            //全屏展示app
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // Status and navigation bar colours can only be set through the Window API from
            // Lollipop on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(Color.TRANSPARENT);
                getWindow().setNavigationBarColor(Color.BLACK);
            }
            setContentView(inflate);
            initDataLand();
        }

    }

    /**
     * Landscape binds only the player overlay views and ignores the rest of the portrait screen.
     */
    private void initDataLand() {
        video = (VideoView) findViewById(R.id.video);
        videoHandleContainer = findViewById(R.id.video_handle);
        play = (ImageView) findViewById(R.id.play);
        play.setOnClickListener(this);
        pro = (ProgressBar) findViewById(R.id.pro);
        errorHandle = findViewById(R.id.error_handle);
        errorHandle.setOnClickListener(this);
        menu = (LinearLayout) findViewById(R.id.menu);
        back = findViewById(R.id.back);
        back.setOnClickListener(this);
        menuFull = (ImageView) findViewById(R.id.menu_full);
        menuFull.setOnClickListener(this);
        videoPause = (ImageView) findViewById(R.id.video_pause);
        videoPause.setOnClickListener(this);
        videoTime1 = (TextView) findViewById(R.id.video_time1);
        videoTime2 = (TextView) findViewById(R.id.video_time2);
        videoSeek = (AppCompatSeekBar) findViewById(R.id.video_seek);
        videoBottom = findViewById(R.id.video_bottom);

        initVideo();
    }

    /**
     * Binds the full portrait screen, then starts the video, the description page, the comment
     * list and polling, and sends a view report.
     */
    protected void initDataPotrait() {
        video = (VideoView) findViewById(R.id.video);
        rec = (RecyclerView) findViewById(R.id.rec);
        mineScroll = (ConsecutiveScrollerLayout) findViewById(R.id.mine_scroll);
        liveComment = (TextView) findViewById(R.id.live_comment);
        liveComment.setOnClickListener(this);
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


        // The read count from the bean is shown followed by a fixed suffix.
        watchInfo.setText(mData.getReadNum() + "人观看中");
        liveComment.setSelected(true);
        liveDes.setSelected(false);
        // When gifting is enabled, the gift button takes the send button's place until the input
        // gains focus.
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
        rec.addItemDecoration(new PaddingItemDecoration(mActivity, 5, R.color.white));
        dataList = new ArrayList<>();
        adapter = new LiveCommentdapter(dataList, new BaseRecAdapter.AdapterListener<LiveCommentBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<LiveCommentBean> holder, int position) {

            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<LiveCommentBean> holder, int position) {

            }
        });
        rec.setAdapter(adapter);
        // Reaching the top reloads page 1 for new comments, and reaching the bottom appends the
        // next older page.
        mineScroll.setOnVerticalScrollChangeListener(new ConsecutiveScrollerLayout.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View scrollView, int scrollY, int oldScrollY) {
                if (mineScroll.isScrollTop()) {
                    freshComments();
                } else if (mineScroll.isScrollBottom()) {
                    loadComments();
                }
            }
        });

        // Starts comment polling at once; later polls follow DURATION.
        mHandler.sendEmptyMessage(FRESH_COMMENT);
        input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Swaps only when gifting is enabled, so a non-gift item always shows the send
                // button.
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
        // Reports the view to the server; the response is not used.
        readLive();
    }

    /**
     * Enables JavaScript, turns off caching and uses a wide viewport with overview mode so that
     * the page is scaled to the view width.
     */
    private void initWeb() {
        mSettings = mWeb.getSettings();
        mSettings.setJavaScriptEnabled(true);
        mSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 自适应屏幕
        mSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mSettings.setDisplayZoomControls(false);
        mSettings.setUseWideViewPort(true);
        mSettings.setLoadWithOverviewMode(true);
        mWeb.loadUrl(mData.getLinkUrl());
        mWeb.setWebChromeClient(new NormalWebChrome());
        mWeb.setWebViewClient(new NormalWebClient());
        mWeb.loadUrl(mData.getContentUrl());
    }

    /**
     * Sends only the live id; both callbacks just call their super implementations.
     */
    private void readLive() {
        HashMap<String, String> param = new HashMap<>();
        param.put("dataId", mData.getLiveId() + "");
        HttpUtls.getInstance(mActivity).post("https://app1.media.example/api/frontAPI/readLive", param, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String result) {
                super.onResponse(call, result);
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });
    }

    /**
     * Always asks for page 1, which holds the newest comments, and merges new ones at the head of
     * the list.
     */
    private void freshComments() {
        HashMap<String, String> param = new HashMap<>();
        param.put("liveId", mData.getLiveId() + "");
        param.put("page", "1");
        HttpUtls.getInstance(mActivity).post("https://app1.media.example/api/frontAPI/achieveLiveChatList", param, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String result) {
                super.onResponse(call, result);
                NetBean<List<LiveCommentBean>> fromJson = new Gson().fromJson(result, new TypeToken<NetBean<List<LiveCommentBean>>>() {
                }.getType());
                if (fromJson.getResult() == 200) {
                    List<LiveCommentBean> list = fromJson.getInfo();
                    if (list == null || list.isEmpty()) {
                        // An empty or missing page doubles the poll interval (2000 ms becomes 4000
                        // ms), and a page with no new comment adds 1000 ms. A page with any new
                        // comment sets DURATION back to 2000 ms.
                        DURATION *= 2;
                    } else {

                        boolean added = false;
                        // Walking backwards while inserting at 0 keeps server order: for a page
                        // [a, b, c], c goes in first, then b, then a, giving [a, b, c, older...].
                        for (int i = list.size() - 1; i >= 0; i--) {
                            LiveCommentBean bean = list.get(i);
                            // Duplicate detection relies on LiveCommentBean's equals, since
                            // contains is used.
                            if (!dataList.contains(bean)) {
                                dataList.add(0, bean);
                                added = true;
                            }
                        }
                        if (added) {
                            DURATION = 2000;
                        } else {
                            DURATION += 1000;
                        }
                    }
                    // Runs for empty pages too, and scrolls back to the top so the newest comments
                    // are visible.
                    adapter.notifyDataSetChanged();
                    rec.scrollToPosition(0);
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });
    }

    /**
     * Converts the zero-based count of loaded pages to the page number the server expects next:
     * with curPager 0 it returns "1".
     */
    public String getLoadpager() {
        return String.valueOf(curPager + 1);
    }

    /**
     * Appends an older page at the tail, skipping comments already in the list.
     */
    private void loadComments() {
        HashMap<String, String> param = new HashMap<>();
        param.put("liveId", mData.getLiveId() + "");
        param.put("page", getLoadpager());
        HttpUtls.getInstance(mActivity).post("https://app1.media.example/api/frontAPI/achieveLiveChatList", param, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String result) {
                super.onResponse(call, result);
                NetBean<List<LiveCommentBean>> fromJson = new Gson().fromJson(result, new TypeToken<NetBean<List<LiveCommentBean>>>() {
                }.getType());
                if (fromJson.getResult() == 200) {
                    List<LiveCommentBean> list = fromJson.getInfo();
                    if (list != null) {
                        for (int i = 0; i < list.size(); i++) {
                            LiveCommentBean dataBean = list.get(i);
                            if (!dataList.contains(dataBean)) {
                                dataList.add(dataBean);
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                    // The page counter moves only when the page had items, so an empty last page
                    // is requested again on the next bottom scroll.
                    if (list != null && list.size() > 0) {
                        curPager++;
                    }
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });
    }

    /**
     * Wires tap, prepared, completion, error and info listeners, sets the source path, and shows
     * the loading spinner until prepare finishes.
     */
    private void initVideo() {
        // Each ACTION_DOWN toggles the overlay; showing it also schedules a hide after 4000 ms,
        // and returning false leaves the event unconsumed.
        video.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (videoHandleContainer.getVisibility() == View.VISIBLE) {
                        videoHandleContainer.setVisibility(View.GONE);
                    } else {
                        videoHandleContainer.setVisibility(View.VISIBLE);
                        video.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (videoHandleContainer != null) {
                                    videoHandleContainer.setVisibility(View.GONE);
                                }
                            }
                        }, 4000);
                    }
                }
                return false;
            }
        });
        // On the first prepare the duration label, seek range, progress loop and seek listener are
        // set up; on every prepare the overlay is hidden, playback resumes at lastPosition and
        // starts.
        video.setOnPreparedListener((MediaPlayer mp) -> {
            if(seekBarChangeListener ==null) {
                videoTime2.setText(generateTime(video.getDuration() / 1000));
                videoSeek.setMax(video.getDuration() / 1000);
                mHandler.sendEmptyMessage(FRESH_PROGRESS);
                seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                        if (b && video != null &&video.isPlaying()) {
                            // Seek bar values are seconds, so dragging to 90 seeks to 90000 ms;
                            // seeks happen only for user changes while the video is playing.
                            video.seekTo(i * 1000);
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                };
                videoSeek.setOnSeekBarChangeListener(seekBarChangeListener);
            }
            videoHandleContainer.setVisibility(View.GONE);
            pro.setVisibility(View.GONE);
            if (lastPosition >0){
                mp.seekTo(lastPosition);
            }
            mp.start();
        });
        // At the end of playback the overlay stays up showing the play button, which starts the
        // video again from the click handler.
        video.setOnCompletionListener((MediaPlayer mp) -> {
            videoHandleContainer.setVisibility(View.VISIBLE);
            play.setVisibility(View.VISIBLE);
            videoPause.setVisibility(View.GONE);
        });
        // Saves the failing position and shows the error view, then clicks it after 200 ms to run
        // the retry in onClick; returning true marks the error as handled, so the completion
        // listener is not called.
        video.setOnErrorListener((MediaPlayer mp, int what, int extra) -> {
            lastPosition = mp.getCurrentPosition();
            videoHandleContainer.setVisibility(View.VISIBLE);
            videoPause.setVisibility(View.GONE);
            play.setVisibility(View.GONE);
            pro.setVisibility(View.GONE);
            errorHandle.setVisibility(View.VISIBLE);
            errorHandle.postDelayed(new Runnable() {
                @Override
                public void run() {
                    errorHandle.performClick();
                }
            }, 200);
            return true;
        });
        // Buffering start shows the spinner and hides both buttons; buffering end shows the pause
        // button and hides the overlay after 3000 ms.
        video.setOnInfoListener((MediaPlayer mp, int what, int extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                videoHandleContainer.setVisibility(View.VISIBLE);
                pro.setVisibility(View.VISIBLE);
                videoPause.setVisibility(View.GONE);
                play.setVisibility(View.GONE);
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                pro.setVisibility(View.GONE);
                videoPause.setVisibility(View.VISIBLE);
                videoHandleContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        videoHandleContainer.setVisibility(View.GONE);
                    }
                }, 3000);
            } else {
                if (mp.isPlaying()) {
                    play.setVisibility(View.GONE);
                    pro.setVisibility(View.GONE);
                    videoPause.setVisibility(View.VISIBLE);
                } else {
                    play.setVisibility(View.VISIBLE);
                    pro.setVisibility(View.GONE);
                    videoPause.setVisibility(View.GONE);
                }
                errorHandle.setVisibility(View.GONE);
            }
            return true;
        });

        if (mData != null) {
            String videoUrl = mData.getVideoUrl();
            video.setVideoPath(videoUrl);
            // Only a path ending in "mp4" shows the bottom bar with times and seek bar; any other
            // path hides it.
            if (videoUrl.endsWith("mp4")) {
                videoBottom.setVisibility(View.VISIBLE);
            } else {
                videoBottom.setVisibility(View.GONE);
            }
        }
        // Until prepare completes only the spinner is visible.
        play.setVisibility(View.GONE);
        videoPause.setVisibility(View.GONE);
        pro.setVisibility(View.VISIBLE);
    }

    /**
     * Formats whole seconds as zero-padded HH:MM:SS; for example 3725 gives hours 1, minutes 2,
     * seconds 5, so "01:02:05". Hours are not wrapped, so 36000 seconds gives "10:00:00".
     */
    public String generateTime(long position) {
        StringBuilder stringBuilder = new StringBuilder();
        long totalSeconds = position;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        if (hours >= 10) {
            stringBuilder.append(hours);
        } else {
            stringBuilder.append(0);
            stringBuilder.append(hours);
        }
        stringBuilder.append(":");
        if (minutes >= 10) {
            stringBuilder.append(minutes);
        } else {
            stringBuilder.append(0);
            stringBuilder.append(minutes);
        }
        stringBuilder.append(":");
        if (seconds >= 10) {
            stringBuilder.append(seconds);
        } else {
            stringBuilder.append(0);
            stringBuilder.append(seconds);
        }
        return stringBuilder.toString();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending message, which stops both polling loops.
        mHandler.removeCallbacksAndMessages(null);

    }

    /**
     * Stores the current position in the field and the intent extra, then pauses and shows the
     * overlay with the play button.
     */
    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
        lastPosition = video.getCurrentPosition();
        getIntent().putExtra("lastPos",lastPosition);
        if (video != null && video.isPlaying()) {
            video.pause();
            videoHandleContainer.setVisibility(View.VISIBLE);
            play.setVisibility(View.VISIBLE);
            videoPause.setVisibility(View.GONE);
            pro.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        // Seeks back to the saved point but does not restart playback; the user presses play.
        if (video!=null && lastPosition > 0){
            video.seekTo(lastPosition);
        }
    }


    /**
     * Builds the gift popup on first use and reuses it afterwards; each showing reloads the gift
     * list into the shared pages.
     */
    private void showGift() {
        if (gifts == null) {
            gifts = new ArrayList<>();
        }
        if (basePopUpWindow == null) {
            View show = LayoutInflater.from((mActivity)).inflate(R.layout.gift_layout, null);
            basePopUpWindow = new PopupWindow(show, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            basePopUpWindow.setBackgroundDrawable(getResources().getDrawable(R.color.trans));
            basePopUpWindow.setOutsideTouchable(true);
            basePopUpWindow.setAnimationStyle(R.style.pop_anim_style);
            ViewPager viewPager = (ViewPager) show.findViewById(R.id.menu_pager);
            ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
            layoutParams.width = UIUtils.getWidth(mActivity);
            // The pager's height is half the screen width, so a 1080 px wide screen gets a 540 px
            // tall pager.
            layoutParams.height = layoutParams.width / 2;
            viewPager.setLayoutParams(layoutParams);
            IndicatorView indicate = (IndicatorView) show.findViewById(R.id.indicate);
            View close = show.findViewById(R.id.close);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (basePopUpWindow.isShowing()) {
                        basePopUpWindow.dismiss();
                    }
                }
            });
            menuPagerAdapter = new GiftMenuPagerAdapter(mActivity, gifts);
            menuPagerAdapter.setItemClick(new OnItemClick<GiftBean>() {
                @Override
                public void onItemClick(int pos, GiftBean bean) {
                    // After login, a gift the user can afford is sent; otherwise a message is
                    // shown and VipActivity is opened.
                    if (UserManager.isLoginOr2login()){
                        if (checkCoin(bean)){
                            sendGift(bean);
                        }else {
                            MyApplication.show("金币不足，请充值");
                            Intent intent = new Intent(mActivity, VipActivity.class);
                            mActivity.startActivity(intent);
                        }
                    }
                }
            });
            viewPager.setAdapter(menuPagerAdapter);
            indicate.setUpWithViewPager(viewPager);
        }
        loadGifts();
        // The popup is anchored to the comment list's parent and shown at the bottom, which needs
        // the portrait layout's rec.
        basePopUpWindow.showAtLocation((ViewGroup) rec.getParent(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Compares the gift's score price with the current user's score; a gift costing 50 with a user
     * holding 40 returns false, and a null gift returns false.
     */
    private boolean checkCoin(GiftBean bean) {
        return bean != null && bean.getScore() <= MyApplication.cUser.getScore();
    }


    /**
     * Sends one unit of the chosen gift; on any response comments are refreshed and the server's
     * message is shown whatever the result code.
     */
    private void sendGift(GiftBean bean) {
        HashMap<String, String> param = new HashMap<>();
        param.put("appuserId", UserManager.getUserId());
        param.put("liveId", mData.getLiveId()+"");
        param.put("giftId", bean.getGiftId() + "");
        param.put("num", "1");
        HttpUtls.getInstance(mActivity).post("https://app1.media.example/api/frontAPI/giftLive", param, new HttpUtls.RealCallback() {

            @Override
            public void onResponse(Call call, String result) {
                super.onResponse(call, result);
                freshComments();

                NetBean fromJson = new Gson().fromJson(result, NetBean.class);
                MyApplication.show(fromJson.getMessage());
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                MyApplication.show(e.getMessage());
            }
        });
    }

    /**
     * Splits the server list into pages of 8 in the shared gifts list, then notifies the pager
     * adapter.
     */
    private void loadGifts() {
        HashMap<String, String> param = new HashMap<>();
        param.put("appuserId", UserManager.getUserId());
        HttpUtls.getInstance(mActivity).post("https://app1.media.example/api/frontAPI/achieveGiftList", param, new HttpUtls.RealCallback() {

            @Override
            public void onResponse(Call call, String result) {
                super.onResponse(call, result);
                NetBean<GiftResultBean> fromJson = new Gson().fromJson(result, new TypeToken<NetBean<GiftResultBean>>() {
                }.getType());
                if (fromJson.getResult() == 200) {
                    List<GiftBean> l = fromJson.getInfo().getList();
                    if (l != null) {
                        gifts.clear();
                        // 8 gifts per pager page
                        int pageCount = (int) Math.ceil(1f * l.size() / 8);
                        for (int i = 0; i < pageCount; i++) {
                            List<GiftBean> giftBeans = new ArrayList<>();
                            for (int k = i * 8; k < Math.min((i + 1) * 8, l.size()); k++) {
                                GiftBean dataBean = l.get(k);
                                giftBeans.add(dataBean);
                            }
                            gifts.add(giftBeans);
                        }
                    }
                    // Called on every 200 result; if the list is null the old pages are kept.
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
     * In portrait, back first clears focus from the input and moves it to the video, and only then
     * leaves; in landscape it switches to portrait instead of leaving.
     */
    @Override
    public void onBackPressed() {
        if (mCurrentOrientation == Configuration.ORIENTATION_PORTRAIT){
            if (input!=null && input.hasFocus()){
                input.clearFocus();
                video.requestFocus();
            }else {
                super.onBackPressed();
            }
        }else {
            change();
        }
    }


    /**
     * Posts the comment; a result other than 200 shows the server message and keeps the text, and
     * success clears and unfocuses the input and refreshes comments.
     */
    private void comment(String content) {
        HashMap<String, String> param = new HashMap<>();
        param.put("appuserId", UserManager.getUserId());
        param.put("liveId", mData.getLiveId()+"");
        param.put("content", content);
        HttpUtls.getInstance(mActivity).post("https://app1.media.example/api/frontAPI/commentLive", param, new HttpUtls.RealCallback() {

            @Override
            public void onResponse(Call call, String result) {
                super.onResponse(call, result);
                NetBean fromJson = new Gson().fromJson(result, NetBean.class);
                if (fromJson.getResult() != 200) {
                    MyApplication.show(fromJson.getMessage());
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
                MyApplication.show(e.getMessage());
            }
        });
    }

    /**
     * Requests the opposite of the orientation recorded in onCreate, so each press flips between
     * the two layouts.
     */
    public void change() {
        if (mCurrentOrientation == Configuration.ORIENTATION_PORTRAIT){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.menu_full:
                //进行横竖屏切换
                change();
                break;
            case R.id.play:
                if (video != null && !video.isPlaying()) {
                    play.setVisibility(View.GONE);
                    videoPause.setVisibility(View.VISIBLE);
                    video.start();
                }
                break;
            case R.id.video_pause:
                if (video != null && video.isPlaying()) {
                    video.pause();
                    play.setVisibility(View.VISIBLE);
                    videoPause.setVisibility(View.GONE);
                }
                break;
            // Retries playback by resetting the path, seeking to the saved position and starting;
            // this runs both from a tap and from the automatic click the error listener posts.
            case R.id.error_handle:
                errorHandle.setVisibility(View.GONE);
                pro.setVisibility(View.VISIBLE);
                video.setVideoPath(mData.getVideoUrl());
                video.seekTo(lastPosition);
                video.start();
                break;
            case R.id.sure:
                // The pattern's first alternative matches any run of whitespace, so every
                // whitespace character is removed, not just line breaks: "a b\n" becomes "ab".
                String trim = input.getText().toString().trim();
                Matcher m = Pattern.compile("\\s*|\t|\r|\n+").matcher(trim);
                trim = m.replaceAll("");
                if (TextUtils.isEmpty(trim)) {
                    MyApplication.show("请输入评论内容");
                    return;
                }
                // The 60-character limit is checked after whitespace removal.
                if(trim.length()>60){
                    MyApplication.show("评论内容过长，请限制在60个字符以内");
                    return;
                }
                if (UserManager.isLoginOr2login()) {
                    comment(trim);
                }
                break;
            case R.id.gift:
               // Login is checked before the gift flag, so a user who is not logged in gets no
               // gift message.
               if (UserManager.isLoginOr2login()) {
                   if (mData.getIsGift() == 1) {
                       showGift();
                   } else {
                       MyApplication.show("该内容不支持打赏");
                   }
               }
                break;
            // The two tabs swap between the comment list and the description web view.
            case R.id.live_comment:
                liveComment.setSelected(true);
                liveDes.setSelected(false);
                rec.setVisibility(View.VISIBLE);
                mWeb.setVisibility(View.GONE);
                break;
            case R.id.live_des:
                liveComment.setSelected(false);
                liveDes.setSelected(true);
                rec.setVisibility(View.GONE);
                mWeb.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Checks each view's on-screen rectangle with strict bounds, so a touch exactly on an edge
     * does not count; a null or empty array returns false.
     */
    public boolean isTouchView(View[] views, MotionEvent ev) {
        if (views == null || views.length == 0) {
            return false;
        }
        int[] location = new int[2];
        for (View view : views) {
            view.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1];
            if (ev.getX() > x && ev.getX() < (x + view.getWidth())
                    && ev.getY() > y && ev.getY() < (y + view.getHeight())) {
                return true;
            }
        }
        return false;
    }

    /**
     * True only when the view is an EditText whose id is one of ids, so a null view returns false.
     */
    public boolean isFocusEditText(View view, final int... ids) {
        if (view instanceof EditText) {
            EditText tempEditText = ((EditText) view);
            for (int id : ids) {
                if (tempEditText.getId() == id) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Clears focus only when the view's id is in ids; null or empty ids do nothing.
     */
    public void clearViewFocus(View view, final int... ids) {
        if (null != view && null != ids && ids.length > 0) {
            for (int id : ids) {
                if (view.getId() == id) {
                    view.clearFocus();
                    return;
                }
            }
        }
    }

    /**
     * In portrait, a press outside the send, gift and input views hides the keyboard and clears
     * focus from the input, which also brings the gift button back through the focus listener; the
     * event is always passed on to super.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mCurrentOrientation == Configuration.ORIENTATION_PORTRAIT){
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                if (isTouchView(filterViewByIds(), ev)) {
                    return super.dispatchTouchEvent(ev);
                }
                if (hideSoftByEditViewIds() == null || hideSoftByEditViewIds().length == 0) {
                    return super.dispatchTouchEvent(ev);
                }
                View v = getCurrentFocus();
                int[] ids = hideSoftByEditViewIds();
                if (isFocusEditText(v, ids)) {
                    KeyBoardUtils.hide(this);
                    clearViewFocus(v, ids);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Ids of edit fields whose keyboard is hidden by an outside touch.
     */
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.input};
    }

    /**
     * Views where a touch keeps the keyboard open; in landscape these fields are null, which is
     * why dispatchTouchEvent checks them only in portrait.
     */
    public View[] filterViewByIds() {
        return new View[]{sure, gift, input};
    }

    /**
     * Applies AutoSize's global density conversion before every resource lookup so that sizes stay
     * adapted after the configuration changes.
     */
    @Override
    public Resources getResources() {
        AutoSizeCompat.autoConvertDensityOfGlobal((super.getResources()));
        return super.getResources();
    }
}
