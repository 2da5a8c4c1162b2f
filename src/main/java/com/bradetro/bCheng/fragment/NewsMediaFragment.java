/*
 * Shows a paged, pull-to-refresh news list for the channel given in the fragment's "data"
 * argument. Item types from the server are rewritten before the items reach the adapter. initData
 * wires row taps, author-logo taps and the refresh/load-more listener, then starts a refresh; both
 * listener paths end in loadNews. loadNews posts the user id, channel id and page, appends each
 * returned page and advances curPager only when that page is non-empty. A host can read topNews,
 * or register an OnFreshListener that fresh() calls with topNews. visibleToUser mirrors the last
 * setUserVisibleHint value.
 */
package com.bradetro.bCheng.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.Unbinder;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.BlogerActivity;
import com.bradetro.bCheng.activity.WebActivity;
import com.bradetro.bCheng.activity.rec.AdapterListenerImp;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.adapter.NewsAdapter;
import com.bradetro.bCheng.adapter.fresh.RecyclerWrapView;
import com.bradetro.bCheng.adapter.fresh.RefreshLoadListener;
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
import java.util.Map;

import okhttp3.Call;

public class NewsMediaFragment extends BaseFragment {
    @BindView(R.id.rec)
    RecyclerWrapView mRec;
    Unbinder unbinder;
    private NewsAdapter mAdapter;
    private ArrayList<NewsBean> mDatas;
    private NewsTypeBean mTypeBean;
    public boolean visibleToUser;
    private List<NewsBean> topNews;

    /**
     * Returns null until initData has run.
     */
    public List<NewsBean> getTopNews() {

        return topNews;
    }

    private OnFreshListener freshListener;

    public void setFreshListener(OnFreshListener freshListener) {
        this.freshListener = freshListener;
    }

    /**
     * Does nothing without a registered listener, and passes null if called before initData.
     */
    public void fresh() {
        if (freshListener != null) {
            freshListener.onfresh(topNews);
        }
    }

    public interface OnFreshListener {
        void onfresh(List<NewsBean> news);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleToUser = isVisibleToUser;

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news;
    }

    @Override
    protected void initData() {
        // mTypeBean must be non-null, because its channel id feeds both the adapter and every
        // request.
        mTypeBean = (NewsTypeBean) getArguments().getSerializable("data");
        mRec.setLayoutManager(new LinearLayoutManager(mActivity));
        topNews = new ArrayList<>();
        mDatas = new ArrayList<>();
        mAdapter = new NewsAdapter(mDatas, new AdapterListenerImp<NewsBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<NewsBean> holder, int position) {
                NewsBean currentNews = mDatas.get(position);
                // Type 99 rows ignore taps, and loadNews turns server type 5 into 99.
                if (currentNews.getType() != 99) {
                    // outType 7 and any value other than 2 open the web activity. For outType 2,
                    // an author link of 2 also opens it, and other link values hand linkUrl to
                    // OpenFileUtils; this branch requires getAuthor() to be non-null.
                    if (currentNews.getOutType() == 7) {
                        mActivity.startActivityWithData(currentNews, WebActivity.class);
                    } else if (currentNews.getOutType() == 2) {
                        if (currentNews.getAuthor().getLink() == 2) {
                            mActivity.startActivityWithData(currentNews, WebActivity.class);
                        } else
                            OpenFileUtils.openUrl(mActivity, currentNews.getLinkUrl());
                    } else {
                        mActivity.startActivityWithData(currentNews, WebActivity.class);
                    }

                    // The read flag is set only for logged-in users whose item carries a non-null
                    // user state.
                    if (UserManager.isLogin()) {
                        if (currentNews.getUserState() != null)
                            currentNews.setReadState(1);
                    }
                    mRec.notifyDataChange();
                    mAdapter.notifyDataSetChanged();
                }
            }


        });
        mAdapter.setChannelId(String.valueOf(mTypeBean.getChannelId()));
        mAdapter.setOnChildClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter must tag each child view with its position under tag_id; the cast
                // unboxes it, so a missing tag throws.
                int position = (int) view.getTag(R.id.tag_id);
                NewsBean bean = mDatas.get(position);
                if (bean == null) {
                    return;
                }
                // Only the logo view is handled, opening the author's page with the author id
                // passed as a string extra.
                switch (view.getId()) {
                    case R.id.logo:
                        Intent intent = new Intent(mActivity, BlogerActivity.class);
                        intent.putExtra("data", mDatas.get(position).getAuthor().getAuthorId() + "");
                        startActivity(intent);
                        break;
                }
            }
        });
        mRec.setAdapter(mAdapter);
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
        Map<String, String> params = new HashMap<>();

        // Sent on every request, so results can differ per user.
        params.put("appuserId", UserManager.getUserId());

        params.put("channelId", mTypeBean.getChannelId() + "");
        params.put("page", getLoadpager());
        HttpUtls.getInstance(mFragment).post("https://app1.news.example/bingcheng/frontAPI/achieveMeidaList", params, new HttpUtls
                .RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                NetBean<List<NewsBean>> netBean = new Gson().fromJson(response, new TypeToken<NetBean<List<NewsBean>>>() {
                }.getType());
                if (netBean != null && netBean.getInfo() != null) {
                    List<NewsBean> netBeanInfo = netBean.getInfo();
                    // Type 0 becomes 26 and type 5 becomes 99. Type 2 keeps its type only as a
                    // marker: its data is re-parsed into NewsBean objects and stored only if the
                    // list is non-empty.
                    for (int i = 0; i < netBeanInfo.size(); i++) {
                        NewsBean bean = netBeanInfo.get(i);
                        if (bean.type == 0) {
                            bean.setType(26);
                        } else if (bean.getType() == 2) {
                            // Round-tripping through JSON turns whatever Gson produced for the
                            // nested data into a typed List of NewsBean.
                            String json = new Gson().toJson(bean.getData());
                            List<NewsBean> news = new Gson().fromJson(json, new TypeToken<List<NewsBean>>() {
                            }.getType());
                            if (news != null && news.size() > 0) {
                                bean.setData(news);
                                bean.setType(2);
                            }
                        } else if (bean.getType() == 5) {
                            bean.setType(99);
                        }
                    }
                    // Unlike the live list, no result code is checked, and rows are appended even
                    // when mRec is already null.
                    mDatas.addAll(netBeanInfo);
                    if (mRec != null) {
                        mRec.notifyDataChange();
                        mRec.stopRefresh(curPager, netBeanInfo.isEmpty());
                    }
                    // curPager is only advanced for a non-empty page, so after an empty page the
                    // next load-more requests the same page again.
                    if (!netBeanInfo.isEmpty()) {
                        curPager += 1;
                    }
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                if (mRec != null) {
                    // A failed request is reported as an empty page at the current page number.
                    mRec.stopRefresh(curPager, true);
                }
            }
        });
    }
}
