/*
 * Lists notifications in a RecyclerWrapView and opens NotifyDetailActivity with the tapped
 * NotifyBean. Refresh resets curPager to 0, clears the rows and posts to achieveAdList. The
 * reply's list is appended and stopRefresh gets the current page and whether the reply was empty.
 * The request carries no parameters, so curPager only decides whether a reply clears the list and
 * what stopRefresh receives.
 */
package com.bradetro.bCheng.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.rec.AdapterListenerImp;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.adapter.Notifydapter;
import com.bradetro.bCheng.adapter.fresh.RecyclerWrapView;
import com.bradetro.bCheng.adapter.fresh.RefreshLoadListener;
import com.bradetro.bCheng.bean.NetBean;
import com.bradetro.bCheng.bean.NotifyBean;
import com.bradetro.bCheng.utils.HttpUtls;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class NotifyActivity extends BaseActivity {


    private ArrayList<NotifyBean> mDatas;
    private Notifydapter mAdapter;
    ImageView mTitleLeft;
    TextView mTitleName;
    ConstraintLayout mTitle;
    RecyclerWrapView mRec;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_notify;
    }

    @Override
    protected void initData() {
        super.initData();
        initTop("通知");
        mRec.setLayoutManager(new LinearLayoutManager(mActivity));
        mDatas = new ArrayList<>();
        mAdapter = new Notifydapter(mDatas, new AdapterListenerImp<NotifyBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<NotifyBean> holder, int position) {
                NotifyBean notifyBean = mDatas.get(position);
                mActivity.startActivityWithData(notifyBean,NotifyDetailActivity.class);
            }
        });
        mRec.setAdapter(mAdapter);
        mRec.setLoadAble(false);
        // refresh empties the list before requesting, so rows disappear until the reply arrives;
        // upload appends to what is shown.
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
        } );
        // The first load runs through the refresh path above.
        mRec.startFresh();
    }

    private void loadNews() {
        HashMap<String, String> params = new HashMap<>();

        HttpUtls.getInstance( mActivity ).post( "https://app.example/api/frontAPI/achieveAdList", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse( call, response );
                NetBean<List<NotifyBean>> data = new Gson().fromJson( response, new TypeToken<NetBean<List<NotifyBean>>>() {
                }.getType() );
                List<NotifyBean> info = data.getInfo();
                // A reply while curPager is 0 replaces the rows instead of adding to them.
                if(curPager==0){
                    mDatas.clear();
                }
                if(info!=null){
                    mDatas.addAll( info );
                    mRec.notifyDataChange();
                    // stopRefresh gets the page before it is incremented and true for an empty
                    // reply. Example: a first reply of 5 notices calls stopRefresh(0, false), then
                    // curPager becomes 1.
                    mRec.stopRefresh( curPager,info.isEmpty() );
                    if(!info.isEmpty()){
                        curPager++;
                    }
                } else {
                    // A reply without a list is reported as the end of data.
                    mRec.notifyDataChange();
                    mRec.stopRefresh( curPager,true );
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure( call, e );
                // A failed request is also reported as the end of data for the current page.
                mRec.stopRefresh(  curPager,true );
            }
        } );

    }
}
