/*
 * Live-stream video player built on StandardGSYVideoPlayer that adds a danmaku overlay, a details
 * label and a voice button, and sets which controls show. Each constructor runs init, which binds
 * the views from livevideo_layout, selects the Ijk player, applies settingsVideo and points the
 * DanmakuManager instance at the overlay container. The playback-state overrides keep the Running
 * flag in step with the player: only changeUiToPlayingShow sets it, and pause, buffering,
 * completion, error and onPause clear it. setDmData posts a message only while Running is set and
 * the switch is on.
 */
package com.bradetro.bCheng.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradetro.bCheng.R;
import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import moe.codeest.enviews.ENDownloadView;

import top.littlefogcat.danmakulib.danmaku.Danmaku;
import top.littlefogcat.danmakulib.danmaku.DanmakuManager;
import top.littlefogcat.danmakulib.utils.ScreenUtil;

/**
 * 直播视频组件
 */
public class LiveVideo extends StandardGSYVideoPlayer {

    /**
     * When true, changeUiToPlayingShow applies its own control layout instead of the base one; set
     * through setChangeUI.
     */
    private boolean isChangeUI;

    public LiveVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
        this.context=context;
        init();
    }

    public LiveVideo(Context context) {
        super(context);
        this.context=context;
        init();
    }

    public LiveVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        init();
    }

    private Context context;
    private DanmakuManager dm;
    private ImageView img;
    private RelativeLayout video_parent;
    private TextView xq;//详情
    private RelativeLayout thumb;
    private GSYSeekBar progress;
    private ImageView dm_switch;
    private FrameLayout container;
    private ImageView voice;

    /**
     * True only from changeUiToPlayingShow until the next pause, buffering, completion, error or
     * onPause; setDmData drops messages while it is false.
     */
    private boolean Running = false;

    //开启弹幕监听
    DmOpenListener dmOpenListener;
    /**
     * Switch state: 1 means on, 2 means off. It starts on, but the overlay stays hidden until the
     * switch is toggled on or a message is posted.
     */
    private int dmSwitch = 1;

    /**
     * 视频内退出直播间回调
     */
    LiveBackClick liveBackClick;

    public interface LiveBackClick {
        void onClick();
    }

    public interface DmOpenListener {
        void openListener(boolean type);
    }

    /**
     * 默认隐藏弹幕开关图标。若需要显示，调用此方法。
     */
    public void showDmSwitch() {
        if (dm_switch != null) {
            dm_switch.setVisibility(VISIBLE);
        }
    }

    /**
     * 页面显示时调用
     */
    public void onResume() {
        onVideoResume();
    }

    /**
     * 页面暂停时调用
     */
    public void onPause() {
        onVideoPause();
        Running = false;
    }



    /**
     * Binds child views from the layout given by getLayoutId, which the super constructor has
     * already inflated, so it runs after super in every constructor.
     */
    private void init() {
        progress = findViewById(R.id.progress);
        thumb = findViewById(R.id.thumb);
        img = findViewById(R.id.img);
        dm_switch = findViewById(R.id.dm_switch);
        xq = findViewById(R.id.xq);
        voice = findViewById(R.id.voice);
        video_parent = findViewById(R.id.video_parent);
        video_parent.setBackgroundResource(R.color.black);
        container = findViewById(R.id.container);
        container.setVisibility(GONE);

        PlayerFactory.setPlayManager(IjkPlayerManager.class);
        settingsVideo();

        // Orientation is read once here from the screen size: portrait gives a 10 second scroll
        // duration and a line height of autoSize(40), landscape gives 20 seconds and autoSize(60);
        // setDmStatus reapplies this for a given orientation.
        dm = DanmakuManager.getInstance();
        dm.init(context, container);
        dm.setMaxDanmakuSize(60);
        DanmakuManager.Config config = dm.getConfig();
        config.setMaxScrollLine(6);
        boolean isPortrait = ScreenUtil.getScreenHeight() > ScreenUtil.getScreenWidth();
        config.setDurationTop(10 * 1000);
        config.setDurationScroll(isPortrait ? 10 * 1000 : 20 * 1000);
        config.setMaxScrollLine(6);
        config.setLineHeight(ScreenUtil.autoSize(isPortrait ? 40 : 60));

        // Flips between on and off, reports the new state to dmOpenListener, swaps the icon and
        // shows or hides the overlay. dmOpenListener is called without a check, so
        // setDmOpenListener must be called before the switch can be tapped.
        dm_switch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dmSwitch == 1) {
                    //关闭弹幕
                    dmOpenListener.openListener(false);
                    dm_switch.setImageResource(R.drawable.close_dm);
                    container.setVisibility(GONE);
                    dmSwitch = 2;
                } else {
                    //开启弹幕
                    dmOpenListener.openListener(true);
                    dm_switch.setImageResource(R.drawable.open_dm);
                    container.setVisibility(VISIBLE);
                    dmSwitch = 1;
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.livevideo_layout;
    }

    public void setVoiceOnclickListener(View.OnClickListener o) {
        voice.setOnClickListener(o);
    }

    public void setXQListener(View.OnClickListener listener) {
        xq.setOnClickListener(listener);
    }

    /**
     * Posts one scrolling danmaku. Null or empty text is ignored, nothing is sent unless playback
     * is running and the switch is on, and a sent message also makes the overlay visible.
     */
    public void setDmData(String data) {
        if (data == null || TextUtils.isEmpty(data)) return;
        if (Running) {
            if (dmSwitch == 2) return;
            container.setVisibility(VISIBLE);
            //construct danmaku
            Danmaku danmaku = new Danmaku();
            danmaku.text = "" + data;
            danmaku.mode = Danmaku.Mode.scroll;
            dm.send(danmaku);
        }
    }

    /**
     * Several views are set more than once and the later call decides, so the top bar ends hidden
     * and the loading indicator ends visible. Enlarge and shrink share one image, so the
     * fullscreen icon is the same in both modes.
     */
    public void settingsVideo() {
        GSYVideoType.enableMediaCodec();
        Debuger.enable();
        //底部容器栏
        setViewShowState(mBottomContainer, View.VISIBLE);
        //顶部标题栏
        setViewShowState(mTopContainer, View.VISIBLE);
        //用来控制锁屏按钮的显示
        setViewShowState(mLockScreen, View.GONE);
        //视图缓冲菊花
        setViewShowState(mLoadingProgressBar, View.GONE);
        //顶部标题栏
        setViewShowState(mTopContainer, View.GONE);
        //小预览icon
        setViewShowState(mThumbImageView, View.GONE);
        //底部小的进度条
        setViewShowState(mBottomProgressBar, View.GONE);
        //开始/暂停按钮
        setViewShowState(mStartButton, View.VISIBLE);
        //视图缓冲菊花
        setViewShowState(mLoadingProgressBar, View.VISIBLE);
        //全屏按钮
        setViewShowState(mFullscreenButton, View.VISIBLE);
        //返回按钮
        setViewShowState(mBackButton, View.GONE);
        //正常情况下的进度条
        setViewShowState(mProgressBar, View.VISIBLE);
        //当前播放时间
        setViewShowState(mCurrentTimeTextView, View.VISIBLE);
        //视频时间
        setViewShowState(mTotalTimeTextView, View.VISIBLE);
        setEnlargeImageRes(R.drawable.full);
        setShrinkImageRes(R.drawable.full);
    }

    public void setTotalTime(String time) {
        mTotalTimeTextView.setText("" + time);
    }

    /**
     * Turns the player into a preview: passes true to the seek bar's setTouch, hides the playback
     * controls and both bars, shows the details label and loads the image at url into img with
     * Glide.
     */
    public void setHomeVideoSetting(Context context, String url) {
        setProgressTouch(true);
        setViewShowState(mFullscreenButton, View.GONE);
        setViewShowState(mProgressBar, View.GONE);
        setViewShowState(mCurrentTimeTextView, View.GONE);
        setViewShowState(mStartButton, View.GONE);
        setViewShowState(mTotalTimeTextView, View.GONE);
        setViewShowState(mTopContainer, View.GONE);
        setViewShowState(mBottomContainer, View.GONE);
        xq.setVisibility(VISIBLE);
        Glide.with(context).load(url).into(img);
    }

    /**
     * 设置控件的显示状态，目前只支持返回键按钮 mBackButton
     *
     * @param view 控件名
     * @param type View 的 visibility 值
     */
    public void setViewShowStatus(String view, int type) {
        // Only the name "mBackButton" is recognised; any other name changes nothing.
        switch (view) {
            case "mBackButton":
                setViewShowState(mBackButton, type);
                break;
        }
    }

    /**
     * liveBackClick is read when the button is tapped, so setLiveBackClick must have been called
     * by then.
     */
    public void backClick() {
        mBackButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                liveBackClick.onClick();
            }
        });
    }

    public LiveDataFullscreenButtonClick liveDataClick;

    public interface LiveDataFullscreenButtonClick {
        void onClick();
    }

    public void setOnFullscreenButtonClick(LiveDataFullscreenButtonClick liveDataClick) {
        this.liveDataClick = liveDataClick;
    }

    /**
     * Installs the fullscreen button's handler on each dispatched touch, so it is in place before
     * a tap reaches the button; the click goes to liveDataClick, which must be set through
     * setOnFullscreenButtonClick.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        mFullscreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                liveDataClick.onClick();
            }
        });
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Empty override: a double tap triggers no action.
     */
    @Override//双击屏幕
    protected void touchDoubleUp() {
    }

    public void setProgressTouch(boolean t) {
        progress.setTouch(t);
    }

    /**
     * The given params are changed in place to a 60 pixel top margin before being applied to the
     * overlay.
     */
    public void setDmLayout(RelativeLayout.LayoutParams lps) {
        lps.topMargin = 60;
        container.setLayoutParams(lps);
    }

    public void setmThumbImageView(int img) {
        video_parent.setBackgroundResource(img);
    }

    /**
     * Re-initialises the DanmakuManager for the given orientation: portrait uses a 10 second
     * scroll duration and autoSize(40) line height, landscape 15 seconds and autoSize(80). Top
     * danmaku last 10 seconds and at most 6 scroll lines are used in both cases.
     */
    public void setDmStatus(boolean isPortrait) {
        dm = DanmakuManager.getInstance();
        dm.init(context, container);
        dm.setMaxDanmakuSize(60);
        DanmakuManager.Config config = dm.getConfig();
        config.setMaxScrollLine(6);
        config.setDurationTop(10 * 1000);
        config.setDurationScroll(!isPortrait ? 15 * 1000 : 10 * 1000);
        config.setMaxScrollLine(6);
        config.setLineHeight(ScreenUtil.autoSize(isPortrait ? 40 : 80));
    }

    public void setVoiceView(boolean t) {
        voice.setImageResource(t ? R.drawable.voice_close : R.drawable.voice_open);
    }

    public void setVoiceVisibility(boolean t) {
        voice.setVisibility(t ? VISIBLE : GONE);
    }

    public void setLiveBackClick(LiveBackClick liveBackClick) {
        this.liveBackClick = liveBackClick;
    }

    public void setChangeUI(boolean changeUI) {
        isChangeUI = changeUI;
    }

    @Override
    protected void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        Running = false;
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        Running = false;
    }

    /**
     * Running is set before any layout work. Otherwise the top and bottom bars, start button and
     * thumbnail layout show, the loading and small bottom progress bars become invisible, and the
     * lock button shows only in fullscreen with locking enabled.
     */
    @Override
    protected void changeUiToPlayingShow() {
        Running = true;
        if (!isChangeUI) {
            super.changeUiToPlayingShow();
            return;
        }

        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, (mIfCurrentIsFullscreen && mNeedLockFull) ? VISIBLE : GONE);

        if (mLoadingProgressBar instanceof ENDownloadView) {
            ((ENDownloadView) mLoadingProgressBar).reset();
        }
        updateStartImage();
    }

    @Override
    protected void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
        Running = false;
    }

    @Override
    protected void changeUiToError() {
        super.changeUiToError();
        Running = false;
        // Keeps the top bar visible on top of the base error layout.
        setViewShowState(mTopContainer, VISIBLE);
    }

    public void setDmOpenListener(DmOpenListener dmOpenListener) {
        this.dmOpenListener = dmOpenListener;
    }
}
