/*
 * Plays a TV channel in a LiveVideo player and switches between a portrait page and a fullscreen
 * landscape view. A separate VideoView also has its own listeners, but onCreate hides it. initData
 * applies the visibility for the current orientation; in portrait it adds a playbill fragment and
 * a comment fragment to the bottom container. It then either plays mData's link directly (type 1)
 * or asks the server for a real stream address through getRealLink, and the playbill fragment
 * calls back into getRealLink with a time range. change() requests the opposite orientation from
 * mCurrentOrientation, and onConfigurationChanged resizes the player and refreshes
 * mCurrentOrientation, so back in landscape returns to portrait instead of closing.
 */
package com.bradetro.bCheng.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.bradetro.bCheng.MyApplication;
import com.bradetro.bCheng.R;
import com.bradetro.bCheng.bean.NetBean;
import com.bradetro.bCheng.bean.RealNet;
import com.bradetro.bCheng.bean.TVBean;
import com.bradetro.bCheng.fragment.CommentFragment;
import com.bradetro.bCheng.fragment.PlaybillFragment;
import com.bradetro.bCheng.utils.ClipUtils;
import com.bradetro.bCheng.utils.CommontStyleUtils;
import com.bradetro.bCheng.utils.HttpUtls;
import com.bradetro.bCheng.utils.UIUtils;
import com.bradetro.bCheng.views.LiveVideo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;

import static android.content.res.Configuration.ORIENTATION_LANDSCAPE;
import static android.content.res.Configuration.ORIENTATION_PORTRAIT;

public class TvPlayActivity extends BaseActivity<TVBean> {

    @Override
    public boolean isDarkStatus() {
        return false;
    }

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.jc_video)
    LiveVideo jc_video;
    public FragmentManager fragmentManager;
    @BindView(R.id.parent)
    View parent;

    @Override
    public View[] filterViewByIds() {
        return new View[]{mine_scroll};
    }

    @BindView(R.id.title)
    View title;
    @BindView(R.id.playbill)
    View playbill;
    @BindView(R.id.bottom_contain)
    FrameLayout bContainer;

    /**
     * Both fragments are created together in initData, and only in portrait when fragmentManager
     * is still null; onViewClicked touches them only after checking fragmentManager, which
     * guarantees both exist.
     */
    public PlaybillFragment playbillFragment;
    public CommentFragment fragment;
    private PlaybillFragment.UpdateVideoUrl updateVideoUrl;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_tv_play;
    }

    /**
     * Read by change() and onBackPressed to choose the next orientation; set in initData and at
     * the end of onConfigurationChanged, so it lags until the new configuration has been applied.
     */
    private int mCurrentOrientation;//当前屏幕的方向
    /**
     * Mirrors the last configuration orientation; the start value 1 equals
     * Configuration.ORIENTATION_PORTRAIT.
     */
    public int orientation = 1;
    @BindView(R.id.video)
    VideoView video;
    @BindView(R.id.pro)
    ProgressBar pro;
    @BindView(R.id.menu_full)
    ImageView menuFull;
    @BindView(R.id.menu_parent)
    FrameLayout menuParent;
    /**
     * Width divided by height, used to size the players; the 1.778 default is roughly 16:9 and is
     * replaced by the real ratio when the VideoView is prepared.
     */
    public double videoRatio = 1.778;
    @BindView(R.id.error_handle)
    ImageView errorHandle;
    @BindView(R.id.video_seek)
    SeekBar videoSeek;
    @BindView(R.id.video_time1)
    TextView videoTime1;
    @BindView(R.id.video_time2)
    TextView videoTime2;
    @BindView(R.id.video_bottom)
    LinearLayout videoBottom;
    @BindView(R.id.play)
    ImageView play;
    @BindView(R.id.video_pause)
    ImageView videoPause;
    @BindView(R.id.mine_scroll)
    View mine_scroll;
    @BindView(R.id.fans)
    View fans;
    @BindView(R.id.video_handle)
    ConstraintLayout videoHandle;

    /**
     * Switches the window between normal and fullscreen mode, shows the back arrow only in
     * landscape, and resizes jc_video so it keeps videoRatio.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        orientation = newConfig.orientation;

        switch (newConfig.orientation) {
            // 竖屏
            case ORIENTATION_PORTRAIT:
                // The fullscreen flag is cleared before the force-not-fullscreen flag is added, so
                // the two contradicting flags are never set at once; landscape does the reverse.
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//设置导航栏颜色
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.bg));
                }
                back.setVisibility(View.INVISIBLE);
                title.setVisibility(View.VISIBLE);
                if (jc_video != null) {
                    ViewGroup.LayoutParams layoutParams = jc_video.getLayoutParams();
                    layoutParams.width = UIUtils.getWidth(mActivity);
                    // Portrait fills the screen width, e.g. 1080 / 1.778 = 607.4, truncated to a
                    // height of 607.
                    layoutParams.height = (int) (layoutParams.width / videoRatio);
                    jc_video.setLayoutParams(layoutParams);
                }

                parent.setBackgroundColor(getResources().getColor(CommontStyleUtils.getColorId()));
                break;
            case ORIENTATION_LANDSCAPE:
                getWindow().clearFlags(WindowManager.LayoutParams
                        .FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//设置导航栏颜色
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
                }
                back.setVisibility(View.VISIBLE);
                title.setVisibility(View.GONE);
                if (jc_video != null) {
                    ViewGroup.LayoutParams layoutParams = jc_video.getLayoutParams();
                    layoutParams.height = UIUtils.getHeight(mActivity);
                    // Landscape fills the screen height instead, e.g. 1080 * 1.778 = 1920.2,
                    // truncated to a width of 1920.
                    layoutParams.width = (int) (layoutParams.height * videoRatio);
                    jc_video.setLayoutParams(layoutParams);

                }
                parent.setBackgroundColor(getResources().getColor(R.color.black));
                break;
            default:
                break;
        }
        // Read from the resources rather than newConfig; change() and onBackPressed depend on this
        // value.
        mCurrentOrientation = getResources().getConfiguration().orientation;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This local back is the title bar's left icon and shadows the bound back field, which is
        // the landscape back arrow.
        ImageView back = (ImageView) findViewById(R.id.title_left);
        getIntent();

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TvPlayActivity.this.finish();
            }
        });
        // The VideoView starts hidden; jc_video is the visible player, and its fullscreen button
        // goes through change().
        video.setVisibility(View.GONE);
        jc_video.settingsVideo();
        jc_video.setIsTouchWiget(false);
        jc_video.setOnFullscreenButtonClick(new LiveVideo.LiveDataFullscreenButtonClick() {
            @Override
            public void onClick() {
                change();
            }
        });
        jc_video.setShowFullAnimation(true);

        // Pre-sizes the hidden VideoView with the default ratio before any stream dimensions are
        // known.
        ViewGroup.LayoutParams layoutParams = video.getLayoutParams();
        layoutParams.width = UIUtils.getWidth(mActivity);
        layoutParams.height = (int) (layoutParams.width / videoRatio);
        video.setLayoutParams(layoutParams);

        video.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Each ACTION_DOWN toggles the control overlay; when it becomes visible, a hide is
                // scheduled 4 seconds later. Returning false leaves the touch free for other
                // handlers.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (videoHandle.getVisibility() == View.VISIBLE) {
                        videoHandle.setVisibility(View.GONE);
                    } else {
                        videoHandle.setVisibility(View.VISIBLE);
                        //4秒后隐藏
                        video.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (videoHandle != null) videoHandle.setVisibility(View.GONE);
                            }
                        }, 4000);
                    }
                }
                return false;
            }
        });
        video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                Log.w("6666", "onPrepared");
                // Recomputes videoRatio from the decoded stream, which also changes the sizing
                // used by later orientation switches.
                videoRatio = 1.0 * mp.getVideoWidth() / mp.getVideoHeight();
                // Wide or square video fills the screen width. Otherwise both sides are scaled
                // from the screen width by the ratio, e.g. ratio 0.5 on a 1080-wide screen gives a
                // height of 540 and a width of 270.
                if (videoRatio >= 1) {
                    ViewGroup.LayoutParams layoutParams = video.getLayoutParams();
                    layoutParams.width = UIUtils.getWidth(mActivity);
                    layoutParams.height = (int) (layoutParams.width / videoRatio);
                    video.setLayoutParams(layoutParams);
                } else {
                    ViewGroup.LayoutParams layoutParams = video.getLayoutParams();
                    layoutParams.height = (int) (UIUtils.getWidth(mActivity) * videoRatio);
                    layoutParams.width = (int) (layoutParams.height * videoRatio);
                    video.setLayoutParams(layoutParams);
                }
                pro.setVisibility(View.GONE);
                videoHandle.setVisibility(View.GONE);
                mp.start();
            }
        });
        video.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Shows the spinner and reloads mData's link. Returning true marks the error as
                // handled, so MediaPlayer does not fall through to its completion callback.
                Log.w("6666", "onError" + what + "*******" + extra);
                pro.setVisibility(View.VISIBLE);
                if (video != null) {
                    video.setVideoPath(mData.getLinkUrl());
                }
                return true;
            }
        });
        video.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                // Code 701 shows the overlay and spinner. Code 702 hides the spinner and hides the
                // overlay 3 seconds later; the null check guards the delayed run.
                switch (what) {
                    case 701:
                        videoHandle.setVisibility(View.VISIBLE);
                        pro.setVisibility(View.VISIBLE);
                        break;
                    case 702:
                        pro.setVisibility(View.GONE);
                        videoHandle.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (videoHandle != null)
                                    videoHandle.setVisibility(View.GONE);
                            }
                        }, 3000);
                        break;
                    default:
                        break;
                }
                return true;
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        CommontStyleUtils.setViewBackGroundColor(this, title);
        CommontStyleUtils.setViewBackGroundColor(this, parent);
        mCurrentOrientation = getResources().getConfiguration().orientation;
        switch (mCurrentOrientation) {
            // In landscape only the player remains visible and no fragments are added.
            case ORIENTATION_LANDSCAPE:
                back.setVisibility(View.VISIBLE);
                title.setVisibility(View.GONE);
                mine_scroll.setVisibility(View.GONE);
                play.setVisibility(View.GONE);
                videoPause.setVisibility(View.GONE);
                errorHandle.setVisibility(View.GONE);
                videoBottom.setVisibility(View.GONE);
                break;
            case ORIENTATION_PORTRAIT:
            default:
                back.setVisibility(View.INVISIBLE);
                title.setVisibility(View.VISIBLE);
                mine_scroll.setVisibility(View.VISIBLE);
                play.setVisibility(View.GONE);
                videoPause.setVisibility(View.GONE);
                errorHandle.setVisibility(View.GONE);
                videoBottom.setVisibility(View.GONE);
                // The null check ensures the fragments are added to bottom_contain only once, even
                // if this branch runs again.
                if (fragmentManager == null) {
                    fragmentManager = getSupportFragmentManager();

                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    playbillFragment = new PlaybillFragment();
                    Bundle bundle = new Bundle();
                    // The intent's type defaults to 1 and is captured for the callback; type 2
                    // never re-requests a stream on a playbill selection.
                    final int type = getIntent().getIntExtra("type", 1);
                    bundle.putInt("type", type);
                    playbillFragment.setArguments(bundle);
                    playbillFragment.setUpdateVideoUrl(new PlaybillFragment.UpdateVideoUrl() {
                        @Override
                        public void updateVideoUrl(String start, String end) {
                            // Pausing and resuming resets the player before a new source is set
                            // up.
                            jc_video.onPause();
                            jc_video.onResume();
                            if (start == null || TextUtils.isEmpty(start) || end == null
                                    || TextUtils.isEmpty(end)) {
                                jc_video.setProgressTouch(false);
                            } else {
                                jc_video.setProgressTouch(false);
                            }
                            if (type != 2) {
                                getRealLink(start, end);
                            }
                        }
                    });
                    playbillFragment.setData(mData);
                    transaction.add(R.id.bottom_contain, playbillFragment);
                    fragment = new CommentFragment();
                    fragment.setData(mData);
                    transaction.add(R.id.bottom_contain, fragment);
                    // commitAllowingStateLoss avoids an IllegalStateException if the state is
                    // already saved; in that case the transaction may be lost on restore.
                    transaction.commitAllowingStateLoss();
                }
                // Runs the playbill case of onViewClicked, so the playbill tab starts selected and
                // the comment fragment hidden.
                playbill.performClick();

                break;
        }
        // Type 1 carries a directly playable link. Any other type first asks the server for the
        // real address, with an empty time range.
        if (mData.getType() == 1) {
            String path = mData.getLinkUrl();
            jc_video.setUp(path, false, "");
            jc_video.startPlayLogic();
            Log.w("6666", path);
            jc_video.setmThumbImageView(R.drawable.broad_background);
        } else {
            getRealLink("", "");
        }

    }


    /**
     * Posts mData's link plus an optional time range, parses the NetBean<RealNet> reply and plays
     * the returned URL in jc_video.
     */
    private void getRealLink(String start, String end) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("url", mData.getLinkUrl());
        // Either bound missing or empty sends both as empty strings, e.g. start "10:00" with end
        // null sends startTime "" and endTime "".
        if (start == null || TextUtils.isEmpty(start) || end == null
                || TextUtils.isEmpty(end)) {
            hashMap.put("startTime", "");
            hashMap.put("endTime", "");
        } else {
            hashMap.put("startTime", start + "");
            hashMap.put("endTime", end + "");
        }
        HttpUtls.getInstance(mActivity).post("https://app1.tvstation.example/bingcheng/frontAPI/achieveRealLiveAddress", hashMap, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                NetBean<RealNet> netBean = new Gson().fromJson(response,
                        new TypeToken<NetBean<RealNet>>() {
                        }.getType());
                // An unparseable reply or one without info stops here silently, leaving the
                // current playback untouched.
                if (netBean == null) return;
                RealNet realNet = netBean.getInfo();
                if (realNet == null) return;
                Log.w("6666", realNet.getUrl());
                ClipUtils.copy(realNet.getUrl() + "", mActivity);
                // Any "endTime" in the returned URL is rewritten to lowercase "endtime" before it
                // is played.
                if (realNet.getUrl().contains("endTime")) {
                    jc_video.setUp(realNet.getUrl().replace("endTime", "endtime"), false, "");
                } else {
                    jc_video.setUp(realNet.getUrl(), false, "");
                }

                jc_video.startPlayLogic();
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                Log.w("6666", e.getMessage());
                MyApplication.show("获取直播失败");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        jc_video.onResume();
        jc_video.startPlayLogic();
        if (video != null) {
            video.isPlaying();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        jc_video.onPause();
        if (video != null && video.isPlaying()) {
            video.pause();
            videoHandle.setVisibility(View.VISIBLE);
            play.setVisibility(View.VISIBLE);
            videoPause.setVisibility(View.GONE);
            pro.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (video != null) {
            video.stopPlayback();
        }
    }

    @OnClick({R.id.back, R.id.playbill, R.id.fans, R.id.menu_full})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.menu_full:
                change();
                break;
            case R.id.fans:
                playbill.setEnabled(true);
                fans.setEnabled(false);
                if (fragmentManager != null) {
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.hide(playbillFragment);
                    transaction.show(fragment);
                    transaction.commitAllowingStateLoss();
                }
                break;
            case R.id.playbill:
                playbill.setEnabled(false);
                fans.setEnabled(true);
                if (fragmentManager != null) {
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.show(playbillFragment);
                    transaction.hide(fragment);
                    transaction.commitAllowingStateLoss();
                }
                break;
            case R.id.back:
                // Goes through onBackPressed, so in landscape this back arrow leaves fullscreen
                // rather than closing the activity.
                onBackPressed();
                break;
        }
    }

    /**
     * Uses the stored orientation rather than the live configuration. setRequestedOrientation
     * fixes the orientation, so after the first toggle, rotating the device no longer changes it.
     */
    public void change() {
        // 若竖屏时
        if (mCurrentOrientation == ORIENTATION_PORTRAIT) {
            //切换为横屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            //切换为竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

    }

    @Override
    public void onBackPressed() {
        if (mCurrentOrientation == ORIENTATION_PORTRAIT) {
            super.onBackPressed();
        } else {
            change();
        }

    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.input};
    }

}
