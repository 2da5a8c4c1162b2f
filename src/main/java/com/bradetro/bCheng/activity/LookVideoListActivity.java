/*
 * Shows a paged list of videos for one channel, which is passed in through the intent extra "data"
 * as a NewsTypeBean. initData styles the header, builds the adapter and registers pull-to-refresh
 * and load-more listeners. It then calls autoRefresh, which fires the first getData call. Both
 * listeners adjust the inherited page counter curPager before calling getData, which posts the
 * user id, channel id and page and merges the returned rows into mDatas. Tapping a row copies its
 * values into a NewsBean and opens WebVideoActivity with it.
 */
package com.bradetro.bCheng.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.adapter.LookVideo2Adapter;
import com.bradetro.bCheng.bean.LookVideoBean;
import com.bradetro.bCheng.bean.NewsBean;
import com.bradetro.bCheng.bean.NewsTypeBean;
import com.bradetro.bCheng.manager.UserManager;
import com.bradetro.bCheng.utils.CommontStyleUtils;
import com.bradetro.bCheng.utils.HttpUtls;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class LookVideoListActivity extends BaseActivity {
    /**
     * These view fields have no access modifier, so the view binding in the same package can
     * assign them directly.
     */
    ConstraintLayout title_layout;
    RelativeLayout parent;
    RecyclerView mRec;
    ImageView ivnoData;
    SmartRefreshLayout refreshLayout;
    /**
     * Rows shown by the adapter. Pages accumulate here, and the item click handler also reads this
     * list to map a position back to its row.
     */
    private ArrayList<LookVideoBean.InfoBean.DataBean> mDatas = new ArrayList<>();
    private LookVideo2Adapter mAdapter;
    private NewsTypeBean mTypeBean;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_video;
    }

    @Override
    protected void initData() {
        super.initData();
        CommontStyleUtils.setViewBackGroundColor(this,title_layout);
        CommontStyleUtils.setViewBackGroundColor(this,parent);
        initTop(getResources().getString(R.string.look_video));
        initAdapter();

        // The extra must be present, because getData calls mTypeBean.getChannelId() without a null
        // check. It is read before autoRefresh triggers the first request.
        mTypeBean = (NewsTypeBean) getIntent().getSerializableExtra("data");
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page 0 makes the response handler replace the list rather than append to it.
                curPager = 0;
                getData();
            }
        }); //下拉刷新
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter is advanced before the request is sent, so getLoadpager already sees
                // the next page; for example, 0 becomes 1 for the second load.
                curPager++;
                getData();
            }
        }); //上拉加载更多
        // autoRefresh shows the refresh header and invokes the onRefresh listener above, which
        // performs the first load.
        refreshLayout.autoRefresh();
    }
    /**
     * 获取更多视频（频道的视频列表）列表
     */
    private void getData() {
        // Form fields for the channel list request. The page value comes from the inherited
        // getLoadpager.
        Map<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("channelId", mTypeBean.getChannelId()+"");
        params.put("page",getLoadpager());
        HttpUtls.getInstance(this).post("https://app1.media.example/bingcheng/frontAPI/achieveMoreViewList",params, new HttpUtls.RealCallback(){
            @Override
            public void onResponse(Call call, String json) {
                super.onResponse(call, json);
                // The list is cleared in the callback rather than in onRefresh, so the old rows
                // stay on screen until the new page arrives.
                // Both spinners stop on any response, including one whose result is not "200".
                finishRefreshLayout();
                LookVideoBean mVideoList = new Gson().fromJson(json, LookVideoBean.class);
                // Rows are taken only when the result is the string "200" and info holds at least
                // one entry. Otherwise the list and the empty-state image are left unchanged.
                if (mVideoList!=null&&"200".equals(mVideoList.getResult())){
                    if (mVideoList.getInfo()!=null&&mVideoList.getInfo().size()>0){
                        // Only the data list of the first info entry is used.
                        List<LookVideoBean.InfoBean.DataBean> data = mVideoList.getInfo().get(0).getData();
                        // A page-0 reply replaces the list and later pages append to it. For
                        // example, a refresh returning 10 rows leaves 10, and a following
                        // load-more returning 10 leaves 20.
                        if (curPager == 0) {
                            mDatas.clear();
                        }
                        mDatas.addAll(data);
                        // The empty image shows only when the combined list is empty, such as a
                        // page-0 reply with no rows. An empty later page keeps the earlier rows
                        // and hides the image.
                        if (mDatas!=null&&mDatas.size()>0){
                            mAdapter.setNewData(mDatas);
                            ivnoData.setVisibility(View.GONE);
                        }else{
                            mAdapter.setNewData(mDatas);
                            ivnoData.setVisibility(View.VISIBLE);

                        }
                    }
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                // On failure the spinners stop and a load-more page is stepped back so it is retried.
                super.onFailure(call, e);
                if (curPager > 0) {
                    curPager--;
                }
                finishRefreshLayout();
            }
        });

    }
    private void finishRefreshLayout() {
        // Stops both the load-more and the refresh indicators, since the caller does not track
        // which of them started the request.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }
    /**
     * 初始化recycleAdapter
     */
    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        mRec.setLayoutManager(manager);
        mAdapter = new LookVideo2Adapter(this);
        mRec.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The bounds check skips positions beyond the rows held in mDatas.
                if (mDatas!=null&&mDatas.size()>position){
                    LookVideoBean.InfoBean.DataBean mDataBean = mDatas.get(position);
                    // Builds the NewsBean handed to WebVideoActivity from the tapped row's values.
                    NewsBean mNewsBean =new NewsBean();
                    mNewsBean.setDatetime(mDataBean.getDatetime());
                    mNewsBean.setArticleType(mDataBean.getArticleType());
                    mNewsBean.setAuthor(mDataBean.getAuthor());
                    mNewsBean.setIsAutoplay(mDataBean.getIsAutoplay());
                    mNewsBean.setLikeCount(mDataBean.getLikeCount());
                    mNewsBean.setLinkUrl(mDataBean.getLinkUrl());
                    mNewsBean.setLy(mDataBean.getLy());
                    mNewsBean.setLinkUrl(mDataBean.getLinkUrl());
                    mNewsBean.setCommentCount(mDataBean.getCommentCount());
                    mNewsBean.setClickCount(mDataBean.getClickCount());
                    mNewsBean.setDisplayType(mDataBean.getDisplayType());
                    mNewsBean.setOutType(mDataBean.getOutType());
                    mNewsBean.setPicsrc(mDataBean.getPicsrc());
                    mNewsBean.setContentId(mDataBean.getContentId());
                    mNewsBean.setShareUrl(mDataBean.getShareUrl());
                    mNewsBean.setIsShowtitle(mDataBean.getIsShare());
                    mNewsBean.setTitle(mDataBean.getTitle());
                    mNewsBean.setTopImgState(mDataBean.getTopImgState());
                    mNewsBean.setSummary(mDataBean.getSummary());
                    mNewsBean.setVideoUrl(mDataBean.getVideoUrl());
                    startActivityWithData(mNewsBean, WebVideoActivity.class);
                }
            }
        });
    }
}
