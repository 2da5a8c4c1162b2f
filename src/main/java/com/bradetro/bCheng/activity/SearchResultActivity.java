/*
 * Shows search results for the SearchType handed in as mData, and picks the list adapter, item
 * decoration and click routing by its type value: 1 for news items, 2 to 4 for media items.
 * initData creates both backing lists, wires the adapter and a refresh/load-more listener to the
 * RecyclerWrapView, then starts a refresh. loadData posts the search query and parses the response
 * into the list that matches the same type value. The page counter curPager comes from the base
 * class. Refresh resets it to 0 so the next response replaces the list, and each non-empty page
 * moves it forward by one.
 */
package com.bradetro.bCheng.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.rec.AdapterListenerImp;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.activity.rec.PaddingItemDecoration;
import com.bradetro.bCheng.activity.rec.SimpleItemDecoration;
import com.bradetro.bCheng.adapter.CollectMediaRecAdapter;
import com.bradetro.bCheng.adapter.LessonMediaAdapter;
import com.bradetro.bCheng.adapter.LibraryAdapter;
import com.bradetro.bCheng.adapter.NewsAdapter;
import com.bradetro.bCheng.adapter.fresh.RecyclerWrapView;
import com.bradetro.bCheng.adapter.fresh.RefreshLoadListener;
import com.bradetro.bCheng.bean.LibType;
import com.bradetro.bCheng.bean.MediaBean;
import com.bradetro.bCheng.bean.NetBean;
import com.bradetro.bCheng.bean.NewsBean;
import com.bradetro.bCheng.bean.SearchType;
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
 * The type argument is the bean the base class exposes as mData: its name becomes the screen
 * title, its content is sent as the search text and its type selects the list variant.
 */
public class SearchResultActivity extends BaseActivity<SearchType> {
    @BindView(R.id.title_left)
    ImageView mTitleLeft;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.title)
    ConstraintLayout mTitle;
    @BindView(R.id.rec)
    RecyclerWrapView mRec;
    /**
     * Chosen in initData from mData.getType(); it displays mDataList for type 1 and mMediaList for
     * types 2 to 4.
     */
    private BaseRecAdapter mAdapter;
    /**
     * Created once in initData and then only cleared or appended to in loadData; the type-1 click
     * handler indexes into it by adapter position.
     */
    private ArrayList<NewsBean> mDataList;
    /**
     * Shared by types 2 to 4; click handlers read the tapped bean from it by adapter position, so
     * it must stay in step with what the adapter shows.
     */
    private ArrayList<MediaBean> mMediaList;

    /**
     * Only read in loadData, where a non-null value adds a tagId filter to type-2 searches.
     */
    private LibType mLibType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    protected void initData() {
        super.initData();
        initTop(mData.getName());
        mDataList = new ArrayList<>();
        mMediaList = new ArrayList<>();

        mRec.setLayoutManager(new LinearLayoutManager(mActivity));

        // Each case value pairs an adapter with a decoration; case 4 uses PaddingItemDecoration,
        // the others SimpleItemDecoration.
        switch (mData.getType()) {
            case 1:
                mRec.addItemDecoration(new SimpleItemDecoration(mActivity));
                mAdapter = new NewsAdapter(mDataList, new AdapterListenerImp<NewsBean>() {
                    @Override
                    public void onItemClick(BaseRecAdapter.BaseHolder<NewsBean> holder, int position) {
                        NewsBean newsBean = mDataList.get(position);
                        // outType picks the destination: 1 opens WebActivity, 2 depends on the
                        // author's link flag, 3 opens WebVoteActivity and 4 opens VoteActivity.
                        // Any other value makes the tap do nothing.
                        if (newsBean.getOutType() == 1) {
                            mActivity.startActivityWithData(newsBean, WebActivity.class);
                        } else if (newsBean.getOutType() == 2) {
                            // For outType 2, an author link value of exactly 1 hands linkUrl to
                            // OpenFileUtils.openUrl; any other value shows the item in WebActivity
                            // like outType 1.
                            if (newsBean.getAuthor().getLink() != 1) {
                                mActivity.startActivityWithData(newsBean, WebActivity.class);
                            } else {
                                OpenFileUtils.openUrl(mActivity, newsBean.getLinkUrl());
                            }
                        } else if (newsBean.getOutType() == 3) {
                            mActivity.startActivityWithData(newsBean, WebVoteActivity.class);
                        } else if (newsBean.getOutType() == 4) {
                            mActivity.startActivityWithData(newsBean, VoteActivity.class);
                        }
                    }
                });
                break;
            case 2:
                mRec.addItemDecoration(new SimpleItemDecoration(mActivity));
                mAdapter = new LibraryAdapter(mMediaList, new BaseRecAdapter.AdapterListener<MediaBean>() {
                    @Override
                    public void onItemClick(BaseRecAdapter.BaseHolder<MediaBean> holder, int position) {
                        startActivityWithData(mMediaList.get(position), TextDetailActivity.class);
                    }

                    @Override
                    public void onItemLongClick(BaseRecAdapter.BaseHolder<MediaBean> holder, int position) {

                    }
                });
                break;
            case 3:
                mRec.addItemDecoration(new SimpleItemDecoration(mActivity));
                mAdapter = new LessonMediaAdapter(mMediaList, new BaseRecAdapter.AdapterListener<MediaBean>() {
                    @Override
                    public void onItemClick(BaseRecAdapter.BaseHolder<MediaBean> holder, int position) {
                        startActivityWithData(mMediaList.get(position), LessonDetailActivity.class);
                    }

                    @Override
                    public void onItemLongClick(BaseRecAdapter.BaseHolder<MediaBean> holder, int position) {

                    }
                });
                break;
            case 4:
                mRec.addItemDecoration(new PaddingItemDecoration(mActivity));
                mAdapter = new CollectMediaRecAdapter(mMediaList, new BaseRecAdapter.AdapterListener<MediaBean>() {
                    @Override
                    public void onItemClick(BaseRecAdapter.BaseHolder<MediaBean> holder, int position) {
                        // Routing uses the holder's view type rather than a bean field: 1 opens
                        // the image detail, 3 the video detail and 4 the text detail, while any
                        // other view type ignores the tap.
                        int viewType = holder.getItemViewType();
                        MediaBean mediaBean = mMediaList.get(position);
                        if (viewType == 1) {
                            //图片
                            startActivityWithData(mediaBean, ImageDetailActivity.class);
                        } else if (viewType == 3) {
                            //视频
                            startActivityWithData(mediaBean, VideoDetailActivity.class);
                        } else if (viewType == 4) {
                            //文章
                            startActivityWithData(mediaBean, TextDetailActivity.class);
                        }
                    }

                    @Override
                    public void onItemLongClick(BaseRecAdapter.BaseHolder<MediaBean> holder, int position) {

                    }
                });
                break;
        }

        mRec.setAdapter(mAdapter);
        // Registered before startFresh so that a refresh started there already has this listener
        // to call.
        mRec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void upload() {
                // Loading more leaves curPager as it is, so the response handler appends to the
                // current list.
                loadData();
            }

            // Setting curPager to 0 before loading is what makes the response handler clear the
            // list instead of appending to it.
            @Override
            public void refresh() {
                //刷新
                curPager = 0;
                loadData();
            }
        });
        mRec.startFresh();
    }

    /**
     * Builds the query from mData and the current page, posts it, and lets the callback merge the
     * result into the list chosen by the same type value used in initData.
     */
    private void loadData() {
        HashMap<String, String> param = new HashMap<>();
        param.put("appuserId", UserManager.getUserId());
        param.put("title", mData.getContent());
        // flag carries the numeric type as text, e.g. type 3 is sent as "3", so the server and the
        // parser below agree on the bean kind.
        param.put("flag", mData.getType() + "");
        param.put("page", getLoadpager());
        if (mData.getType() == 2 && mLibType != null)
            param.put("tagId", mLibType.getTagId()+"");
        HttpUtls.getInstance(mActivity).post("https://app1.service.example/bingcheng/frontAPI/achieveSearchData", param, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                Gson gson = new Gson();
                // Parsing must follow the same type split as initData: type 1 is read as NewsBean
                // items into mDataList, and types 2 to 4 as MediaBean items into mMediaList.
                switch (mData.getType()) {
                    case 1:
                        NetBean<List<NewsBean>> bean = gson.fromJson(response, new TypeToken<NetBean<List<NewsBean>>>() {
                        }.getType());
                        List<NewsBean> linfo = bean.getInfo();
                        // A refresh response replaces the list: with curPager at 0 the old items
                        // go before the new page is added.
                        if (curPager == 0) {
                            mDataList.clear();
                        }
                        if (linfo != null) {
                            mDataList.addAll(linfo);
                            mRec.notifyDataChange();
                            // stopRefresh receives the page just loaded, before any increment. For
                            // example, a first refresh returning 10 items calls stopRefresh(0,
                            // false) and then sets curPager to 1. An empty page passes true and
                            // keeps curPager, so the next load asks for the same page again.
                            mRec.stopRefresh(curPager, linfo.isEmpty());
                            if (!linfo.isEmpty())
                                curPager += 1;
                        } else {
                            // A null info is treated like an empty page: the list is redrawn,
                            // including after a refresh cleared it, and loading stops with
                            // curPager unchanged.
                            mRec.notifyDataChange();
                            mRec.stopRefresh(curPager, true);
                        }
                        break;
                    case 2:
                    case 3:
                    case 4:
                        NetBean<List<MediaBean>> mbean = new Gson().fromJson(response, new TypeToken<NetBean<List<MediaBean>>>() {
                        }.getType());
                        // The clear happens before info is read; on a refresh a null info still
                        // leaves the media list empty.
                        if (curPager == 0) {
                            mMediaList.clear();
                        }
                        List<MediaBean> binfo = mbean.getInfo();
                        if (binfo != null) {
                            mMediaList.addAll(binfo);
                            mRec.notifyDataChange();
                            mRec.stopRefresh(curPager, binfo.isEmpty());
                            if (!binfo.isEmpty())
                                curPager += 1;
                        } else {
                            mRec.notifyDataChange();
                            mRec.stopRefresh(curPager, true);
                        }
                        break;
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // On failure the list is left as it was and loading is ended as if no more data
                // exists.
                mRec.stopRefresh(curPager, true);
            }
        });

    }
}
