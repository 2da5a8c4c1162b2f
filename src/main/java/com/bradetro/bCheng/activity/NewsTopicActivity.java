/*
 * Shows the topics of one channel in a pull-to-refresh list. A refresh resets the page counter and
 * posts the first request with putop 1. The first reply after each refresh gets an extra row
 * (layout type 2, 查看全部历史专题) appended after the topics. Load-more stays inactive until that last
 * row is tapped, which removes it and starts page requests with putop 2 that append to the same
 * list. Rows of layout type 1, tapped directly or through their info_more child, open
 * TopicNewsListActivity with the tapped TopicBean.
 */
package com.bradetro.bCheng.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.adapter.TopicAdapter;
import com.bradetro.bCheng.bean.NetBean;
import com.bradetro.bCheng.bean.TopicBean;
import com.bradetro.bCheng.utils.CommontStyleUtils;
import com.bradetro.bCheng.utils.HttpUtls;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 新闻查询专题列表
 */
public class NewsTopicActivity extends BaseActivity {


    /**
     * Backing list shared with the adapter: it is changed in place and followed by
     * notifyDataSetChanged, so it must stay the instance the adapter was built with.
     */
    public TopicAdapter adapter;
    public ArrayList<TopicBean> dataList;
    public Gson gson;
    RecyclerView rec;
    ConstraintLayout title_layout;
    ImageView title_left;
    SmartRefreshLayout refreshLayout;
    ImageView iv_nodata;
    /**
     * True at start and after each refresh until setDataList appends the history row, so only one
     * reply per refresh gets that row.
     */
    private boolean isFirst = true;
    /**
     * Gate for load-more: it is false until the history row is tapped, and a refresh that lays out
     * the first page sets it back to false; while false, onLoadMore only closes the indicator.
     */
    private boolean isShowLoadData;

    /**
     * Channel id from the launching intent, sent with every request; if the extra is absent it
     * stays null and is put into the params as is.
     */
    private String channelId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_topic;
    }

    @Override
    protected void initData() {
        super.initData();
        initTop("专题");
        CommontStyleUtils.setViewBackGroundColor(this, title_layout);
        channelId = getIntent().getStringExtra("channelId");

        gson = new Gson();
        title_left.setOnClickListener(v -> finish());
        rec.setLayoutManager(new LinearLayoutManager(mActivity));
        dataList = new ArrayList<>();
        adapter = new TopicAdapter(dataList, new BaseRecAdapter.AdapterListener<TopicBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<TopicBean> holder, int position) {

                // The last row is handled as the history entry. isShowLoadData is set before
                // autoLoadMore so the triggered onLoadMore passes its gate. Example: after a first
                // reply of 3 topics the list holds 4 rows; a tap at position 3 leaves rows 0 to 2
                // and leads to loadData(2).
                if ((dataList == null || dataList.size() <= 0 || dataList.size() - 1 == position)) {
                    dataList.remove(position);
                    isShowLoadData = true;
                    refreshLayout.autoLoadMore();
                    refreshLayout.setEnableAutoLoadMore(true);
                } else if (dataList.get(position).getLayoutType() == 1) {//启动具体的新闻类表activity
                    TopicBean topicBean = dataList.get(position);
                    mActivity.startActivityWithData(topicBean, TopicNewsListActivity.class);
                }
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<TopicBean> holder, int position) {

            }
        });
        rec.setAdapter(adapter);
        adapter.setOnChildClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position comes from the tag_id tag on the clicked child view, not from the
                // holder.
                int position = (int) v.getTag(R.id.tag_id);
                TopicBean topicBean = dataList.get(position);
                if (topicBean != null) {
                    if (v.getId() == R.id.info_more && topicBean.getLayoutType() == 1) {//启动具体的新闻类表activity
                        mActivity.startActivityWithData(topicBean, TopicNewsListActivity.class);
                    }
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting isFirst lets the upcoming putop 1 reply append the history row again.
                curPager = 0;
                dataList.clear();
                isFirst = true;
                loadData(1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (isShowLoadData) {
                    loadData(2);
                } else {
                    // Load-more is not yet allowed, so the indicator started by the gesture is
                    // closed without a request.
                    finishRefreshLayout();
                }

            }
        });
        // The first load goes through the refresh listener above, so it uses page 0 and putop 1.
        refreshLayout.autoRefresh();
    }

    /**
     * 关闭刷新
     */
    private void finishRefreshLayout() {
        // Both are closed because this one method ends whichever of refresh or load-more is
        // running.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    /**
     * type is sent as putop: 1 for a refresh that rebuilds the list, 2 for load-more that appends
     * to it. curPager is the requested page and only advances after a reply that yields at least
     * one row.
     */
    private void loadData(int type) {

        HashMap<String, String> params = new HashMap<>();
        params.put("page", curPager + "");
        params.put("channelId", channelId);
        params.put("putop", type + "");

        HttpUtls.getInstance(mActivity).post("https://app.example/api/frontAPI/achieveSpecialList", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);

                NetBean<List<TopicBean>> netBean = new Gson().fromJson(response, new TypeToken<NetBean<List<TopicBean>>>() {
                }.getType());

                if (netBean != null) {
                    List<TopicBean> info = netBean.getInfo();
                    if (info != null && info.size() > 0) {
                        iv_nodata.setVisibility(View.GONE);
                        // For a refresh, setDataList clears the old rows and may add the history
                        // row to info, which is then appended below.
                        if (type == 1) {
                            setDataList(info);

                        }
                    } else if (type == 1) {//为空的情况
                        // An empty refresh still goes through setDataList, so the list can hold
                        // just the history row while the no-data image shows.
                        info = new ArrayList<>();
                        setDataList(info);
                        iv_nodata.setVisibility(View.VISIBLE);
                    } else if (info == null) {
                        info = new ArrayList<>();
                    }

                    dataList.addAll(info);
                    adapter.notifyDataSetChanged();
                    // info includes the history row when one was added, so an empty first reply
                    // still moves curPager from 0 to 1.
                    if (!info.isEmpty()) {
                        curPager++;
                    }
                } else {

                    // With no parsed reply the list is cleared and, right after a refresh, rebuilt
                    // with only the history row; curPager does not move.
                    List<TopicBean> info = new ArrayList<>();
                    setDataList(info);
                    dataList.addAll(info);
                    adapter.notifyDataSetChanged();
                }
                // Every reply branch ends the indicator here.
                finishRefreshLayout();
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                finishRefreshLayout();
            }
        });
    }

    /**
     * Empties dataList and, once per refresh, appends the history row to the given list (not to
     * dataList) and turns load-more off; callers add info to dataList afterwards.
     */
    private void setDataList(List<TopicBean> info) {
        dataList.clear();
        if (isFirst) {
            isFirst = false;
            isShowLoadData = false;
            TopicBean topicBean = new TopicBean();
            topicBean.setLayoutType(2);
            topicBean.setTitle("查看全部历史专题");
            info.add(topicBean);
        }

    }
}
