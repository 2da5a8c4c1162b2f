/*
 * Shows a two-column grid of broadcast entries from a remote list and opens the player screen for
 * a tapped entry. initData sets up the adapter and a refresh listener, then starts the view's
 * refresh. A refresh resets the inherited curPager, empties mDatas and calls loadNews, whose
 * callback appends the parsed items and ends the view's refresh state. The grid, the click handler
 * and the callback all use the same mDatas list.
 */
package com.bradetro.bCheng.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.TvPlayActivity;
import com.bradetro.bCheng.activity.rec.AdapterListenerImp;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.adapter.TVAdapter;
import com.bradetro.bCheng.adapter.fresh.RecyclerWrapView;
import com.bradetro.bCheng.adapter.fresh.RefreshLoadListener;
import com.bradetro.bCheng.bean.NetBean;
import com.bradetro.bCheng.bean.TVBean;
import com.bradetro.bCheng.utils.HttpUtls;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import okhttp3.Call;

/**
 * 广播
 */

public class RadioFragment extends BaseFragment {
    @BindView(R.id.rec)
    RecyclerWrapView mRec;
    private ArrayList<TVBean> mDatas;
    private TVAdapter mAdapter;

    @Override
    protected void initData() {
        mRec.setLayoutManager(new GridLayoutManager(mActivity,2));
        mDatas=new ArrayList<>();
        mAdapter=new TVAdapter(mDatas, new AdapterListenerImp<TVBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<TVBean> holder, int pos) {
                // The position indexes mDatas directly, so it matches the tapped cell only while
                // the adapter is backed by this same list.
                TVBean bean = mDatas.get(pos);
                Intent intent=new Intent(mActivity,TvPlayActivity.class);
                intent.putExtra("data",bean);
                intent.putExtra("type",2);
                mActivity.startActivity(intent);
            }
        });
        mRec.setAdapter(mAdapter);
        // Loading more is switched off, so loadNews is expected to run only from refresh().
        mRec.setLoadAble(false);
        mRec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void upload() {
                loadNews();
            }

            @Override
            public void refresh() {
                curPager=0;
                // Clearing before the request makes the response rebuild the list instead of
                // appending a second copy.
                mDatas.clear();
                loadNews();
            }
        });
        mRec.startFresh();
    }

    private void loadNews() {
        Map<String,String> map=new HashMap<>();
        // The request carries only flag 2 and no page, so every call asks for the same list
        // whatever curPager holds.
        map.put("flag","2");
        HttpUtls.getInstance(mActivity).post("https://app1.tvstation.example/app/frontAPI/achieveTVList", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call,  final String result) {
                super.onResponse(call,result);
                // The view may already be unbound when the request returns, which leaves mRec null.
                if (mRec==null)
                    return;
                NetBean<List<TVBean>> netBean=new Gson().fromJson(result,new TypeToken<NetBean<List<TVBean>>>(){}.getType());
                if (netBean.getResult() == 200){
                    List<TVBean> list=netBean.getInfo();
                    for (int i = 0; i < list.size(); i++) {
                        TVBean bean = list.get(i);
                        // Every returned bean is stamped with type 1 before it is added.
                        bean.setType(1);
                    }
                    mDatas.addAll(list);
                    mRec.notifyDataChange();
                    // stopRefresh gets the page count before it is advanced, and an empty list
                    // marks the end; for example, a first load of 6 items calls stopRefresh(0,
                    // false) and then moves curPager to 1.
                    mRec.stopRefresh(curPager,list.isEmpty());
                    if (!list.isEmpty())
                        curPager++;
                } else {
                    // A non-200 result still ends the refresh without marking the end, and adds
                    // nothing.
                    mRec.stopRefresh(curPager, false);
                }
            }
            @Override
            public void onFailure(Call call,Exception e) {
                super.onFailure(call, e);
                if (mRec!=null)
                    mRec.stopRefresh(curPager, false);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_radio;
    }
}
