/*
 * Shows a paged market-information list. initData builds the adapter over mDatas with a divider
 * decoration, enables load-more, wires refresh and load-more, then starts a refresh. loadData
 * posts the user and page and receives a channel plus a list of items. On page 0 it first inserts
 * a header item built from the channel, then appends the list and advances curPager only if the
 * list was non-empty. Item clicks are routed by each item's outType.
 */
package com.bradetro.bCheng.activity;

import android.support.v7.widget.LinearLayoutManager;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.activity.rec.SimpleItemDecoration;
import com.bradetro.bCheng.adapter.NewsAdapter;
import com.bradetro.bCheng.adapter.fresh.RecyclerWrapView;
import com.bradetro.bCheng.adapter.fresh.RefreshLoadListener;
import com.bradetro.bCheng.bean.MarketBean;
import com.bradetro.bCheng.bean.NetBean;
import com.bradetro.bCheng.bean.NewsBean;
import com.bradetro.bCheng.bean.NewsTypeBean;
import com.bradetro.bCheng.manager.UserManager;
import com.bradetro.bCheng.utils.HttpUtls;
import com.bradetro.bCheng.utils.OpenFileUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class NewsListActivity extends BaseActivity {

    RecyclerWrapView mRec;
    private NewsAdapter mAdapter;
    /**
     * Shared with NewsAdapter; after a refresh it holds the channel header at index 0 followed by
     * the pages loaded so far.
     */
    private ArrayList<NewsBean> mDatas;

    @Override
    protected void initData() {
        super.initData();
        initTop("市场信息");

        mRec.setLayoutManager(new LinearLayoutManager(mActivity));

        mRec.addItemDecoration(new SimpleItemDecoration(mActivity));
        mDatas = new ArrayList<>();

        mAdapter = new NewsAdapter(mDatas, new BaseRecAdapter.AdapterListener<NewsBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<NewsBean> baseHolder, int position) {
                NewsBean newsBean = mDatas.get(position);
                // outType picks the target: 1 opens WebActivity, 2 hands linkUrl to OpenFileUtils,
                // 3 opens WebVoteActivity, and 4 opens VoteActivity. Any other value does nothing
                // on click.
                if (newsBean.getOutType() == 1) {
                    mActivity.startActivityWithData(newsBean, WebActivity.class);
                } else if (newsBean.getOutType() == 2) {
                    OpenFileUtils.openUrl(mActivity, newsBean.getLinkUrl());
                } else if (newsBean.getOutType() == 3) {
                    mActivity.startActivityWithData(newsBean, WebVoteActivity.class);
                } else if (newsBean.getOutType() == 4) {
                    mActivity.startActivityWithData(newsBean, VoteActivity.class);
                }
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<NewsBean> baseHolder, int position) {

            }
        });

        mRec.setAdapter(mAdapter);
        // Turns on load-more so that upload can be triggered when scrolling to the end.
        mRec.setLoadAble(true);
        mRec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void upload() {
                loadData();
            }

            @Override
            public void refresh() {
                // Resetting curPager to 0 before loading is what makes the response handler add
                // the header again after the list is cleared.
                curPager = 0;
                mDatas.clear();
                loadData();
            }

        });

        mRec.startFresh();
    }

    public void loadData() {

        HashMap<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("page", getLoadpager() + "");
        HttpUtls instance = HttpUtls.getInstance(mActivity);
        String url = "https://app.example/bingcheng/frontAPI/achieveMarketlInfo";
        instance.post(url, params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String t) {
                super.onResponse(call, t);

                NetBean<MarketBean> netBean = new Gson().fromJson(t, new TypeToken<NetBean<MarketBean>>() {
                }.getType());
                MarketBean marketBean = netBean.getInfo();
                // mRec is nulled by the binding's unbind, so a response arriving after that point
                // changes nothing.
                if (marketBean != null && mRec != null) {
                    NewsTypeBean channelBean = marketBean.getChannel();
                    // channel header item only on the first page
                    if (curPager == 0) {
                        // Builds a synthetic type 10 item that keeps the whole channel as extra
                        // data and shows its description and icon.
                        NewsBean head = new NewsBean();
                        head.setType(10);
                        head.setExtraData(channelBean);
                        head.setTitle(channelBean.getDescription());
                        head.setPicsrc(channelBean.getShowicon());
                        mDatas.add(head);
                    }

                    List<NewsBean> list = marketBean.getList();
                    // The page's items follow the header, so after a refresh the first real item
                    // sits at index 1.
                    mDatas.addAll(list);
                    mRec.notifyDataChange();
                    // The second argument is true when the page was empty, unlike the failure
                    // path, which always passes false.
                    mRec.stopRefresh(curPager, list.isEmpty());
                    // Advancing only on a non-empty page means an empty page is requested again by
                    // the next load-more.
                    if (!list.isEmpty())
                        curPager++;
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // Same unbind guard as the success path; on failure the list and curPager stay
                // unchanged.
                if (mRec != null) {
                    mRec.stopRefresh(curPager, false);
                }
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_list;
    }
}
