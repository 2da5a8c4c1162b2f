// Stand-in for GSYVideoPlayer StandardGSYVideoPlayer: a FrameLayout playing through android.widget.VideoView.
// The layout (getLayoutId) names its parts with GSYVideoPlayer's ids: surface_container, start, loading,
// layout_top, layout_bottom, lock_screen, thumb, bottom_progressbar, fullscreen, back, progress, current, total.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;

import java.util.Locale;

public class StandardGSYVideoPlayer extends FrameLayout implements GSYMediaPlayerListener {
    protected ViewGroup mBottomContainer;
    protected ViewGroup mTopContainer;
    protected View mLockScreen;
    protected View mLoadingProgressBar;
    protected View mThumbImageView;
    protected RelativeLayout mThumbImageViewLayout;
    protected ProgressBar mBottomProgressBar;
    protected View mStartButton;
    protected ImageView mFullscreenButton;
    protected ImageView mBackButton;
    protected SeekBar mProgressBar;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mNeedLockFull;

    private VideoView mVideo;
    private MediaPlayer mPlayer;
    private String mUrl;
    private boolean mStarted;
    private boolean mMuted;
    private GestureDetector mGesture;
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            boolean mute = GSYVideoManager.instance().isNeedMute();
            if (mPlayer != null && mute != mMuted) {
                mMuted = mute;
                try {
                    mPlayer.setVolume(mute ? 0 : 1, mute ? 0 : 1);
                } catch (IllegalStateException ignored) {
                }
            }
            int pos = mVideo.getCurrentPosition();
            int dur = mVideo.getDuration();
            if (dur > 0) {
                int p = (int) (pos * 100L / dur);
                if (mProgressBar != null && !mProgressBar.isPressed()) {
                    mProgressBar.setProgress(p);
                }
                if (mBottomProgressBar != null) {
                    mBottomProgressBar.setProgress(p);
                }
                if (mTotalTimeTextView != null) {
                    mTotalTimeTextView.setText(time(dur));
                }
            }
            if (mCurrentTimeTextView != null) {
                mCurrentTimeTextView.setText(time(pos));
            }
            if (mVideo.isPlaying()) {
                postDelayed(this, 500);
            }
        }
    };

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag != null && fullFlag;
        setUpViews(context);
    }

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        setUpViews(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUpViews(context);
    }

    private void setUpViews(Context context) {
        int layout = getLayoutId();
        if (layout != 0) {
            inflate(context, layout, this);
        }
        mBottomContainer = find("layout_bottom");
        mTopContainer = find("layout_top");
        mLockScreen = find("lock_screen");
        mLoadingProgressBar = find("loading");
        mThumbImageViewLayout = find("thumb");
        mBottomProgressBar = find("bottom_progressbar");
        mStartButton = find("start");
        mFullscreenButton = find("fullscreen");
        mBackButton = find("back");
        mProgressBar = find("progress");
        mCurrentTimeTextView = find("current");
        mTotalTimeTextView = find("total");

        mVideo = new VideoView(context);
        ViewGroup surface = find("surface_container");
        (surface != null ? surface : this).addView(mVideo, 0, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mVideo.setOnPreparedListener(mp -> {
            mPlayer = mp;
            mMuted = !GSYVideoManager.instance().isNeedMute();
            changeUiToPlayingShow();
            mTick.run();
        });
        mVideo.setOnInfoListener((mp, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                changeUiToPlayingBufferingShow();
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                changeUiToPlayingShow();
            }
            return false;
        });
        mVideo.setOnCompletionListener(mp -> changeUiToCompleteShow());
        mVideo.setOnErrorListener((mp, what, extra) -> {
            changeUiToError();
            return true;
        });
        if (mStartButton != null) {
            mStartButton.setOnClickListener(v -> clickStart());
        }
        if (mProgressBar != null) {
            mProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (mVideo.getDuration() > 0) {
                        mVideo.seekTo((int) ((long) seekBar.getProgress() * mVideo.getDuration() / seekBar.getMax()));
                    }
                }
            });
        }
        mGesture = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                touchDoubleUp();
                return true;
            }
        });
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T find(String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        return id == 0 ? null : (T) findViewById(id);
    }

    private static String time(int ms) {
        int s = ms / 1000;
        return s >= 3600 ? String.format(Locale.US, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
                : String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    public int getLayoutId() {
        return getResources().getIdentifier("video_layout_standard", "layout", getContext().getPackageName());
    }

    /**
     * Only the URL is kept. cacheWithPlay and title are ignored here, while GSYVideoPlayer can
     * cache the stream as it plays and shows the title in its top bar.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mStarted = false;
        return true;
    }

    public void startPlayLogic() {
        if (mUrl == null) {
            return;
        }
        GSYMediaPlayerListener current = GSYVideoManager.instance().listener();
        if (current != null && current != this) {
            current.onVideoPause();
        }
        GSYVideoManager.instance().setListener(this);
        mStarted = true;
        mVideo.setVideoURI(Uri.parse(mUrl));
        mVideo.start();
        changeUiToPlayingBufferingShow();
    }

    @Override
    public void onVideoPause() {
        removeCallbacks(mTick);
        if (mVideo.isPlaying()) {
            mVideo.pause();
            changeUiToPauseShow();
        }
    }

    @Override
    public void onVideoResume() {
        if (mStarted && !mVideo.isPlaying()) {
            mVideo.start();
            changeUiToPlayingShow();
            post(mTick);
        }
    }

    private void clickStart() {
        if (mVideo.isPlaying()) {
            onVideoPause();
        } else if (mStarted) {
            onVideoResume();
        } else {
            startPlayLogic();
        }
    }

    /**
     * Ignored here. In GSYVideoPlayer it turns the swipe gestures for seeking, volume and
     * brightness on or off.
     */
    public void setIsTouchWiget(boolean isTouchWiget) {
    }

    /**
     * Ignored here. In GSYVideoPlayer it decides whether entering and leaving fullscreen is
     * animated.
     */
    public void setShowFullAnimation(boolean showFullAnimation) {
    }

    public void setEnlargeImageRes(int res) {
        if (mFullscreenButton != null && !mIfCurrentIsFullscreen) {
            mFullscreenButton.setImageResource(res);
        }
    }

    public void setShrinkImageRes(int res) {
        if (mFullscreenButton != null && mIfCurrentIsFullscreen) {
            mFullscreenButton.setImageResource(res);
        }
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    protected void updateStartImage() {
        if (mStartButton != null) {
            mStartButton.setSelected(mVideo.isPlaying());
        }
    }

    protected void touchDoubleUp() {
        clickStart();
    }

    protected void changeUiToPlayingShow() {
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        updateStartImage();
    }

    protected void changeUiToPauseShow() {
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        updateStartImage();
    }

    protected void changeUiToPlayingBufferingShow() {
        setViewShowState(mLoadingProgressBar, VISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
    }

    protected void changeUiToCompleteShow() {
        removeCallbacks(mTick);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        updateStartImage();
    }

    protected void changeUiToError() {
        removeCallbacks(mTick);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        updateStartImage();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        mGesture.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
}
