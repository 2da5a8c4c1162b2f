/*
 * Pages through the news items of one media channel in a pull-to-refresh list and opens a tapped
 * item in WebActivity. initData reads the channel id, builds the adapter over dataList and starts
 * a refresh. Refresh resets curPager, clears the list and then loads; upload loads the next page.
 * Both go through loadNews, which appends results and moves curPager forward only after a
 * non-empty page.
 */
package com.bradetro.bCheng.fragment;

import android.support.v7.widget.LinearLayoutManager;

import com.bradetro.bCheng.MyApplication;
import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.WebActivity;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.activity.rec.SimpleItemDecoration;
import com.bradetro.bCheng.adapter.BlogerAdapter;
import com.bradetro.bCheng.adapter.fresh.RecyclerWrapView;
import com.bradetro.bCheng.adapter.fresh.RefreshLoadListener;
import com.bradetro.bCheng.bean.NetBean;
import com.bradetro.bCheng.bean.NewsBean;
import com.bradetro.bCheng.manager.UserManager;
import com.bradetro.bCheng.utils.HttpUtls;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import okhttp3.Call;

public class BlogerNewsFragment extends BaseFragment {

    private BlogerAdapter mAdapter;
    private List<NewsBean> dataList ;
    /**
     * Read from the "channelId" argument; -1 means it was absent, and then loadNews sends no
     * request.
     */
    private int channelId;
    @BindView(R.id.rec)
    RecyclerWrapView rec;


    @Override
    protected void initData() {
        channelId = getArguments().getInt("channelId",-1);
        dataList = new ArrayList<>();
        mAdapter = new BlogerAdapter(dataList, new BaseRecAdapter.AdapterListener<NewsBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<NewsBean> holder, int position) {
                NewsBean newsBean = dataList.get(position);
             // The read flag is set on the local item only for logged-in users, before the list is
             // redrawn and the page opens.
             if(UserManager.isLogin()){
                    newsBean.setReadState(1);
                }
                rec.notifyDataChange();
                mActivity.startActivityWithData(dataList.get(position), WebActivity.class);

            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<NewsBean> holder, int position) {

            }
        });
        rec.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        rec.addItemDecoration(new SimpleItemDecoration(mActivity));
        rec.setAdapter(mAdapter);
        rec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void upload() {
                loadNews();
            }

            @Override
            public void refresh() {
                // Resets the page counter and empties the list before loading, so the first page
                // replaces the old items instead of adding to them.
                curPager =0;
                dataList.clear();
                loadNews();
            }
        });
        rec.startFresh();
    }

    private void loadNews() {
        if(channelId!=-1){
            HashMap<String,String> params = new HashMap<>();
            params.put("channelId",channelId+"");
            // The page number comes from getLoadpager, and curPager moves forward below once a
            // non-empty page arrives.
            params.put("page",getLoadpager());
            params.put("appuserId", UserManager.getUserId());
            HttpUtls.getInstance(mActivity).post("https://app1.example/bingcheng/frontAPI/achieveMediaNewsList",params,new HttpUtls.RealCallback(){
                @Override
                public void onResponse(Call call, String response) {
                    super.onResponse(call, response);
                    NetBean<List<NewsBean>> netBean = new Gson().fromJson(response, new TypeToken<NetBean<List<NewsBean>>>() {
                    }.getType());
                    if(netBean!=null){
                        List<NewsBean> data = netBean.getInfo();
                        if(data!=null && data.size()>0){
                            for (int i = 0; i<data.size();i++){
                                NewsBean newsBean = data.get(i);
                                // Items with a null author are dropped. The page still counts as
                                // loaded, because curPager checks the raw info size, not how many
                                // items were added.
                                if(newsBean.getAuthor()!=null){
                                    dataList.add(newsBean);
                                }
                            }
                        }
                    }

                    rec.notifyDataChange();
                    // Called even when parsing returned null, so the refresh or load-more
                    // indicator always stops after a response.
                    rec.stopRefresh(curPager,false);

                    if(netBean!=null && netBean.getInfo()!=null && netBean.getInfo().size()>0){
                        curPager++;
                    }
                }

                @Override
                public void onFailure(Call call, Exception e) {
                    super.onFailure(call, e);
                    MyApplication.show(e.getMessage()+"");
                    rec.stopRefresh(curPager,false);
                }
            }
            );

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bloger_fragment;
    }
}
