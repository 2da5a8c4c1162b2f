/*
 * Plays a TV programme's videos in a LiveVideo player, with the programme's video list below it.
 * initData takes tvId from mData, configures the player and sizes it at 16:9, then loadData
 * fetches the list. When the list arrives, its first entry is marked and played. Tapping a row
 * switches the player to that row's link and moves the highlight. change() and
 * onConfigurationChanged toggle fullscreen, and back in landscape returns to portrait.
 */
package com.bradetro.bCheng.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.adapter.TvPlayAdapter;
import com.bradetro.bCheng.adapter.fresh.RecyclerWrapView;
import com.bradetro.bCheng.bean.TVBean;
import com.bradetro.bCheng.bean.TvPlay2Bean;
import com.bradetro.bCheng.utils.CommontStyleUtils;
import com.bradetro.bCheng.utils.HttpUtls;
import com.bradetro.bCheng.utils.UIUtils;
import com.bradetro.bCheng.views.LiveVideo;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import okhttp3.Call;

import static android.content.res.Configuration.ORIENTATION_LANDSCAPE;
import static android.content.res.Configuration.ORIENTATION_PORTRAIT;

public class TvPlayActivity2 extends BaseActivity {
    @BindView(R.id.title_left)
    ImageView title_left;
    @BindView(R.id.title_bar)
    RelativeLayout title_bar;
    @BindView(R.id.parent)
    View parent;
    @BindView(R.id.jc_video)
    LiveVideo jc_video;
    @BindView(R.id.rec)
    RecyclerWrapView rec;

    /**
     * Read by change() and onBackPressed; set in initData and at the end of
     * onConfigurationChanged.
     */
    private int mCurrentOrientation;//当前屏幕的方向

    public int orientation = 1;
    /**
     * Never reassigned here, so every size below uses 1.778.
     */
    public double videoRatio = 1.778;//视频比例

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        orientation = newConfig.orientation;

        switch (newConfig.orientation) {
            // 竖屏
            case ORIENTATION_PORTRAIT:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//设置导航栏颜色
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.bg));
                }

                if (jc_video != null) {
                    ViewGroup.LayoutParams layoutParams = jc_video.getLayoutParams();
                    layoutParams.width = UIUtils.getWidth(mActivity);
                    layoutParams.height = (int) (layoutParams.width / videoRatio);
                    jc_video.setLayoutParams(layoutParams);
                }
                title_bar.setVisibility(View.VISIBLE);
                parent.setBackgroundColor(getResources().getColor(CommontStyleUtils.getColorId()));
                break;
            case ORIENTATION_LANDSCAPE:
                getWindow().clearFlags(WindowManager.LayoutParams
                        .FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//设置导航栏颜色
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
                }

                if (jc_video != null) {
                    ViewGroup.LayoutParams layoutParams = jc_video.getLayoutParams();
                    layoutParams.height = UIUtils.getHeight(mActivity);
                    layoutParams.width = (int) (layoutParams.height * videoRatio);
                    jc_video.setLayoutParams(layoutParams);

                }
                title_bar.setVisibility(View.GONE);
                parent.setBackgroundColor(getResources().getColor(R.color.black));
                break;
            default:
                break;
        }
        mCurrentOrientation = getResources().getConfiguration().orientation;
    }


    private TvPlayAdapter adapter;
    private List<TvPlay2Bean.InfoBean> data;
    private TVBean tvBean;

    @Override
    protected void initData() {
        super.initData();
        CommontStyleUtils.setViewBackGroundColor(this, parent);
        // mData must be a TVBean, or this cast throws ClassCastException; tvId must be set before
        // loadData below.
        tvBean = (TVBean) mData;
        tvId = tvBean.getTvId();
        data = new ArrayList<>();
        mCurrentOrientation = getResources().getConfiguration().orientation;
        // Progress dragging is enabled here, since these entries are playable videos from the
        // list.
        jc_video.setProgressTouch(true);

        jc_video.setOnFullscreenButtonClick(new LiveVideo.LiveDataFullscreenButtonClick() {
            @Override
            public void onClick() {
                        change();
            }
        });

        // The player's own back button also toggles orientation, and so does its fullscreen
        // button.
        jc_video.setLiveBackClick(new LiveVideo.LiveBackClick() {
            @Override
            public void onClick() {
                change();
            }
        });

        jc_video.backClick();
        jc_video.setShowFullAnimation(true);

        jc_video.settingsVideo();
        jc_video.setIsTouchWiget(false);

        ViewGroup.LayoutParams layoutParams = jc_video.getLayoutParams();
        layoutParams.width = UIUtils.getWidth(mActivity);
        layoutParams.height = (int) (layoutParams.width / videoRatio);
        jc_video.setLayoutParams(layoutParams);

        rec.setLayoutManager(new LinearLayoutManager(mActivity));
        // A tap resets the player, plays that row's link and then clears every flag before setting
        // one, so exactly one row is marked.
        adapter = new TvPlayAdapter(data, new BaseRecAdapter.AdapterListener<TvPlay2Bean.InfoBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<TvPlay2Bean.InfoBean> holder, int position) {
                jc_video.onPause();
                jc_video.onResume();
                String path = data.get(position).getLinkUrl();
                jc_video.setUp(path, false, "");
                jc_video.startPlayLogic();
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setClick(false);
                }
                data.get(position).setClick(true);
                rec.notifyDataChange();
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<TvPlay2Bean.InfoBean> holder, int position) {

            }

        });
        rec.setAdapter(adapter);
        loadData(tvId);
    }


    /**
     * Also shows the player's back button in landscape and hides it in portrait, matching the
     * title bar hidden there.
     */
    public void change() {
        // 若竖屏时
        if (mCurrentOrientation == ORIENTATION_PORTRAIT) {
            //切换为横屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            jc_video.setViewShowStatus("mBackButton", View.VISIBLE);
        } else {
            //切换为竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            jc_video.setViewShowStatus("mBackButton", View.GONE);
        }
    }

    private int tvId;

    /**
     * Posts the programme id and the page from getLoadpager, then refreshes the list from the
     * InfoBean entries of the reply.
     */
    private void loadData(int typeId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("programmeId", typeId + "");
        map.put("page", getLoadpager());
        HttpUtls.getInstance(mActivity).post("https://app1.tvstation.example/bingcheng/frontAPI/achieveTvVideoList", map,
                new HttpUtls.RealCallback() {
                    @Override
                    public void onResponse(Call call, String response) {
                        super.onResponse(call, response);
                        TvPlay2Bean tvPlay2Bean = new Gson().fromJson(response, TvPlay2Bean.class);
                        List<TvPlay2Bean.InfoBean> data = tvPlay2Bean.getInfo();
                        // Only a non-empty reply replaces the list and autoplays its first entry;
                        // an empty reply keeps the current rows and playback.
                        if (data.size() > 0) {
                            TvPlayActivity2.this.data.clear();
                            TvPlayActivity2.this.data.addAll(data);
                            rec.notifyDataChange();
                            TvPlayActivity2.this.data.get(0).setClick(true);
                            String path = TvPlayActivity2.this.data.get(0).getLinkUrl();
                            jc_video.setUp(path, false, "");
                            jc_video.startPlayLogic();
                        }
                        // Ends the refresh for curPager and passes whether this page came back
                        // empty.
                        rec.stopRefresh(curPager, data.isEmpty());
                    }

                    @Override
                    public void onFailure(Call call, Exception e) {
                        super.onFailure(call, e);
                        // On failure the refresh is stopped without marking the list as empty.
                        if (rec == null) return;
                        rec.stopRefresh(curPager, false);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tv_grlid2;
    }

    /**
     * Finishes the activity when handed the title_left view; other views are ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        jc_video.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        jc_video.onPause();
    }

    @Override
    public void onBackPressed() {
        if (mCurrentOrientation == ORIENTATION_PORTRAIT) {
            super.onBackPressed();
        } else {
            change();
        }

    }
}
