/*
 * Shows the current user's orders in a RecyclerWrapView with pull-to-refresh and load-more. Both
 * gestures post to achieveMyOrderList with the user id, the page from getLoadpager() and flag 3;
 * refresh first sets curPager to 0. The reply's orders are appended, replacing the rows when
 * curPager is 0, and curPager advances only for a non-empty page. Taps on rows do nothing.
 */
package com.bradetro.bCheng.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.activity.rec.PaddingItemDecoration;
import com.bradetro.bCheng.adapter.OrderAdapter;
import com.bradetro.bCheng.adapter.fresh.RecyclerWrapView;
import com.bradetro.bCheng.adapter.fresh.RefreshLoadListener;
import com.bradetro.bCheng.bean.NetBean;
import com.bradetro.bCheng.bean.Order;
import com.bradetro.bCheng.manager.UserManager;
import com.bradetro.bCheng.utils.HttpUtls;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class OrderActivity extends BaseActivity {


    private ArrayList<Order> mDataList;
    private OrderAdapter mAdapter;
    ImageView mTitleLeft;
    TextView mTitleName;
    ConstraintLayout mTitle;
    RecyclerWrapView mRec;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    protected void initData() {
        super.initData();
        initTop( getString( R.string.order ) );

        //rec
        mRec.setLayoutManager( new LinearLayoutManager( mActivity ) );
        mRec.addItemDecoration( new PaddingItemDecoration( mActivity,10 ) );
        mDataList = new ArrayList<>();
        mAdapter = new OrderAdapter( mDataList, new BaseRecAdapter.AdapterListener<Order>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<Order> holder, int position) {
                //点击item

            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<Order> holder, int position) {

            }
        } );
        mRec.setAdapter( mAdapter );
        mRec.setLoadListener( new RefreshLoadListener() {
            @Override
            public void upload() {
                loadOrders();
            }

            @Override
            public void refresh() {
                // Refresh keeps the old rows; they are replaced only when the page 0 reply
                // arrives, so a failed refresh leaves them shown.
                curPager = 0;
                loadOrders();
            }
        } );
        mRec.startFresh();
    }

    private void loadOrders() {
        HashMap<String, String> params = new HashMap<>();
        params.put( "appuserId", UserManager.getUserId() );
        params.put( "page", getLoadpager() );
        params.put("flag","3");
        HttpUtls.getInstance( mActivity ).post( "https://app.example/api/frontAPI/achieveMyOrderList", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse( call, response );
                NetBean<List<Order>> data = new Gson().fromJson( response, new TypeToken<NetBean<List<Order>>>() {
                }.getType() );
                // Clearing happens on the reply rather than on refresh, so the list changes only
                // once new data is in hand.
                if (curPager == 0) {
                    mDataList.clear();
                }
                List<Order> info = data.getInfo();
                if(info!=null){
                    mDataList.addAll( info );
                    mRec.notifyDataChange();
                    // Example: a second page with no orders calls stopRefresh(1, true) and leaves
                    // curPager at 1.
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
                // A failed request also ends loading as if no more data existed.
                mRec.stopRefresh( curPager,true );
            }
        } );
    }
}
