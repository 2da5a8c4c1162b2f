/*
 * Shows a paged news feed for one channel, taken from the "data" argument, in a RecyclerWrapView.
 * initData wires a NewsAdapter over the shared mDatas list together with its click handlers and
 * refresh/load-more listener. loadNews posts the user id, channel id and page, reshapes each entry
 * by its type and appends it to mDatas. A refresh clears the list and resets the page counter and
 * lastPosi before loading again. Entries of type 4 carry a video strip, and lastPosi tracks the
 * newest one so that click and scroll handlers can reset its video flags after pausing
 * GSYVideoManager.
 */
package com.bradetro.bCheng.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.Unbinder;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.KxListActivity;
import com.bradetro.bCheng.activity.LookVideoListActivity;
import com.bradetro.bCheng.activity.NewsTopicActivity;
import com.bradetro.bCheng.activity.TopicNewsListActivity;
import com.bradetro.bCheng.activity.WebActivity;
import com.bradetro.bCheng.activity.WebVideoActivity;
import com.bradetro.bCheng.activity.rec.AdapterListenerImp;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.adapter.NewsAdapter;
import com.bradetro.bCheng.adapter.fresh.RecyclerWrapView;
import com.bradetro.bCheng.adapter.fresh.RefreshLoadListener;
import com.bradetro.bCheng.bean.NetBean;
import com.bradetro.bCheng.bean.NewsBean;
import com.bradetro.bCheng.bean.NewsTypeBean;
import com.bradetro.bCheng.bean.TopicBean;
import com.bradetro.bCheng.manager.UserManager;
import com.bradetro.bCheng.utils.HttpUtls;
import com.bradetro.bCheng.utils.OpenFileUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class NewsRecomendFragment extends BaseFragment {

    /**
     * Filled by the generated view binding; it wraps the list and provides the pull-to-refresh,
     * load-more and scroll hooks used below.
     */
    @BindView(R.id.rec)
    RecyclerWrapView mRec;

    Unbinder unbinder;
    private NewsTypeBean mTypeBean;
    private NewsAdapter mAdapter;
    /**
     * Backing list handed to NewsAdapter and mutated in place, so every change needs a notify on
     * both mRec and mAdapter; a refresh clears it.
     */
    private ArrayList<NewsBean> mDatas;
    public Gson gson;

    /**
     * Returns the list created in initData, or null if initData has not run yet.
     */
    public List<NewsBean> getTopNews() {
        return topNews;
    }

    private List<NewsBean> topNews;
    /**
     * Optional callback; fresh() does nothing while it is unset.
     */
    private OnFreshListener freshListener;

    public void setFreshListener(OnFreshListener freshListener) {
        this.freshListener = freshListener;
    }

    /**
     * 强制刷新
     */
    public void fresh() {
        if (freshListener != null) {
            // Passes the topNews list itself to the listener.
            freshListener.onfresh(topNews);
        }

    }

    /**
     * Index in mDatas of the most recently appended type-4 entry. It is 0 after a refresh, and the
     * click handlers and scroll callback read its video list.
     */
    private int lastPosi;
    /**
     * Receives the last page position reported by the adapter's video pager callback.
     */
    private int lastPosition;

    public boolean visibleToUser;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.visibleToUser = isVisibleToUser;
        // Pauses any playing video as soon as the fragment stops being visible to the user.
        if (!isVisibleToUser) {
            GSYVideoManager.onPause();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news;
    }

    @Override
    protected void initData() {
        gson = new Gson();
        Bundle arguments = getArguments();
        // Requires arguments carrying a NewsTypeBean under "data"; its channel id feeds the
        // adapter, the requests, the video list screen and the KxListActivity extra.
        mTypeBean = (NewsTypeBean) arguments.getSerializable("data");
        mRec.setLayoutManager(new LinearLayoutManager(mActivity));

        topNews = new ArrayList<>();
        mDatas = new ArrayList<>();
        (mAdapter = new NewsAdapter(mDatas, new AdapterListenerImp<NewsBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<NewsBean> holder, int position) {
                // Pauses playback and clears the status and scroll flags of the videos at lastPosi
                // before navigating; if that entry has no video list, the reset is skipped.
                GSYVideoManager.onPause();

                List<NewsBean> video = mDatas.get(lastPosi).getVideo();
                if (video != null) {
                    for (int i = 0; i < video.size(); i++) {
                        video.get(i).setStatus(false);
                        video.get(i).setScroll(false);
                    }
                }

                NewsBean newsBean = mDatas.get(position);
                // Only type 0 opens a page. outType 7 opens WebVideoActivity. outType 2 opens
                // WebActivity when the author link is 2, and otherwise hands the link URL to
                // OpenFileUtils. Any other outType opens WebActivity.
                if (newsBean.type == 0) {
                    if (newsBean.getOutType() == 7) {
                        mActivity.startActivityWithData(newsBean, WebVideoActivity.class);
                    } else if (newsBean.getOutType() == 2) {
                        if (newsBean.getAuthor().getLink() == 2) {
                            mActivity.startActivityWithData(newsBean, WebActivity.class);
                        } else {
                            OpenFileUtils.openUrl(NewsRecomendFragment.this.mActivity,newsBean.getLinkUrl());
                        }
                    } else {
                        mActivity.startActivityWithData(newsBean, WebActivity.class);
                    }
                }

                // Marks the entry read only for logged-in users and only for types other than 1, 3
                // and 4; for example, a type 0 or type 2 entry is marked.
                if (newsBean.type != 3 && newsBean.type != 1 && newsBean.type != 4 && UserManager.isLogin()) {
                    try {
                        newsBean.setReadState(1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Both the wrapper and the adapter are notified so the video reset and the read
                // state are redrawn.
                mRec.notifyDataChange();
                mAdapter.notifyDataSetChanged();
            }
        })).setChannelId(String.valueOf(mTypeBean.getChannelId()));
        mAdapter.setOnChildClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Child clicks reset the video strip and redraw first, and only then route the
                // tapped sub-view.
                GSYVideoManager.onPause();

                List<NewsBean> video = mDatas.get(lastPosi).getVideo();
                if (video != null) {
                    for (int i = 0; i < video.size(); i++) {
                        video.get(i).setStatus(false);
                        video.get(i).setScroll(false);
                    }
                }

                mRec.notifyDataChange();
                mAdapter.notifyDataSetChanged();

                // The tapped view must carry its row index as an Integer under the R.id.tag_id
                // tag.
                int position = (int) v.getTag(R.id.tag_id);
                NewsBean newsBean = mDatas.get(position);
                if (newsBean != null) {
                    if (newsBean.type == 3) {
                        // Converts the generic data object into a TopicBean by serializing it to
                        // JSON and parsing it back.
                        TopicBean topicBean = gson.fromJson(gson.toJson(newsBean.getData()), TopicBean.class);
                        switch (v.getId()) {
                            case R.id.top:
                                startActivity(new Intent(mActivity, NewsTopicActivity.class));
                                break;
                            case R.id.info_more:
                                mActivity.startActivityWithData(topicBean, TopicNewsListActivity.class);
                                break;
                            case R.id.news_1:
                                // news_1 needs at least one special news entry, and news_2 needs
                                // at least two.
                                mActivity.startActivityWithData(topicBean.getSpecialNew().get(0), WebActivity.class);
                                break;
                            case R.id.news_2:
                                mActivity.startActivityWithData(topicBean.getSpecialNew().get(1), WebActivity.class);
                                break;
                            default:
                                break;
                        }
                    } else if (newsBean.type == 4) {
                        // For a video strip, only the "more" view reacts; it opens the video list
                        // with this fragment's channel type.
                        if (v.getId() == R.id.more) {
                            mActivity.startActivityWithData(mTypeBean, LookVideoListActivity.class);
                        }
                    }
                }
            }
        });
        mRec.setAdapter(mAdapter);
        // Load-more fetches the next page onto the existing list; refresh resets the page counter
        // and lastPosi and clears mDatas before fetching.
        mRec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void upload() {
                loadNews();
            }

            @Override
            public void refresh() {
                curPager = 0;
                lastPosi = 0;
                mDatas.clear();
                loadNews();
            }
        });
        mRec.startFresh();

        mAdapter.setVideoPagerCallBack(new NewsAdapter.VideoPagerCallBack() {
            @Override
            public void getVideoPagerLastPosition(int lastPosition) {
                // Stores the reported position in lastPosition.
                NewsRecomendFragment.this.lastPosition = lastPosition;
            }
        });
        mAdapter.setKxClick(new NewsAdapter.kxClick() {
            @Override
            public void onKxClick() {
                int channelId = mTypeBean.getChannelId();

                Intent intent = new Intent(mActivity, KxListActivity.class);
                // Passes the channel id to KxListActivity as an int extra named "channelId".
                intent.putExtra("channelId", channelId);
                startActivity(intent);
            }
        });
    }

    /**
     * Runs each time a type-4 entry is appended. It registers a scroll listener with the current
     * lastPosi and a callback that activates the first video of the strip at lastPosi.
     */
    private void setListener() {
        mRec.addScrollListener(lastPosi);
        mRec.setScrollCallBack(new RecyclerWrapView.ScrollCallBack() {
            @Override
            public void scrollCallBack(int position) {
                // Ignores scroll positions that do not hold a type-4 entry.
                if (mDatas.get(position).getType() != 4) {
                    return;
                }
                // Resets the strip at lastPosi rather than at the reported position, then marks
                // that strip's first video as playing and scrolled.
                List<NewsBean> video = mDatas.get(lastPosi).getVideo();

                for (int i = 0; i < video.size(); i++) {
                    video.get(i).setStatus(false);
                    video.get(i).setScroll(false);
                }

                video.get(0).setStatus(true);
                video.get(0).setScroll(true);

                mAdapter.notifyDataSetChanged();
                mRec.notifyDataChange();
            }
        });
    }

    private void loadNews() {
        HashMap hashMap = new HashMap();
        // Request body: the user id, the channel id as a string, and the value of getLoadpager().
        hashMap.put("appuserId", UserManager.getUserId());
        hashMap.put("channelId", mTypeBean.getChannelId() + "");
        hashMap.put("page", getLoadpager());
        HttpUtls.getInstance(mFragment).post("https://app1.tvnews.example/portal/frontAPI/achieveFocusNewsList", hashMap, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String body) {
                super.onResponse(call, body);
                Gson gson = new Gson();
                NetBean<List<NewsBean>> bean = gson.fromJson(body, new TypeToken<NetBean<List<NewsBean>>>() {
                }.getType());
                // Skips the update when parsing gave nothing or the bound view is already gone.
                if (bean != null && mRec != null) {
                    List<NewsBean> list = bean.getInfo();

                    for (int i = 0; i < list.size(); i++) {
                        NewsBean newsBean = list.get(i);

                        // For type 2, the data is re-parsed as a list of NewsBean, and the entry
                        // is kept only when that list is non-empty.
                        if (newsBean.getType() == 2) {
                            String data = new Gson().toJson(newsBean.getData());
                            List<NewsBean> newsBeans = new Gson().fromJson(data, new TypeToken<List<NewsBean>>() {
                            }.getType());
                            if (newsBeans != null && newsBeans.size() > 0) {
                                newsBean.setData(newsBeans);
                                newsBean.setType(2);
                                mDatas.add(newsBean);
                            }
                        } else if (newsBean.getType() == 4) {
                            // For type 4, the entry is skipped when its data serializes to an
                            // empty string, "{}" or "[]"; otherwise the parsed list becomes its
                            // video strip.
                            String data = gson.toJson(newsBean.getData());
                            if (TextUtils.isEmpty(data) || "{}".equals(data) || "[]".equals(data)) {
                                continue;
                            }
                            List<NewsBean> newsBeans = new Gson().fromJson(data, new TypeToken<List<NewsBean>>() {
                            }.getType());
                            newsBean.setVideo(newsBeans);
                            mDatas.add(newsBean);
                            // Points lastPosi at the entry just added and re-registers the scroll
                            // handling for it.
                            lastPosi = mDatas.size() - 1;
                            setListener();
                        } else if(newsBean.getType()==9){
                            // Type 9 is handled like type 2: it is kept only with a non-empty
                            // parsed list.
                            String data = gson.toJson(newsBean.getData());
                            List<NewsBean> newsBeans = new Gson().fromJson(data, new TypeToken<List<NewsBean>>() {
                            }.getType());
                            if (newsBeans != null && newsBeans.size() > 0) {
                                newsBean.setData(newsBeans);
                                newsBean.setType(9);
                                mDatas.add(newsBean);
                            }
                        }else {
                            // All other types are appended unchanged.
                            mDatas.add(newsBean);
                        }
                    }
                    mRec.notifyDataChange();
                    // The page counter advances only on a non-empty page. For example, curPager 0
                    // with 10 items calls stopRefresh(0, false) and moves to 1, while an empty
                    // page calls stopRefresh(0, true) and stays at 0.
                    mRec.stopRefresh(curPager, list.isEmpty());
                    if (!list.isEmpty()) {
                        curPager++;
                    }
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);

                if (mRec != null) {
                    // On failure, loading stops with the end flag set, and the page counter is
                    // unchanged.
                    mRec.stopRefresh(curPager, true);
                }
            }
        });
    }

    /**
     * Callback through which fresh() hands over the topNews list.
     */
    public interface OnFreshListener {
        void onfresh(List<NewsBean> topNews);
    }
}
