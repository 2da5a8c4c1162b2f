/*
 * Shows the download queue kept by DownloadService and lets the user open finished files or retry
 * failed ones. initData starts the service with this screen's mData as the "data" extra and then
 * binds to it. Once connected, the binder gets the update listener and the list begins a refresh.
 * Rows reach mDataList two ways: the service pushes full lists through onAllUpdate, and a refresh
 * copies getLoadings() in loadData. Both paths replace the rows wholesale before telling the view.
 * onDestroy detaches the listener and unbinds.
 */
package com.bradetro.bCheng.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.ConnectivityManager;
import android.os.IBinder;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetro.bCheng.MyApplication;
import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.activity.rec.PaddingItemDecoration;
import com.bradetro.bCheng.adapter.DownloadAdapter;
import com.bradetro.bCheng.adapter.fresh.RecyclerWrapView;
import com.bradetro.bCheng.adapter.fresh.RefreshLoadListener;
import com.bradetro.bCheng.bean.DownloadBean;
import com.bradetro.bCheng.service.DownloadService;
import com.bradetro.bCheng.utils.LogUtils;
import com.bradetro.bCheng.utils.Netutils;
import com.bradetro.bCheng.utils.OpenFileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 下载列表
 */
public class DownloadActivity extends BaseActivity<DownloadBean> {

    ImageView mTitleLeft;
    TextView mTitleName;
    ConstraintLayout mTitle;
    RecyclerWrapView mRec;
    /**
     * Backing list shared with the adapter. It is only assigned once, in initData, and is later
     * cleared and refilled in place, so the adapter always sees the same object.
     */
    private ArrayList<DownloadBean> mDataList;
    private DownloadAdapter mAdapter;

    /**
     * Stays null until onServiceConnected runs; loadData and the retry click both use it.
     */
    public DownloadService.DownloadBinder downloadBinder;
    public boolean bindService;
    public Intent service;
    public DownloadService.UpdateListener updateListener;
    public ServiceConnection serviceConnection;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_download;
    }

    @Override
    protected void initData() {
        super.initData();
        initTop(getString(R.string.set_download));
        mRec.setLayoutManager(new LinearLayoutManager(mActivity));
        mRec.addItemDecoration(new PaddingItemDecoration(mActivity));
        mDataList = new ArrayList<>();
        mAdapter = new DownloadAdapter(mDataList, new BaseRecAdapter.AdapterListener<DownloadBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<DownloadBean> holder, int pos) {
                DownloadBean bean = mDataList.get(pos);
                LogUtils.w("click " + bean.getState());
                // The click result depends on the row's state. State 1 opens the downloaded file
                // at getFileAbsPath(), -1 asks the service to retry that bean, and any other state
                // does nothing.
                if (bean.getState() == 1) {//下载成功
                    File file = new File(bean.getFileAbsPath());
                    //打开文件
                    OpenFileUtils.openFile(mActivity, file);
                } else if(bean.getState() == -1){
                    if (bean != null){
                        downloadBinder.retry(bean);
                    }
                }else {
                    bean.getState();

                }
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<DownloadBean> holder, int pos) {

            }
        });
        mRec.setAdapter(mAdapter);
        // Paging is off because the whole queue comes from the service as one list.
        mRec.setLoadAble(false);
        mRec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void refresh() {
                // curPager is reset to 0 before loadData, which hands it to stopRefresh.
                curPager = 0;
                loadData();
            }

            @Override
            public void upload() {
                loadData();
            }
        });
        service = new Intent(mActivity, DownloadService.class);
        // The bean this screen was opened with goes to the service as the "data" extra.
        service.putExtra("data", mData);
        mActivity.startService(service);
        updateListener = new DownloadService.UpdateListener() {

            @Override
            public void onAllUpdate(List<DownloadBean> infos) {
                // Each push carries the full list, so it replaces the rows rather than merging
                // them. mRec is null-checked because the binding's unbind sets it to null.
                mDataList.clear();
                mDataList.addAll(infos);
                if(mRec != null){
                    mRec.notifyDataChange();
                }
            }
        };

        //绑定服务
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Disconnect and binding death only redraw the current rows and end any running
                // refresh; downloadBinder keeps its old value.
                if (mRec != null) {
                    mRec.notifyDataChange();
                    mRec.stopRefresh(curPager, true);
                }
            }

            @Override
            public void onServiceConnected(ComponentName name, IBinder iBinder) {
                // The binder is stored before startFresh, so a refresh that reaches loadData finds
                // it non-null and reads the service's list.
                downloadBinder = (DownloadService.DownloadBinder) iBinder;
                downloadBinder.addUpdateListener(updateListener);
                mRec.startFresh();
            }

            @Override
            public void onBindingDied(ComponentName name) {
                if (mRec != null) {
                    mRec.notifyDataChange();
                    mRec.stopRefresh(curPager, true);
                }
            }
        };
        // BIND_AUTO_CREATE creates the service if it is not yet running; the boolean result is
        // kept in bindService.
        bindService = bindService(service, serviceConnection, Context.BIND_AUTO_CREATE);
        // Shows a warning when connected but not on Wi-Fi, and a different one when no network is
        // available; the list setup goes ahead in both cases.
        if (Netutils.isNetAvailable(mActivity)) {
            if (Netutils.getConnectedType(mActivity) != ConnectivityManager.TYPE_WIFI) {
                MyApplication.show(getString(R.string.net_not_wify));
            }
        }else {
            MyApplication.show(getString(R.string.net_unavailable));
        }
    }

    private void loadData() {
        // Before the service connects this does nothing, so a refresh started earlier leaves the
        // rows unchanged.
        if (downloadBinder != null) {
            List<DownloadBean> loadings = downloadBinder.getLoadings();
            mDataList.clear();
            mDataList.addAll(loadings);
            if(mRec != null){
                mRec.notifyDataChange();
                mRec.stopRefresh(curPager, true);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This unbinds only; the service stays alive because it was also started with
        // startService, so the update listener is taken off it first.
        if (downloadBinder != null) downloadBinder.removeUpdateListener(updateListener);
        unbindService(serviceConnection);
    }
}
