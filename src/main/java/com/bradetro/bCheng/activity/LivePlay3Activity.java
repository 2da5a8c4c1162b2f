/*
 * Plays the video for one LiveBean and surrounds it with a comment feed, a details web page, a
 * comment box and a gift panel. initData sets up the player listeners and loads the web page. It
 * then starts a Handler loop that re-fetches page 1 of comments at an adaptive interval held in
 * DURATION, while scrolling to the bottom pages in older comments through loadComments; both merge
 * into the one dataList behind a single adapter. onPause and onResume stop and restart the polling
 * requests and keep the playback position in lastPosition, which the error path also uses to
 * resume after a player failure. Gifts are fetched each time the popup opens and split into pages
 * of eight.
 */
package com.bradetro.bCheng.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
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
import com.bradetro.bCheng.views.IndicatorView;
import com.bradetro.bCheng.views.NormalWebChrome;
import com.bradetro.bCheng.views.NormalWebClient;
import com.bradetro.bCheng.views.VideoPlaySurface;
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

import okhttp3.Call;

/**
 * mData and mActivity are not declared here and come from BaseActivity; every request and view
 * setup below reads the live id and the URLs from mData.
 */
public class LivePlay3Activity extends BaseActivity<LiveBean> {


    VideoView video;// 播放器
    TextView watchInfo;
    RecyclerView rec;//留言
    ConsecutiveScrollerLayout mineScroll;//滑动区域
    TextView liveComment;// 直播评论、直播详情View
    TextView liveDes;
    WebView mWeb;//网页
    EditText input;
    TextView sure;
    ImageView gift;
    LinearLayout menu;//操作菜单
    /**
     * Milliseconds into the video. onPause and the error listener write it, and onResume and the
     * error_handle retry read it; zero means onResume does no seek.
     */
    public int lastPosition;//用在异常处理中获取视频进度
    public MediaPlayer mPlayer;
    private boolean happenErro;
    ImageView play;
    ImageView menuFull;
    ProgressBar pro;//加载框
    LinearLayout handle;
    View errorHandle;//视频异常处理
    View menuParent;
    private VideoPlaySurface surf;

    /**
     * The handler never checks msg.what, and onDestroy removes every pending message whatever its
     * code.
     */
    public static final int FRESH_COMMENT = 112;
    public LiveCommentdapter adapter;
    public ArrayList<LiveCommentBean> dataList;
    private boolean scrollAble = true;
    private boolean paused = false;
    /**
     * Poll delay in milliseconds, starting at 2000. It is not final: freshComments rewrites it
     * from each response, and the handler reads it each time it schedules the next tick.
     */
    private int DURATION = 2000;
    /**
     * Polls the comment list in a loop that runs until the screen is destroyed: each message fetches page 1 unless the
     * screen is paused, then re-posts itself after DURATION ms. While paused the loop keeps
     * ticking but sends no requests.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (!paused) {
                freshComments();
            }
            // The delay is read now, before this tick's request has answered, so a change made by
            // that response only applies from the following schedule. E.g. at 2000 this tick
            // re-posts at 2000; if the response is empty DURATION becomes 4000, and the tick after
            // that waits 4000.
            mHandler.sendEmptyMessageDelayed(FRESH_COMMENT, DURATION);
            return true;
        }
    });


    /**
     * 初始化
     */
    @Override
    protected void initData() {
        super.initData();
        watchInfo.setText(mData.getReadNum() + "人观看中");
        // Starts on the comment tab; the live_comment and live_des cases of onViewClicked keep the
        // two selections opposite.
        liveComment.setSelected(true);
        liveDes.setSelected(false);
        // With gifting on, the gift button takes the place of the send button until the input
        // gains focus (see the focus listener below); with gifting off only the send button is
        // shown.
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
        // dataList is created here and handed to the adapter, then mutated by freshComments
        // (prepends) and loadComments (appends), each of which calls notifyDataSetChanged
        // afterwards.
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
        // Reaching the top re-fetches page 1 to pick up new comments; reaching the bottom pages in
        // older ones.
        mineScroll.setOnVerticalScrollChangeListener(new ConsecutiveScrollerLayout.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int leftPad, int topPad) {
                if (mineScroll.isScrollTop()) {
                    freshComments();
                } else if (mineScroll.isScrollBottom()) {
                    loadComments();
                }
            }
        });
        // Fires the first poll at once; the handler then re-posts itself, so this is the only
        // place that starts the loop.
        mHandler.sendEmptyMessage(FRESH_COMMENT);
        // Only matters when gifting is on: focus swaps in the send button so a comment can be
        // submitted, and losing focus (from onBackPressed or a successful comment) brings the gift
        // button back.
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
        // Reports the view to the server under the key dataId; the response body is not read.
        readLive();
    }

    /**
     * JavaScript is on and the cache is bypassed, so each open fetches the page afresh; wide
     * viewport with overview mode fits the page to the view's width.
     */
    private void initWeb() {
        mSettings = mWeb.getSettings();
        mSettings.setJavaScriptEnabled(true);
        mSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mSettings.setDisplayZoomControls(false);
        mSettings.setUseWideViewPort(true);
        mSettings.setLoadWithOverviewMode(true);
        mWeb.loadUrl(mData.getLinkUrl());
        mWeb.setWebChromeClient(new NormalWebChrome());
        mWeb.setWebViewClient(new NormalWebClient());
        mWeb.loadUrl(mData.getContentUrl());
    }

    private void readLive() {
        HashMap<String, String> params = new HashMap<>();
        params.put("dataId", "" + mData.getLiveId());
        HttpUtls.getInstance(mActivity).post("https://app1.backend.example/frontAPI/readLive", params, new HttpUtls.RealCallback() {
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
     * Always asks for page 1, the newest comments, and merges them into the head of dataList. It
     * is called by the poll loop, by scrolling to the top, after a successful comment and after
     * any gift response.
     */
    private void freshComments() {
        HashMap<String, String> params = new HashMap<>();
        params.put("liveId", "" + mData.getLiveId());
        params.put("page", "1");
        HttpUtls.getInstance(mActivity).post("https://app1.backend.example/frontAPI/achieveLiveChatList", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                Gson gson = new Gson();
                // DURATION doubles when the page comes back empty and gains 1000 ms when the page
                // has no new comment. A page with any new comment sets it back to 2000.
                NetBean<List<LiveCommentBean>> result = gson.fromJson(response, new TypeToken<NetBean<List<LiveCommentBean>>>() {
                }.getType());
                // Only a result code of 200 touches the list or DURATION; any other code leaves
                // both unchanged.
                if (result.getResult() == 200) {
                    List<LiveCommentBean> datas = result.getInfo();
                    if (datas != null && !datas.isEmpty()) {
                        boolean added = false;
                        // Walks the page backwards and inserts each new item at index 0, so the
                        // page keeps its own order at the top: page [A,B,C] over old [X] inserts
                        // C, then B, then A, ending as [A,B,C,X]. contains relies on
                        // LiveCommentBean.equals, so items already held are skipped.
                        for (int i = datas.size() - 1; i >= 0; i--) {
                            LiveCommentBean one = datas.get(i);
                            if (!dataList.contains(one)) {
                                dataList.add(0, one);
                                added = true;
                            }
                        }
                        if (added) {
                            DURATION = 2000;
                        } else {
                            DURATION += 1000;
                        }
                    } else {
                        // Empty pages compound: three empty polls in a row take the delay from
                        // 2000 to 4000, 8000 and 16000 ms.
                        DURATION *= 2;
                    }
                    // The list is redrawn and scrolled back to the top even when nothing new was
                    // added.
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

    private WebSettings mSettings;

    /**
     * Fetches the page number given by getLoadpager and appends its comments after those already
     * shown, in server order, skipping any already in dataList.
     */
    private void loadComments() {
        HashMap<String, String> params = new HashMap<>();
        params.put("liveId", "" + mData.getLiveId());
        params.put("page", getLoadpager());
        HttpUtls.getInstance(mActivity).post("https://app1.backend.example/frontAPI/achieveLiveChatList", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);

                Gson gson = new Gson();
                NetBean<List<LiveCommentBean>> result = gson.fromJson(response, new TypeToken<NetBean<List<LiveCommentBean>>>() {
                }.getType());

                if (result.getResult() == 200) {
                    List<LiveCommentBean> datas = result.getInfo();
                    if (datas != null) {
                        for (int i = 0; i < datas.size(); i++) {
                            LiveCommentBean one = datas.get(i);
                            if (!dataList.contains(one)) {
                                dataList.add(one);
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                    // curPager advances only when the page held items, so an empty page, the end
                    // of the history, is asked for again on the next bottom scroll. It still
                    // advances when every item was a duplicate.
                    if (datas != null && datas.size() > 0) {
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

    private boolean isVideoDown;

    /**
     * Shows the spinner and hides the play button until onPrepared runs, installs the player
     * listeners, then sets the video path, which begins preparation.
     */
    private void initVideo() {
        play.setVisibility(View.GONE);
        pro.setVisibility(View.VISIBLE);
        video.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                // A down press toggles the overlay menu; when it is shown, a 3000 ms timer hides
                // it again.
                if (action == MotionEvent.ACTION_DOWN) {
                    isVideoDown = true;
                    if (menuParent.getVisibility() == View.VISIBLE) {
                        menuParent.setVisibility(View.GONE);
                    } else {
                        menuParent.setVisibility(View.VISIBLE);
                        video.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (menuParent != null) {
                                    menuParent.setVisibility(View.GONE);
                                }
                            }
                        }, 3000);
                    }
                }
                // Returning false leaves the event unconsumed, so the VideoView still handles the
                // touch itself, e.g. toggling its MediaController for mp4 sources.
                return false;
            }
        });
        video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer mp) {
                // A successful prepare clears the error flag, hides the spinner and starts
                // playback without waiting for a tap.
                happenErro = false;
                pro.setVisibility(View.GONE);
                mp.start();
            }
        });
        video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                // At the end of the video the play button comes back so the user can restart it.
                play.setVisibility(View.VISIBLE);
            }
        });
        video.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                happenErro = true;
                // Keeps the position reached before the failure so the retry can seek back to it.
                lastPosition = mp.getCurrentPosition();
                errorHandle.setVisibility(View.VISIBLE);
                // performClick fires errorHandle's click listener as if it were tapped, so a retry
                // starts by itself 500 ms after the error.
                errorHandle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        errorHandle.performClick();
                    }
                }, 500);
                // Returning true marks the error as handled, so VideoView shows no error dialog of
                // its own and the completion listener is not called.
                return true;
            }
        });
        video.setOnInfoListener(new MediaPlayer.OnInfoListener() {

            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                switch (what) {
                    case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                        pro.setVisibility(View.VISIBLE);// 显示进度条
                        break;
                    case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                        pro.setVisibility(View.GONE);// 隐藏进度条
                        break;
                }
                // Any info event while playing hides the play button, and every info event hides
                // errorHandle, so the retry overlay goes away once the player reports activity
                // again.
                if (mp.isPlaying()) {
                    play.setVisibility(View.GONE);
                }
                errorHandle.setVisibility(View.GONE);
                return true;
            }
        });

        if (mData != null) {
            String videoUrl = mData.getVideoUrl();
            video.setVideoPath(videoUrl);
            // Only paths ending in mp4 get a MediaController with a seek bar; other sources play
            // without one.
            if (videoUrl.endsWith("mp4")) {
                video.setMediaController(new MediaController(mActivity));
            }
        }
    }

    public int lastOff;

    /**
     * Grabs a frame from a remote video, blocking while it reads from the network. From API 14 the
     * overload with a header map (empty here) is used, since the one-argument form takes a file
     * path. Returns null when the source is rejected with IllegalArgumentException, and the
     * retriever is released in every case.
     */
    public static Bitmap getNetVideoBitmap(String videoUrl) throws java.io.IOException {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            //根据url获取缩略图
            if (Build.VERSION.SDK_INT >= 14)
                retriever.setDataSource(videoUrl, new HashMap());
            else
                retriever.setDataSource(videoUrl);
            //获得第一帧图片
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            retriever.release();
        }
        return bitmap;
    }

    public Thread thread;

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
        lastPosition = video.getCurrentPosition();
        if (video != null && video.isPlaying()) {
            video.pause();
            play.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        // Seeks back only when a position was saved; this method never calls start, so playback
        // waits for the play button.
        super.onResume();
        paused = false;
        if (video != null && lastPosition > 0) {
            video.seekTo(lastPosition);
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the pending poll message; because the loop re-posts itself, this removal is what
        // stops it and releases the handler's hold on the activity.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    public PopupWindow basePopUpWindow;
    public RecyclerView giftRec;
    public List<List<GiftBean>> gifts;

    /**
     * Builds the popup once and reuses it on later opens, while the gift list is fetched again on
     * every open. gifts must exist before the adapter is built and before loadGifts fills it,
     * which is why it is created first.
     */
    private void showGift() {
        if (gifts == null) {
            gifts = new ArrayList<>();
        }
        if (basePopUpWindow == null) {
            View popWindowView = LayoutInflater.from(mActivity).inflate(R.layout.gift_layout, null);
            basePopUpWindow = new PopupWindow(popWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            basePopUpWindow.setBackgroundDrawable(getResources().getDrawable(R.color.trans));
            basePopUpWindow.setOutsideTouchable(true);
            basePopUpWindow.setAnimationStyle(R.style.pop_anim_style);
            ViewPager pager = popWindowView.findViewById(R.id.menu_pager);
            IndicatorView indicate = popWindowView.findViewById(R.id.indicate);
            popWindowView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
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
                public void onItemClick(int position, GiftBean giftBean) {
                    // A gift is sent only when logged in and the coin check passes; a short
                    // balance shows a notice and opens the recharge screen instead.
                    if (UserManager.isLoginOr2login()) {
                        if (checkCoin(giftBean)) {
                            // coin充足
                            sendGift(giftBean);
                        } else {
                            // coin不充足
                            MyApplication.show("金币不足，请充值");
                            Intent intent = new Intent(mActivity, VipActivity.class );
                            mActivity.startActivity(intent);
                        }
                    }
                }
            });
            pager.setAdapter(menuPagerAdapter);
            indicate.setUpWithViewPager(pager);
        }
        loadGifts();
        // Anchored at the bottom of rec's parent, full width and wrap height as set when the popup
        // was built.
        basePopUpWindow.showAtLocation((ViewGroup) rec.getParent(), Gravity.BOTTOM, 0, 0);
    }

    private boolean checkCoin(GiftBean giftBean) {
        // Compares the gift's price with the cached user's score: a 50-point gift against a
        // balance of 30 returns false. A null gift also returns false.
        return giftBean != null && giftBean.getScore() <= MyApplication.cUser.getScore();
    }

    /**
     * Always sends one unit of the chosen gift. On any response the comments are refreshed first,
     * then the server's message is shown whatever the result code.
     */
    private void sendGift(GiftBean bean) {
        HashMap<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("liveId", "" + mData.getLiveId());
        params.put("giftId", "" + bean.getGiftId());
        params.put("num", "1");
        HttpUtls.getInstance(mActivity).post("https://app1.backend.example/frontAPI/giftLive", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                freshComments();
                NetBean result = new Gson().fromJson(response, NetBean.class);
                MyApplication.show(result.getMessage());
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                MyApplication.show(e.getMessage());
            }
        });
    }

    private GiftMenuPagerAdapter menuPagerAdapter;

    /**
     * Refills gifts in place with the server list split into pages of eight, then tells the pager
     * adapter; a null list keeps the old pages but still notifies.
     */
    private void loadGifts() {
        HashMap<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        HttpUtls.getInstance(mActivity).post("https://app1.backend.example/frontAPI/achieveGiftList", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                Gson gson = new Gson();
                NetBean<GiftResultBean> result = gson.fromJson(response, new TypeToken<NetBean<GiftResultBean>>() {
                }.getType());
                if (result.getResult() == 200) {
                    List<GiftBean> list = result.getInfo().getList();
                    if (list != null) {
                        gifts.clear();
                        // 每页8个礼物
                        int splitNum = (int) Math.ceil(list.size() / 8f);
                        for (int i = 0; i < splitNum; i++) {
                            ArrayList<GiftBean> clips = new ArrayList<>();
                            for (int j = i * 8; j < Math.min((i + 1) * 8, list.size()); j++) {
                                GiftBean bean = list.get(j);
                                clips.add(bean);
                            }
                            gifts.add(clips);
                        }
                    }
                    menuPagerAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });

    }

    @Override
    public void onBackPressed() {
        // The first back press only takes focus off the comment box, which lets the focus listener
        // restore the gift button, and moves focus to the video; a press with no input focus
        // leaves the screen.
        if (input.hasFocus()) {
            input.clearFocus();
            video.requestFocus();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Click dispatcher keyed by view id; ids not listed here are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.play:
                // Starts only when not already playing, and hides the play button as it does.
                if (video != null && !video.isPlaying()) {
                    play.setVisibility(View.GONE);
                    video.start();
                }
                break;
            case R.id.gift:
                // Opening the gift panel needs a login; when gifting is off for this item a notice
                // is shown instead.
                if (UserManager.isLoginOr2login()) {
                    if (mData.getIsGift() == 1) {
                        showGift();
                    } else {
                        MyApplication.show("该内容不支持打赏");
                    }
                }
                break;
            case R.id.sure:
                String commentContent = input.getText().toString().trim();
                // The pattern removes every whitespace run, not just the ends, so "a b" is sent as
                // "ab". The empty check and the 60-character limit both apply to that stripped
                // text, counted in UTF-16 units: 62 characters with 3 spaces become 59 and pass.
                Pattern p = Pattern.compile("\\s*|\t|\r|\n+");
                Matcher m = p.matcher(commentContent);
                String after = m.replaceAll("");
                if (TextUtils.isEmpty(after)) {
                    MyApplication.show("请输入评论内容");
                } else if (after.length() > 60) {
                    MyApplication.show("评论内容过长，请限制在60个字符以内");
                } else {
                    if (UserManager.isLoginOr2login()) {
                        comment(after);
                    }
                }
                break;
            case R.id.live_comment:
                // The two tabs mirror each other: the selected one is 16sp and shows its panel,
                // the other is 15sp with its panel hidden.
                liveComment.setSelected(true);
                liveDes.setSelected(false);
                liveComment.setTextSize(16);
                liveDes.setTextSize(15);
                rec.setVisibility(View.VISIBLE);
                mWeb.setVisibility(View.GONE);
                break;
            case R.id.live_des:
                liveComment.setSelected(false);
                liveDes.setSelected(true);
                liveComment.setTextSize(15);
                liveDes.setTextSize(16);
                rec.setVisibility(View.GONE);
                mWeb.setVisibility(View.VISIBLE);
                break;
            case R.id.menu_full:
                // Only requests landscape; the layout swap happens in onConfigurationChanged.
                change(true);
                break;
            case R.id.error_handle:
                // Retry after a player error: shows the spinner, reopens the same URL, then seeks
                // to the saved position and starts. VideoView holds the seek and the start until
                // the new source is prepared, and onPrepared hides the spinner again.
                errorHandle.setVisibility(View.GONE);
                pro.setVisibility(View.VISIBLE);
                video.setVideoPath(mData.getVideoUrl());
                video.seekTo(lastPosition);
                video.start();
                break;
        }
    }

    /**
     * Posts the cleaned text for this live item. A non-200 result shows the server message and
     * keeps the text; success clears and unfocuses the box and refreshes page 1 so the new comment
     * appears.
     */
    private void comment(String comment) {
        HashMap<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("liveId", "" + mData.getLiveId());
        params.put("content", comment);
        HttpUtls.getInstance(mActivity).post("https://app1.backend.example/frontAPI/commentLive", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                NetBean result = new Gson().fromJson(response, NetBean.class);
                if (result.getResult() != 200) {
                    MyApplication.show(result.getMessage());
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

    @Override
    public View[] filterViewByIds() {
        return new View[]{sure, gift};
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reads the orientation from the resources rather than from newConfig. Only portrait and
        // landscape switch layouts; any other value keeps the current one. The portrait layout is
        // the same one getLayoutId returns.
        Configuration configuration = getResources().getConfiguration();
        int ori = configuration.orientation;
        if (ori == Configuration.ORIENTATION_PORTRAIT) {
            setContentView(R.layout.activity_live_play2_edit);
        } else if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            setContentView(R.layout.activity_live_play2_edit_land);
        }
    }

    /**
     * true requests landscape and false requests portrait; onConfigurationChanged picks the
     * matching layout when the orientation changes.
     */
    public void change(boolean full) {
        if (full) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_play2_edit;
    }

    @Override
    public boolean isDarkStatus() {
        return false;
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.input};
    }
}
