/*
 * Shows one news channel as a paged list with pull-to-refresh and load-more. initData reads the
 * channel from the arguments, wires NewsAdapter over mDatas, and registers a load listener whose
 * refresh and load-more callbacks both call loadNews; then it starts refreshing. Each response is
 * parsed with Gson. Group items of types 1 and 2 have their nested data reparsed into NewsBean
 * lists and are kept only when that list is non-empty, and curPager advances only after a
 * non-empty page. Tapping an item opens a web, vote or external view according to its out type,
 * and marks the item read for logged-in users.
 */
package com.bradetro.bCheng.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;

import butterknife.Unbinder;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.VoteActivity;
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

import okhttp3.Call;

public class NewsFragment extends BaseFragment {

    RecyclerWrapView mRec;
    Unbinder unbinder;

    private ArrayList<NewsBean> mDatas;
    private NewsAdapter mAdapter;
    private NewsTypeBean mTypeBean;
    private List<NewsBean> topNews;
    /**
     * True when the latest load was a load-more, false after a refresh.
     */
    private boolean isload;



    public List<NewsBean> getTopNews() {
        return topNews;
    }

    private OnFreshListener freshListener;

    public void setFreshListener(OnFreshListener freshListener) {
        this.freshListener = freshListener;
    }



    public interface OnFreshListener {
        void onfresh(List<NewsBean> topNews);
    }

    public void fresh(){
        if(freshListener!=null){
            freshListener.onfresh(topNews);
        }
    }


    /**
     * Last value passed to setUserVisibleHint; false until the first call.
     */
    public boolean visibleToUser;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.visibleToUser=isVisibleToUser;
    }

    @Override
    protected void initData() {
        mTypeBean = (NewsTypeBean) getArguments().getSerializable("data");
        mRec.setLayoutManager(new LinearLayoutManager(mActivity));
        topNews = new ArrayList<>();
        mDatas = new ArrayList<>();

        mAdapter = new NewsAdapter(mDatas, new AdapterListenerImp<NewsBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<NewsBean> holder, int position) {
                // Out type 2 opens WebActivity when the author's link is 2 and the external URL
                // otherwise, so getAuthor must be non-null for such items. Out type 4 opens
                // VoteActivity, and every other value opens WebActivity.
                NewsBean bean = mDatas.get(position);
                        if (bean.getOutType() == 2 ) {
                            if(bean.getAuthor().getLink()==2){
                                mActivity.startActivityWithData(bean,WebActivity.class);
                            }else {
                                OpenFileUtils.openUrl(mActivity, bean.getLinkUrl());
                            }
                        }else if(bean.getOutType() == 4){
                            mActivity.startActivityWithData(bean,VoteActivity.class);
                        }else{
                            mActivity.startActivityWithData(bean,WebActivity.class);
                        }
                        // 只能是登录用户
                        if(UserManager.isLogin() && bean.getType()!=8)
                            bean.setReadState(1);
                        // Type 8 items are never marked read. Both notify calls run after every
                        // tap, whether or not the read state changed.
                        mRec.notifyDataChange();
                        mAdapter.notifyDataSetChanged();
            }
        });
        mAdapter.setChannelId(String.valueOf(mTypeBean.getChannelId()));
        mRec.setAdapter(mAdapter);
        mRec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void upload() {
                // Load-more keeps curPager, which the last non-empty response already advanced.
                isload=true;
                loadNews();
            }

            @Override
            public void refresh() {
                isload=false;
                // Page and list are reset before requesting, so the new page 0 is not appended
                // after stale rows.
                curPager=0;
                mDatas.clear();
                loadNews();
            }
        });
        mRec.startFresh();
    }


    private void loadNews() {
        HashMap<String,String> map=new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        map.put("channelId",""+mTypeBean.getChannelId());
        map.put("page",getLoadpager());
        HttpUtls.getInstance(mFragment).post("https://api.newsportal.example/app/frontAPI/achieveChannelData", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                Log.e("NewsFragment","list response:"+ response);
                // An empty body makes Gson return null, which ends the callback here.
                NetBean<List<NewsBean>> bean= new Gson().fromJson(response,new TypeToken<NetBean<List<NewsBean>>>(){}.getType());
                if (bean == null) return;
                // getInfo must be non-null, since its size is read directly below.
                List<NewsBean> list = bean.getInfo();
                for(int i=0;i<list.size();i++){
                    NewsBean newsBean = list.get(i);
                    // Group items carry their children in data as loosely typed JSON; serializing
                    // and reparsing turns them into NewsBean objects. For example, a type 2 item
                    // whose data holds three entries is kept with a three-item list, while one
                    // whose data is null or empty parses to null or an empty list and is dropped.
                    if(newsBean.getType() == 2){
                        String json = new Gson().toJson(newsBean.getData());
                        List<NewsBean> nb = new Gson().fromJson(json,new TypeToken<List<NewsBean>>(){}.getType());
                        if(nb != null && nb.size() > 0) {
                            newsBean.setData(nb);
                            newsBean.setType(2);
                            mDatas.add(newsBean);
                        }
                    }else if(newsBean.getType() == 1){
                        String json = new Gson().toJson(newsBean.getData());
                        List<NewsBean> nb = new Gson().fromJson(json,new TypeToken<List<NewsBean>>(){}.getType());
                        if(nb != null && nb.size() > 0) {
                            newsBean.setData(nb);
                            newsBean.setType(1);
                            mDatas.add(newsBean);
                        }
                    }else {
                        // Items of every other type are appended unchanged.
                        mDatas.add(newsBean);
                    }
                }
                // Rows are appended to mDatas, so a load-more page lands after the existing ones.
                mRec.notifyDataChange();
                // stopRefresh gets the page just requested and whether it came back empty. Only a
                // non-empty page advances curPager, so an empty page is requested again on the
                // next load-more. For example, page 0 with ten items gives stopRefresh(0, false)
                // and curPager 1; an empty page 1 then gives stopRefresh(1, true) and curPager
                // stays 1.
                mRec.stopRefresh(curPager,list.isEmpty());
                if (!list.isEmpty())
                    curPager++;


            }


            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // Skips stopRefresh when the view binding was already undone before the failure
                // arrived.
                if (mRec != null) {
                    mRec.stopRefresh(curPager,true);
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        // Same layout as NewsBroadcastFragment, so both bind the view with id rec.
        return R.layout.fragment_news;
    }


}
