/*
 * Shows a paged, pull-to-refresh list of forum posts for one section and opens a tapped post in
 * the way its outType selects. initData reads flag and the optional ForumMenuItem from the
 * arguments, builds the list and starts a refresh. A refresh resets curPager and clears mDatas
 * before calling loadData, while loading more calls loadData directly. loadData posts the page
 * request, appends any returned posts and advances curPager only after a non-empty page.
 */
package com.bradetro.bCheng.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.VoteActivity;
import com.bradetro.bCheng.activity.WebActivity;
import com.bradetro.bCheng.activity.WebVoteActivity;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.activity.rec.SimpleItemDecoration;
import com.bradetro.bCheng.adapter.NewsAdapter;
import com.bradetro.bCheng.adapter.fresh.RecyclerWrapView;
import com.bradetro.bCheng.adapter.fresh.RefreshLoadListener;
import com.bradetro.bCheng.bean.ForumMenuItem;
import com.bradetro.bCheng.bean.NetBean;
import com.bradetro.bCheng.bean.NewsBean;
import com.bradetro.bCheng.manager.UserManager;
import com.bradetro.bCheng.utils.HttpUtls;
import com.bradetro.bCheng.utils.OpenFileUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class ForumFragment extends BaseFragment {
    @BindView(R.id.rec)
    RecyclerWrapView mRec;

    /**
     * The adapter and the click handler both read this one list, so it is cleared and appended in
     * place, never replaced.
     */
    private ArrayList<NewsBean> mDatas;
    private NewsAdapter mAdapter;
    public int flag;
    public ForumMenuItem data;

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            flag = arguments.getInt("flag");
            data = (ForumMenuItem) arguments.getSerializable("data");
        }
        mRec.setLayoutManager(new LinearLayoutManager(mActivity));
        mRec.addItemDecoration(new SimpleItemDecoration(mActivity));
        mDatas = new ArrayList<>();
        mAdapter = new NewsAdapter(mDatas, new BaseRecAdapter.AdapterListener<NewsBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<NewsBean> holder, int position) {
                NewsBean newsBean = mDatas.get(position);
                // outType 1 opens the post in WebActivity, 2 opens linkUrl through OpenFileUtils,
                // 3 opens WebVoteActivity and 4 opens VoteActivity; any other value does nothing
                // on tap.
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
            public void onItemLongClick(BaseRecAdapter.BaseHolder<NewsBean> holder, int position) {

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
                // The counter goes back to zero and old rows are dropped before the request, so
                // the reload starts from the first page on an empty list.
                curPager = 0;
                mDatas.clear();
                loadData();

            }
        });
        mRec.startFresh();
    }

    private void loadData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("flag", flag + "");
        params.put("page", getLoadpager());
        if (data != null) {
            // lyId is sent only when a ForumMenuItem came in the arguments; otherwise the request
            // filters by flag alone.
            params.put("lyId", data.getLyId() + "");
        }
        HttpUtls.getInstance(mFragment).post("https://app.example/bingcheng/frontAPI/achieveForumPostList", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response){
                super.onResponse(call, response);
                NetBean<List<NewsBean>> netBean = new Gson().fromJson(response, new TypeToken<NetBean<List<NewsBean>>>() {
                }.getType());
                List<NewsBean> newsBeans = netBean.getInfo();
                if (newsBeans != null)
                    mDatas.addAll(newsBeans);
                boolean empty = newsBeans == null || newsBeans.isEmpty();
                // The response can arrive after the view was unbound and mRec was nulled, so the
                // list is updated only while it is still bound.
                if (mRec != null) {
                    mRec.notifyDataChange();
                    mRec.stopRefresh(curPager, empty);
                }
                // The page counter moves on only when rows arrived: with curPager 2, a page of 10
                // posts makes it 3, while an empty or null page leaves it at 2, so the next load
                // asks for the same page.
                if (!empty)
                    curPager++;
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                if (mRec != null)
                    mRec.stopRefresh(curPager, mDatas.isEmpty());
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.forum_fragment;
    }
}
