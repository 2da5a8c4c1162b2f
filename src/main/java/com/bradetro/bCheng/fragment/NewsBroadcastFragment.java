/*
 * Shows one news channel as a refreshable, pageable list inside a RecyclerWrapView. initData reads
 * the channel from the fragment arguments, builds the adapter over mDatas, and registers refresh
 * and load-more callbacks before starting the first refresh. Both callbacks end in loadNews, which
 * posts the user id, channel id and page to the channel endpoint. A tapped item opens in
 * WebActivity or as an external URL, depending on its out type. Callers can register an
 * OnFreshListener and call fresh to receive topNews.
 */
package com.bradetro.bCheng.fragment;

import android.support.v7.widget.LinearLayoutManager;

import butterknife.Unbinder;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.WebActivity;
import com.bradetro.bCheng.activity.rec.AdapterListenerImp;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.adapter.NewsAdapter;
import com.bradetro.bCheng.adapter.fresh.RecyclerWrapView;
import com.bradetro.bCheng.adapter.fresh.RefreshLoadListener;
import com.bradetro.bCheng.bean.NetBean;
import com.bradetro.bCheng.bean.NewsBean;
import com.bradetro.bCheng.bean.NewsNet1;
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

public class NewsBroadcastFragment extends BaseFragment {

    RecyclerWrapView mRec;
    Unbinder unbinder;

    /**
     * onItemClick indexes this list with the adapter position, so it must be the same list the
     * adapter shows, in the same order. Refresh clears it in place.
     */
    private ArrayList<NewsBean> mDatas;
    private NewsAdapter mAdapter;
    private NewsTypeBean mTypeBean;
    private List<NewsBean> topNews;



    /**
     * Null until initData runs.
     */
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

    /**
     * Passes topNews to the listener, which is null if called before initData. Does nothing when
     * no listener is set.
     */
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
        // Throws if the fragment was created without arguments. The data entry must be a
        // NewsTypeBean, since its channel id feeds the adapter and every request.
        mTypeBean = (NewsTypeBean) getArguments().getSerializable("data");
        mRec.setLayoutManager(new LinearLayoutManager(mActivity));
        topNews = new ArrayList<>();
        mDatas = new ArrayList<>();

        mAdapter = new NewsAdapter(mDatas, new AdapterListenerImp<NewsBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<NewsBean> holder, int position) {
                // Out type 1 opens the item in WebActivity, and 2 hands its link URL to
                // OpenFileUtils; any other value leaves the tap without effect.
                NewsBean bean = mDatas.get(position);
                if (bean.getOutType() == 1) {
                    mActivity.startActivityWithData(bean, WebActivity.class);
                }else if(bean.getOutType() == 2){
                    OpenFileUtils.openUrl(mActivity,bean.getLinkUrl());
                }
            }
        });
        mAdapter.setChannelId(String.valueOf(mTypeBean.getChannelId()));
        mRec.setAdapter(mAdapter);
        mRec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void upload() {
                loadNews();
            }

            @Override
            public void refresh() {
                // Page and list are reset before requesting, so stale rows are gone before page 0
                // is asked for.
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
                // TypeToken gives Gson the full generic type, here a NetBean whose info is a list
                // of NewsNet1 entries, which a plain Class argument cannot express.
                NetBean<List<NewsNet1>> bean= new Gson().fromJson(response,new TypeToken<NetBean<List<NewsNet1>>>(){}.getType());
                List<NewsNet1> list = bean.getInfo();

            }


            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // mRec is nulled when the binding is undone, so a failure that arrives after the
                // view is gone skips stopRefresh. Otherwise the refresh ends at the current page
                // with the flag set as for an empty page.
                if (mRec != null) {
                    mRec.stopRefresh(curPager,true);
                }
            }
        });

    }


    @Override
    protected int getLayoutId() {
        // NewsFragment inflates the same layout, so both bind the view with id rec.
        return R.layout.fragment_news;
    }


}
