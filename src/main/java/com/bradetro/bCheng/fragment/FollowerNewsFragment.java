/*
 * Shows a paged news feed built from the user's followed sources. initData sets up NewsAdapter
 * over mDatas and a refresh/load listener, then starts a refresh. Refresh resets curPager and
 * clears mDatas before calling loadNews, while load-more calls loadNews directly. loadNews posts
 * the user id and page, appends the returned NewsBean list, advances curPager only on a non-empty
 * page and ends the loading state. Every access to mRec in the callbacks and in onUserChange is
 * guarded against it being null.
 */
package com.bradetro.bCheng.fragment;

import android.support.v7.widget.LinearLayoutManager;

import butterknife.Unbinder;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.FollowerWebActivity;
import com.bradetro.bCheng.activity.VoteActivity;
import com.bradetro.bCheng.activity.WebVoteActivity;
import com.bradetro.bCheng.activity.rec.AdapterListenerImp;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.activity.rec.SimpleItemDecoration;
import com.bradetro.bCheng.adapter.NewsAdapter;
import com.bradetro.bCheng.adapter.fresh.RecyclerWrapView;
import com.bradetro.bCheng.adapter.fresh.RefreshLoadListener;
import com.bradetro.bCheng.bean.NetBean;
import com.bradetro.bCheng.bean.NewsBean;
import com.bradetro.bCheng.bean.User;
import com.bradetro.bCheng.manager.UserManager;
import com.bradetro.bCheng.utils.HttpUtls;
import com.bradetro.bCheng.utils.OpenFileUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class FollowerNewsFragment extends BaseFragment {
    Unbinder unbinder;
    RecyclerWrapView mRec;
    public boolean visibleToUser;

    /**
     * Returns null before initData runs. Afterwards it returns the list created there, which
     * nothing in this class fills.
     */
    public List<NewsBean> getTopNews() {
        return topNews;
    }

    private List<NewsBean> topNews;
    private NewsAdapter mAdapter;
    private ArrayList<NewsBean> mDatas;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news;
    }

    @Override
    protected void initData() {
        mRec.setLayoutManager(new LinearLayoutManager(mActivity));
        mRec.addItemDecoration(new SimpleItemDecoration(mActivity));
        topNews = new ArrayList<>();
        mDatas = new ArrayList<>();
        mAdapter = new NewsAdapter(mDatas, new AdapterListenerImp<NewsBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<NewsBean> holder, int pos) {
                NewsBean bean = mDatas.get(pos);
                // outType picks the target: 1 opens FollowerWebActivity, 2 opens linkUrl via
                // OpenFileUtils, 3 opens WebVoteActivity and 4 opens VoteActivity. Any other value
                // does nothing.
                if (bean.getOutType() == 1) {
                    mActivity.startActivityWithData(bean, FollowerWebActivity.class);
                } else if (bean.getOutType() == 2) {
                    OpenFileUtils.openUrl(mActivity,bean.getLinkUrl());
                } else if(bean.getOutType() == 3){
                    mActivity.startActivityWithData(bean,WebVoteActivity.class);
                }else if(bean.getOutType() == 4){
                    mActivity.startActivityWithData(bean,VoteActivity.class);
                }
            }
        });
        mRec.setAdapter(mAdapter);
        // Load-more keeps the current items and fetches the page after the last non-empty one.
        // Refresh starts again from page 0 with an empty list.
        mRec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void upload() {
                loadNews();
            }

            @Override
            public void refresh() {
                curPager = 0;
                mDatas.clear();
                loadNews();
            }
        });
        mRec.startFresh();
    }

    private void loadNews() {
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        // The page value comes from getLoadpager. curPager only advances after a non-empty
        // response.
        map.put("page", getLoadpager());
        HttpUtls.getInstance(mFragment).post("https://app.example/bingcheng/frontAPI/achieveAttentionNewsList", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String ata) {
                super.onResponse(call, ata);
                List<NewsBean> items = ((NetBean<List<NewsBean>>) new Gson().fromJson(ata, new TypeToken<NetBean<List<NewsBean>>>() {
                }.getType())).getInfo();
                // When info is null nothing is appended and loading is stopped as on failure.
                if (items != null) {
                    mDatas.addAll(items);
                    if (mRec != null) {
                        mRec.notifyDataChange();
                        mRec.stopRefresh(curPager, items.isEmpty());
                    }
                    // Example: from curPager 2, a page of 20 items makes it 3. An empty page
                    // leaves it at 2, so later loads repeat that page.
                    if (!items.isEmpty()) {
                        curPager = curPager + 1;
                    }
                } else if (mRec != null) {
                    mRec.stopRefresh(curPager, true);
                }
            }

            @Override
            public void onFailure(Call call, Exception msg) {
                super.onFailure(call, msg);
                if (mRec != null) {
                    // On failure nothing is appended and curPager stays the same, so a retry asks
                    // for the same page.
                    mRec.stopRefresh(curPager, true);
                }
            }
        });
    }

    @Override
    public void onUserChange(User user) {
        super.onUserChange(user);
        // Any user change, including a null user, restarts the feed. The refresh clears mDatas and
        // refetches with the current user id.
        if (mRec != null) {
            mRec.startFresh();
        }
    }

}
