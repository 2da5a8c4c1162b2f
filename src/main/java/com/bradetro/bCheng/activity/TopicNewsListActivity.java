/*
 * Lists the news items of one special topic, with paging and pull-to-refresh, for the TopicBean
 * the base class provides as mData. initData takes the header title from the topic and backs
 * NewsAdapter with mDatas. It routes refresh and load-more to loadData, which posts the user id, a
 * page value and the topic's specialId and appends the returned NewsBean list. Tapping an item
 * opens it in WebActivity or through OpenFileUtils.openUrl, and it can mark the item as read
 * locally.
 */
package com.bradetro.bCheng.activity;

import android.support.v7.widget.LinearLayoutManager;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.adapter.NewsAdapter;
import com.bradetro.bCheng.adapter.fresh.RecyclerWrapView;
import com.bradetro.bCheng.adapter.fresh.RefreshLoadListener;
import com.bradetro.bCheng.bean.NetBean;
import com.bradetro.bCheng.bean.NewsBean;
import com.bradetro.bCheng.bean.TopicBean;
import com.bradetro.bCheng.manager.UserManager;
import com.bradetro.bCheng.utils.HttpUtls;
import com.bradetro.bCheng.utils.OpenFileUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import okhttp3.Call;

/**
 * 专题新闻列表
 */
public class TopicNewsListActivity extends BaseActivity<TopicBean> {
    @BindView(R.id.rec)
    RecyclerWrapView mRec;
    private ArrayList<NewsBean> mDatas;
    private NewsAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_list;
    }

    @Override
    protected void initData() {
        super.initData();
        initTop(mData.getTitle());
        mRec.setLayoutManager(new LinearLayoutManager(mActivity));
        mDatas = new ArrayList<>();
        mAdapter = new NewsAdapter(mDatas, new BaseRecAdapter.AdapterListener<NewsBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<NewsBean> holder, int pos) {
                NewsBean bean = mDatas.get(pos);
                // Chooses how to open the item. outType 2 with author link 2 goes to WebActivity,
                // and outType 2 with any other link value goes to openUrl with the item's linkUrl.
                // Every other outType goes to WebActivity.
                if (bean.getOutType() == 2) {
                    //外链
                    if (bean.getAuthor().getLink() == 2) {
                        mActivity.startActivityWithData(bean, WebActivity.class);
                    } else {
                        OpenFileUtils.openUrl(mActivity, bean.getLinkUrl());
                    }
                } else {
                    mActivity.startActivityWithData(bean, WebActivity.class);
                }
                // The read state is set only locally, and only for logged-in users on items whose
                // type is not 3. Both the wrapper view and the adapter are then asked to redraw.
                if (bean.type != 3 && UserManager.isLogin()) {
                    bean.setReadState(1);
                }
                mRec.notifyDataChange();
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<NewsBean> holder, int pos) {

            }
        });
        mRec.setAdapter(mAdapter);
        mRec.setLoadAble(true);
        mRec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void upload() {
                loadData();
            }

            @Override
            public void refresh() {
                // A refresh restarts from page 0 and empties the list so rows are not added twice.
                curPager = 0;
                mDatas.clear();
                loadData();
            }
        });
        mRec.startFresh();
    }

    public void loadData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        map.put("page", getLoadpager());
        map.put("specialId", mData.getSpecialId() + "");
        HttpUtls.getInstance(mActivity).post("https://app1.news.example/app/frontAPI/achieveSpecialNewsList", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String str) {
                super.onResponse(call, str);
                Gson gson = new Gson();
                // The TypeToken keeps the generic List<NewsBean> type, so Gson builds NewsBean
                // objects for info instead of untyped maps.
                NetBean<List<NewsBean>> netBean = gson.fromJson(str, new TypeToken<NetBean<List<NewsBean>>>() {
                }.getType());
                // Skips all updates when the body parsed to null or when mRec has already been set
                // to null by unbind.
                if (netBean != null && mRec != null) {
                    List<NewsBean> list = netBean.getInfo();
                    mDatas.addAll(list);
                    mRec.notifyDataChange();
                    mRec.stopRefresh(curPager, list.isEmpty());
                    // curPager advances only after a non-empty page, so stopRefresh above sees the
                    // index of the page just requested.
                    if (!list.isEmpty()) {
                        curPager++;
                    }
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                if (mRec != null) {
                    // A failure stops the refresh with the empty flag false and leaves curPager
                    // unchanged.
                    mRec.stopRefresh(curPager, false);
                }
            }
        });
    }
}
