/*
 * Shows the current user's collected media items as a paged list with refresh and load-more.
 * RecyclerWrapView drives loading through the listener set in initData: refresh resets curPager to
 * 0 and upload continues from it. Both call loadData, which posts the user id, flag 2 and the page
 * to the collect-list endpoint. The response is parsed with Gson and appended to mDataList, which
 * the adapter shares. Tapping a row opens a detail screen chosen by the row's view type.
 */
package com.bradetro.bCheng.fragment;

import android.support.v7.widget.LinearLayoutManager;

import butterknife.Unbinder;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.ImageDetailActivity;
import com.bradetro.bCheng.activity.TextDetailActivity;
import com.bradetro.bCheng.activity.VideoDetailActivity;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.activity.rec.PaddingItemDecoration;
import com.bradetro.bCheng.adapter.CollectMediaRecAdapter;
import com.bradetro.bCheng.adapter.fresh.RecyclerWrapView;
import com.bradetro.bCheng.adapter.fresh.RefreshLoadListener;
import com.bradetro.bCheng.bean.MediaBean;
import com.bradetro.bCheng.bean.NetBean;
import com.bradetro.bCheng.manager.UserManager;
import com.bradetro.bCheng.utils.HttpUtls;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 收藏的媒体
 */

public class CollectMediaFragment extends BaseFragment {


    RecyclerWrapView mRec;
    Unbinder unbinder;
    private CollectMediaRecAdapter mAdapter;
    private ArrayList<MediaBean> mDataList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collect_media;
    }

    @Override
    protected void initData() {
        mRec.setLayoutManager(new LinearLayoutManager(mActivity));
        mRec.addItemDecoration(new PaddingItemDecoration(mActivity));
        mDataList = new ArrayList<>();
        mAdapter = new CollectMediaRecAdapter(mDataList, new BaseRecAdapter.AdapterListener<MediaBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<MediaBean> holder, int position) {
                // View types 1, 3 and 4 open the image, video and text detail screens with the
                // tapped bean; any other type does nothing.
                int viewType = holder.getItemViewType();
                MediaBean mediaBean = mDataList.get(position);
                if (viewType == 1) {
                    mActivity.startActivityWithData(mediaBean, ImageDetailActivity.class);
                } else if (viewType == 3) {
                    mActivity.startActivityWithData(mediaBean, VideoDetailActivity.class);
                } else if (viewType == 4) {
                    mActivity.startActivityWithData(mediaBean, TextDetailActivity.class);
                }
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<MediaBean> holder, int position) {

            }
        });
        mRec.setAdapter(mAdapter);
        mRec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void upload() {
                loadData();
            }

            // Only the page counter is reset here; the old rows stay until the page-0 response
            // clears them in loadData.
            @Override
            public void refresh() {
                curPager = 0;
                loadData();
            }
        });
        mRec.startFresh();
    }

    /**
     * 加载数据
     */
    private void loadData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        map.put("flag", "2");
        map.put("page", getLoadpager());
        HttpUtls.getInstance(mFragment).post("https://app1.station.example/bingcheng/frontAPI/achieveMyCollectList", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String data) {
                super.onResponse(call, data);
                Gson gson = new Gson();
                NetBean<List<MediaBean>> netBean = gson.fromJson(data, new TypeToken<NetBean<List<MediaBean>>>() {
                }.getType());
                List<MediaBean> info = netBean.getInfo();
                // Clearing waits for the first page's response, so a failed refresh keeps the rows
                // already shown.
                if (curPager == 0) {
                    mDataList.clear();
                }
                if (info != null) {
                    mDataList.addAll(info);
                    mRec.notifyDataChange();
                    // stopRefresh gets the page just loaded and whether it was empty, and the
                    // counter advances only on a non-empty page. Example: ten items on page 0 give
                    // stopRefresh(0, false) and curPager 1; an empty page 1 then gives
                    // stopRefresh(1, true), and curPager stays 1.
                    mRec.stopRefresh(curPager, info.isEmpty());
                    if (!info.isEmpty()) {
                        curPager++;
                    }
                } else {
                    mRec.notifyDataChange();
                    mRec.stopRefresh(curPager, true);
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // A failed request ends the refresh as though nothing more were left, and curPager
                // is unchanged.
                mRec.stopRefresh(curPager, true);
            }
        });
    }
}
