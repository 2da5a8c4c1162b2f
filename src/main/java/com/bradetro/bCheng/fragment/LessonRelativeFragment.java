/*
 * Lists videos related to one media item. The MediaBean from the "data" argument, or one later
 * handed to freshData, supplies the fileId posted to the relevant-video endpoint. Refresh is the
 * only load path, since upload is empty, and nothing here advances curPager. So each page-0
 * response replaces the list with one type-1 row per returned media. The request to that endpoint
 * is cancelled by URL when the fragment is destroyed.
 */
package com.bradetro.bCheng.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;

import butterknife.BindView;
import butterknife.Unbinder;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.LessonActivity;
import com.bradetro.bCheng.activity.LessonDetailActivity;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.activity.rec.SimpleItemDecoration;
import com.bradetro.bCheng.adapter.LessonAdapter;
import com.bradetro.bCheng.adapter.fresh.RecyclerWrapView;
import com.bradetro.bCheng.adapter.fresh.RefreshLoadListener;
import com.bradetro.bCheng.bean.LessonBean;
import com.bradetro.bCheng.bean.MediaBean;
import com.bradetro.bCheng.bean.NetBean;
import com.bradetro.bCheng.manager.NetErrorException;
import com.bradetro.bCheng.manager.UserManager;
import com.bradetro.bCheng.utils.HttpUtls;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class LessonRelativeFragment extends BaseFragment {
    @BindView(R.id.rec)
    RecyclerWrapView mRec;
    Unbinder unbinder;

    private LessonAdapter mAdapter;
    private ArrayList<LessonBean> mDataList;
    /**
     * The media whose related videos are listed; loadData reads its file id when it builds each
     * request.
     */
    private MediaBean mediaBean;

    /**
     * Null is ignored and the current media is kept. A non-null media is stored and, once the list
     * view is bound, a refresh starts so the list follows it.
     */
    public void freshData(MediaBean mediaBean) {
        if (mediaBean != null) {
            this.mediaBean = mediaBean;
            if (mRec != null) {
                mRec.startFresh();
            }

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lesson_item;
    }

    @Override
    protected void initData() {
        // The argument must hold a Serializable MediaBean under "data"; it is the media listed
        // when the view is first set up.
        mediaBean = (MediaBean) getArguments().getSerializable("data");

        mRec.setLayoutManager(new LinearLayoutManager(mActivity));
        mRec.addItemDecoration(new SimpleItemDecoration(mActivity, 0.5f, 0f));

        mDataList = new ArrayList<>();
        mAdapter = new LessonAdapter(mDataList, new BaseRecAdapter.AdapterListener<LessonBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<LessonBean> holder, int pos) {
                int type = holder.getItemViewType();
                if (type == 0)
                    mActivity.startActivityWithData(mDataList.get(pos), LessonActivity.class);
                else
                    mActivity.startActivityWithData(mDataList.get(pos).getData(), LessonDetailActivity.class);
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<LessonBean> holder, int pos) {

            }
        });
        mRec.setAdapter(mAdapter);

        mRec.setLoadAble(false);
        mRec.setLoadListener(new RefreshLoadListener() {

            @Override
            public void refresh() {
                // Resetting the page makes the response clear the old rows before adding new ones.
                curPager = 0;
                loadData();
            }

            // Left empty, and setLoadAble(false) is set above, so only refreshes fetch data.
            @Override
            public void upload() {

            }
        });
        mRec.startFresh();

    }

    private void loadData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", getLoadpager());
        params.put("appuserId", UserManager.getUserId());
        params.put("fileId", mediaBean.getFileId() + "");
        Log.i("Dev","视频列表page: "+getLoadpager());
        Log.i("Dev","视频列表appuserId: "+UserManager.getUserId());
        Log.i("Dev","视频列表fileId: "+mediaBean.getFileId() + "");

        HttpUtls.getInstance(mFragment).post("https://app.example/bingcheng/frontAPI/achieveRelevantVideoList", params, new HttpUtls.RealCallback() {

            @Override
            public void onResponse(Call call, String resp) {
                super.onResponse(call, resp);
                NetBean<List<MediaBean>> data = new Gson().fromJson(resp, new TypeToken<NetBean<List<MediaBean>>>() {
                }.getType());

                List<MediaBean> info = data.getInfo();
                // curPager is never advanced in this class, so after a refresh every response
                // clears the list and shows only the returned page.
                if(curPager==0)
                    mDataList.clear();
                if (info != null) {
                    for (int i = 0; i < info.size(); i++) {
                        MediaBean bean = info.get(i);
                        // Each related media is wrapped as a LessonBean and marked type 1, the
                        // same marking LessonItemFragment gives its media rows.
                        LessonBean lessonBean = new LessonBean(bean);
                        lessonBean.setType(1);
                        mDataList.add(lessonBean);
                    }
                }
                mRec.notifyDataChange();
                // A null list and an empty list both report an empty page; a response with no info
                // stops the refresh with true.
                mRec.stopRefresh(curPager, info == null || info.isEmpty());
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // Any failure stops the refresh indicator.
                mRec.stopRefresh(curPager, true);
            }

        });

    }
    @Override
    public void onDestroy() {
        // The request is cancelled by the same URL string that loadData posts to, so the two
        // strings must stay identical.
        HttpUtls.getInstance(mFragment).cancel("https://app.example/bingcheng/frontAPI/achieveRelevantVideoList");
        super.onDestroy();
    }
}
