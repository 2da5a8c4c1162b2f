/*
 * Shows a paged list of video news items and opens a tapped item in a web page or web video
 * screen. initData builds the adapter around the shared mDatas list, wires pull-to-refresh and
 * load-more to loadData, and starts the first refresh. loadData posts the user id and page to the
 * server, drops items without a link, appends the rest to mDatas and reports the page to the view
 * so it can end its refresh state. The inherited curPager counter links the two: refresh resets it
 * to 0, and each non-empty response advances it.
 */
package com.bradetro.bCheng.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class VideoNewsListActivity extends BaseActivity<TopicBean> {
     /**
      * Set by VideoNewsListActivity_ViewBinding and set back to null on unbind, which is why the
      * response callbacks test it before use.
      */
     RecyclerWrapView mRec;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_list;
    }
    private ArrayList<NewsBean> mDatas;
    private NewsAdapter mAdapter;

    @Override
    protected void initData() {
        super.initData();
        initTop(getResources().getString(R.string.look_video));
        mRec.setLayoutManager(new LinearLayoutManager(mActivity));
        mDatas = new ArrayList<>();
        mAdapter = new NewsAdapter(mDatas, new BaseRecAdapter.AdapterListener<NewsBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<NewsBean> holder, int pos) {
                // pos indexes mDatas directly because the adapter was built on the same list;
                // outType 1 opens WebActivity, 2 opens WebVideoActivity, and any other value does
                // nothing.
                NewsBean newsBean = mDatas.get(pos);
                if (newsBean.getOutType()==1){
                    mActivity.startActivityWithData(newsBean, WebActivity.class);
                }
                else if (newsBean.getOutType()==2){
                    mActivity.startActivityWithData(newsBean, WebVideoActivity.class);

                }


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
                // Resetting the counter and clearing the list before loading makes a refresh
                // replace the list instead of appending to it.
                curPager = 0;
                mDatas.clear();
                loadData();
            }
        });
        mRec.startFresh();
    }

    public void loadData() {
        HashMap<String, String> infos = new HashMap<>();
        infos.put("appuserId", UserManager.getUserId());
        infos.put("page", getLoadpager());
        HttpUtls.getInstance(mActivity).post("https://api.portal.example/app/frontAPI/achieveShotVideoList", infos, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String body) {
                super.onResponse(call, body);
                // The anonymous TypeToken subclass keeps the full generic type
                // NetBean<List<NewsBean>> at runtime, which Gson needs to build NewsBean elements
                // rather than untyped maps.
                Type type = new TypeToken<NetBean<List<NewsBean>>>() {
                }.getType();
                Gson gson = new Gson();
                NetBean<List<NewsBean>> info = gson.fromJson(body, type);
                if (info != null && mRec != null) {
                    List<NewsBean> data = info.getInfo();
                    if (data == null) data = new ArrayList<>();
                    boolean pageEmpty = data.isEmpty();
                    // drop items without a link
                    for (int i = 0; i < data.size(); i++) {
                        NewsBean newsBean = data.get(i);
                        // After a removal the index steps back so the element that shifted into
                        // slot i is checked too; for [a, b, c] with a and b lacking links, a and
                        // then b are removed at index 0, and c is kept.
                        if (newsBean.getLinkUrl()== null || TextUtils.isEmpty(newsBean.getLinkUrl())) {
                            data.remove(i);
                            i--;
                        }

                    }
                    mDatas.addAll(data);
                    mRec.notifyDataChange();
                    // emptiness is checked before filtering, so a page whose items all lack a link
                    // does not count as empty for stopRefresh.
                    mRec.stopRefresh(curPager,pageEmpty);
                    // The page counter advances whenever the server returned items, even if none
                    // survived filtering.
                    if (!pageEmpty)
                        curPager++;
                }

            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // On failure the page is reported as not empty and curPager stays put, so the next
                // load asks for the same page again.
                if(mRec!=null)
                mRec.stopRefresh(curPager,false);
            }
        });

    }



}
