/*
 * Builds a collapsing-header screen whose list is filled, on every refresh, by a chain of three
 * POST requests that run one after another. refresh() resets curPager and mData, loads the header
 * background, then starts loadData (programme list type 1). Each callback of loadData always calls
 * getData1 (type 2), and each callback of getData1 always calls getData2 (TV list). Each
 * successful step appends one InterestBean section to mData, tagged 0, 2 or 1 for VisualAdapter,
 * but only getData2 notifies the list. Network changes to mobile or wifi restart the refresh until
 * onDestroyView unregisters the listener, and onDestroy removes any location listeners.
 */
package com.bradetro.bCheng.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bradetro.bCheng.MyApplication;
import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.TvGrlidActivity;
import com.bradetro.bCheng.activity.WatchTvActivity;
import com.bradetro.bCheng.activity.WatchradioActivity;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.adapter.VisualAdapter;
import com.bradetro.bCheng.adapter.fresh.RecyclerWrapView;
import com.bradetro.bCheng.adapter.fresh.RefreshLoadListener;
import com.bradetro.bCheng.bean.InterestBean;
import com.bradetro.bCheng.bean.LibType;
import com.bradetro.bCheng.bean.NetBean;
import com.bradetro.bCheng.bean.TVBackGroundBean;
import com.bradetro.bCheng.bean.TVBean;
import com.bradetro.bCheng.bean.WeatherBean;
import com.bradetro.bCheng.receiver.NetReceiver;
import com.bradetro.bCheng.receiver.NetworkStateHelper;
import com.bradetro.bCheng.utils.CommontStyleUtils;
import com.bradetro.bCheng.utils.HttpUtls;
import com.bradetro.bCheng.utils.UIUtils;
import com.bradetro.bCheng.views.adapter.ColumnViewAdapter;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class ServiceFragment extends BaseFragment {
    private NetReceiver.IOnNetworkStateChangedListener mNetListener;

    /**
     * Minimum distance in metres between location updates passed to requestLocationUpdates.
     */
    private static final float MIN_DISTANCE = 1000;
    /**
     * Minimum interval in milliseconds between location updates: 1000 * 60 * 60 = 3,600,000 ms,
     * one hour.
     */
    private static final long MIN_TIME = 1000 * 60 * 60;
    /**
     * View fields assigned by ServiceFragment_ViewBinding and set to null again by its unbind, so
     * callbacks that outlive the view must check them.
     */
    RecyclerWrapView mRec;
    ImageView background;
    AppBarLayout mBar;
    View weather;
    TextView title;
    LinearLayout tv;
    LinearLayout radio;
    CollapsingToolbarLayout parent;
    Unbinder unbinder;
    private List<LibType> typesData;
    private VisualAdapter mAdapter;
    private List<InterestBean> mData;
    private ColumnViewAdapter<LibType> colAdapter;
    /**
     * Cleared and refilled by each step of the load chain, so after a refresh it holds only the
     * items of the last step that succeeded.
     */
    private ArrayList<TVBean> mInfo=new ArrayList<>();
    //定位相关
    public LocationManager mLocationManager;//声明一个Mgr
    /**
     * Written by getLastKnownLocation and by both listeners, so whichever provider reported last
     * wins; cleared in removeListener.
     */
    public Location mLocation;//声明一个定位类
    public WeatherBean weatherBean;
    public GridLayoutManager layoutManager;
    private int searchFlag=1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_library;
    }


    @Override
    protected void initData() {
        CommontStyleUtils.setContentScrimColor(getActivity(), parent);

        // Sizes the weather header to the full screen width with a 0.6 aspect ratio; for a 1080 px
        // wide screen the height becomes 648 px.
        ViewGroup.LayoutParams layoutParams = weather.getLayoutParams();
        layoutParams.width = UIUtils.getWidth(mActivity);
        layoutParams.height = (int) (layoutParams.width*0.6);
        weather.setLayoutParams(layoutParams);
        mBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Fraction of the bar that has collapsed: 0 when fully expanded, 1 when fully
                // collapsed.
                float y = Math.abs(verticalOffset)*1.0f/mBar.getTotalScrollRange();

                // Maps the collapse fraction onto alpha 150 (expanded) to 240 (collapsed); for
                // example, half collapsed gives 0.5*90+150 = 195.
                getResources().getDrawable(R.drawable.search_bg).setAlpha((int)(y*90+150));
            }
        });
        typesData = new ArrayList<>();
            mData = new ArrayList<>();
        mRec.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new VisualAdapter(mActivity, mData, new BaseRecAdapter.AdapterListener<InterestBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<InterestBean> holder, int position) {
                holder.getItemViewType();
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<InterestBean> holder, int position) {

            }
        });
        // The "more" action of a section opens TvGrlidActivity with that section's items and its
        // status as extras.
        mAdapter.setStartMore(new VisualAdapter.StartMore() {
            @Override
            public void onClickMore(int status,ArrayList<TVBean> list) {
                Intent intent = new Intent(mActivity, TvGrlidActivity.class);
                intent.putExtra("data",list);
                intent.putExtra("status",status);
                mActivity.startActivity(intent);
            }
        });
        mRec.setAdapter(mAdapter);
        mRec.setLoadAble(false);

        // A load-more reuses loadData without clearing, so its sections are appended after the
        // existing ones.
        mRec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void upload() {
                loadData();
            }

            @Override
            public void refresh() {
                // Page and sections are reset before the chain starts, so a full refresh leaves
                // mData holding at most three sections, in the order 0, 2, 1.
                curPager = 0;
                mData.clear();
                loadBackGround();
                loadData();
            }
        });
        // Kicks off the first refresh as soon as the view is set up.
        mRec.startFresh();
        mNetListener = new NetReceiver.IOnNetworkStateChangedListener() {
            @Override
            public void onChangeToMobile() {
                // Warns the user about mobile data and still reloads.
                MyApplication.show(getString(R.string.net_mobile_unavailable));
                mRec.startFresh();
            }

            @Override
            public void onChangeToWifi() {
                mRec.startFresh();
            }

            @Override
            public void onDisconnected() {

            }
        };
        // Paired with the unregister in onDestroyView; each initData registers one new listener
        // object.
        NetworkStateHelper.INSTANCE.register(mNetListener);
    }


    private void loadBackGround() {
        HashMap<String,String> params = new HashMap<>();
        HttpUtls.getInstance(mActivity).post("https://app1.tvstation.example/frontAPI/achieveTVBackGround",params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                TVBackGroundBean bean = new Gson().fromJson(response,TVBackGroundBean.class);
                // The result code is compared as the string "200"; any other code leaves the
                // background as it is.
                if (bean.getResult().equals("200")){
                    String url = bean.getInfo();
                    // An empty URL falls back to img_bg set as the view background, while a real
                    // URL is loaded by Glide into the image itself.
                    if (url!=null&&!TextUtils.isEmpty(url)){
                        Glide.with(mActivity).load(url).into(background);
                    }else {
                        background.setBackgroundResource(R.drawable.img_bg);
                    }
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });
    }


    /**
     * Picks the best enabled provider under the criteria, checks permission, reads the last known
     * fix, then subscribes both network and GPS listeners with the one-hour and 1000 m thresholds.
     * Without either the fine or the coarse location permission it shows a toast and returns
     * before subscribing, so removeListener then has nothing to remove.
     */
    private void initLocation(){
        mLocationManager = (LocationManager) mActivity.getSystemService(Context.LOCATION_SERVICE);
        // 查找到服务信息
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE); // 高精度
        criteria.setAltitudeRequired(false);
        criteria.setBearingRequired(false);
        criteria.setCostAllowed(false); // 无费用
        criteria.setPowerRequirement(Criteria.POWER_LOW); // 低功耗
        String provider = mLocationManager.getBestProvider(criteria, true);
        // Proceeds when at least one of the two permissions is granted.
        if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            MyApplication.show("定位失败");
            return;
        }
        mLocation = mLocationManager.getLastKnownLocation(provider);// 通过地址信息获得地址位置信息
        if (mLocation != null) mLocation.getExtras();


        // Both listeners write to the same mLocation, so updates from either provider replace each
        // other.
        mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, MIN_TIME, MIN_DISTANCE, networkListener);
        mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, MIN_TIME, MIN_DISTANCE, gpsLocationListener);
    }

    /**
     * Keeps only non-null fixes; status and provider changes are ignored.
     */
    LocationListener networkListener = new LocationListener() {

        @Override
        public void onLocationChanged(Location location) {
            if (location != null) {
                mLocation = location;
                mLocation.getExtras();
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    };
    LocationListener gpsLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (location != null) {
                mLocation = location;
                mLocation.getExtras();
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    };

    /**
     * First step of the load chain: requests the current page of programme list type 1. On result
     * 200, mInfo keeps only items with a non-empty linkUrl, while the section added to mData gets
     * the full unfiltered list.
     */
    private void loadData() {
        HashMap<String,String> params = new HashMap<>();
        params.put("page",getLoadpager());
        params.put("type","1");

        HttpUtls.getInstance(mActivity).post("https://app1.tvstation.example/frontAPI/achieveTvVideoProgrammeList", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                NetBean<List<TVBean>> netBean = new Gson().fromJson(response, new TypeToken<NetBean<List<TVBean>>>(){}.getType());
                if (netBean.getResult()==200){
                    List<TVBean> data = netBean.getInfo();
                    mInfo.clear();
                    for (int i = 0; i < data.size(); i++) {
                        TVBean item = data.get(i);
                        if (item.getLinkUrl()!=null&&!TextUtils.isEmpty(item.getLinkUrl())){
                            mInfo.add(item);
                        }
                    }
                    // A section is added only when the server returned items, so an empty type-1
                    // list adds no section.
                    if (data.size() > 0) {
                        InterestBean bean = new InterestBean();
                        bean.setType(0);
                        bean.setExtraData(data);
                        mData.add(bean);
                    }
                }
                getData1();
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // Ends the refresh indicator but still continues the chain, so getData2 will call
                // stopRefresh again.
                if (mRec!=null)
                mRec.stopRefresh(curPager,false);
                getData1();
            }
        });
    }

    /**
     * Second step: requests programme list type 2 for the same page, since curPager is advanced
     * only in getData2. mInfo is replaced by the whole list, a type-2 section is added if the list
     * is non-empty, and getData2 runs on both success and failure.
     */
    private void getData1() {
        HashMap<String,String> params = new HashMap<>();
        params.put("page",getLoadpager());
        params.put("type","2");

        HttpUtls.getInstance(mActivity).post("https://app1.tvstation.example/frontAPI/achieveTvVideoProgrammeList", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                NetBean<List<TVBean>> netBean = new Gson().fromJson(response, new TypeToken<NetBean<List<TVBean>>>(){}.getType());
                if (netBean.getResult()==200){
                    List<TVBean> info = netBean.getInfo();
                    mInfo.clear();
                    mInfo.addAll(info);
                    if (info.size() > 0) {
                        InterestBean bean = new InterestBean();
                        bean.setType(2);
                        bean.setExtraData(info);
                        mData.add(bean);
                    }
                }
                getData2();
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                getData2();
            }
        });
    }

    /**
     * Last step: requests the TV list with flag 1. It is the only step that calls
     * notifyDataChange, so sections from the earlier steps appear only once this reply arrives. On
     * result 200 it adds a type-1 section even when the list is empty, and it advances curPager
     * only for a non-empty page. For example, page 0 with 5 items calls stopRefresh(0, false) and
     * sets curPager to 1, while an empty page calls stopRefresh(0, true) and leaves curPager at 0.
     */
    private void getData2() {
        HashMap<String,String> params = new HashMap<>();
        params.put("page",getLoadpager());
        params.put("flag","1");

        HttpUtls.getInstance(mActivity).post("https://app1.tvstation.example/frontAPI/achieveTVList", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                // A reply that comes after the view was destroyed (mRec unbound) is dropped, as in
                // onFailure.
                if (mRec == null) return;
                NetBean<List<TVBean>> netBean = new Gson().fromJson(response, new TypeToken<NetBean<List<TVBean>>>(){}.getType());
                if (netBean.getResult()==200){
                    List<TVBean> info = netBean.getInfo();
                    mInfo.clear();
                    mInfo.addAll(info);
                    InterestBean bean = new InterestBean();
                    bean.setType(1);
                    bean.setExtraData(info);
                    mData.add(bean);
                    mRec.notifyDataChange();
                    mRec.stopRefresh(curPager, info.isEmpty());
                    if (!info.isEmpty())
                        curPager++;
                } else {
                    // A non-200 result still notifies the list so that sections from the earlier
                    // steps are shown.
                    mRec.notifyDataChange();
                    mRec.stopRefresh(curPager, false);
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                if (mRec!=null)
                mRec.stopRefresh(curPager,false);
            }
        });
    }

    /**
     * Stops location updates once the fragment itself is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        removeListener();
    }

    /**
     * Does nothing if initLocation never created the manager; otherwise drops the stored fix and
     * detaches both listeners.
     */
    public void removeListener() {
        if (mLocationManager != null) {
            mLocation = null;
            mLocationManager.removeUpdates(networkListener);
            mLocationManager.removeUpdates(gpsLocationListener);
        }
    }

    /**
     * Bound by the view binding to the tv and radio containers; tv opens WatchTvActivity, radio
     * opens WatchradioActivity, and any other id is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv:
                Intent intent = new Intent(mActivity, WatchTvActivity.class);
                mActivity.startActivity(intent);
                break;
            case R.id.radio:
                Intent intent1 = new Intent(mActivity, WatchradioActivity.class);
                mActivity.startActivity(intent1);
                break;
        }
    }

    /**
     * Unregisters as the view goes away so later network changes no longer call startFresh on this
     * view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NetworkStateHelper.INSTANCE.unregister(mNetListener);
    }
}
