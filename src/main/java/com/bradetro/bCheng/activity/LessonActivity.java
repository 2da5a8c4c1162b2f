/*
 * Lists the learning videos of the tag held in mData in a paged, refreshable list. initData sets
 * the title from the tag name and wires the adapter. It also sets a listener whose refresh resets
 * curPager and whose upload fetches the next page, then starts a refresh. loadData posts the page,
 * user id, tag id and flag 2, wraps each returned MediaBean in a LessonBean of type 1 and appends
 * it, clearing the list first when curPager is 0. Tapping a row whose view type is not 0 opens
 * LessonDetailActivity with that row's data.
 */
package com.bradetro.bCheng.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.activity.rec.SimpleItemDecoration;
import com.bradetro.bCheng.adapter.LessonAdapter;
import com.bradetro.bCheng.adapter.fresh.RecyclerWrapView;
import com.bradetro.bCheng.adapter.fresh.RefreshLoadListener;
import com.bradetro.bCheng.bean.LessonBean;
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

public class LessonActivity extends BaseActivity<LessonBean> {

    @BindView(R.id.title_left)
    ImageView mTitleLeft;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.title)
    ConstraintLayout mTitle;
    @BindView(R.id.rec)
    RecyclerWrapView mRec;
    private LessonAdapter mAdapter;
    private ArrayList<LessonBean> mDataList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lesson;
    }

    @Override
    protected void initData() {
        super.initData();

        initTop(mData.getTagName());

        mRec.setLayoutManager(new LinearLayoutManager(mActivity));
        mRec.addItemDecoration(new SimpleItemDecoration(mActivity, 0.5f, 0f));
        mDataList = new ArrayList<>();
        mAdapter = new LessonAdapter(mDataList, new BaseRecAdapter.AdapterListener<LessonBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<LessonBean> holder, int position) {
                // Rows with view type 0 are not opened when tapped.
                if (holder.getItemViewType() != 0) {
                    // This local mData shadows the activity's field, so the tag held by the
                    // activity is not touched.
                    LessonBean mData = mDataList.get(position);
                    // Passes the row's getData() value to the detail screen, not the LessonBean
                    // itself.
                    startActivityWithData(mData.getData(), LessonDetailActivity.class);
                }
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<LessonBean> holder, int position) {

            }

        });
        mRec.setAdapter(mAdapter);
        mRec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void upload() {
                loadData();
            }

            @Override
            public void refresh() {
                // refresh resets the page so that the next reply clears the list; upload keeps
                // curPager, so the next page is appended.
                curPager = 0;
                loadData();
            }

        });

        mRec.startFresh();
    }

    private void loadData() {
        HashMap param = new HashMap();
        param.put("page", getLoadpager());
        param.put("appuserId", UserManager.getUserId());
        param.put("tagId", mData.getTagId() + "");
        param.put("flag", "2");

        HttpUtls.getInstance(mActivity).post("https://app1.portal.example/bingcheng/frontAPI/achieveLearningVideoList", param, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String s) {
                super.onResponse(call, s);
                Gson gson = new Gson();
                NetBean<List<MediaBean>> info = gson.fromJson(s, new TypeToken<NetBean<List<MediaBean>>>() {
                }.getType());

                // A null NetBean and a null info list both end up as null here.
                List<MediaBean> infos = info == null ? null : info.getInfo();
                // The list is cleared in the callback, not in refresh, so old rows stay visible
                // until the first page arrives.
                if (curPager == 0) {
                    mDataList.clear();
                }

                // Only a non-null list adds items and advances the page counter.
                if (infos != null) {
                    for (int i = 0; i < infos.size(); i++) {
                        MediaBean media = infos.get(i);
                        LessonBean lesson = new LessonBean(media);
                        lesson.setType(1);
                        mDataList.add(lesson);
                    }
                    mRec.notifyDataChange();
                    // An empty page tells the wrapper there is no more data, and curPager moves on
                    // only when items arrived. For example, 10 items on page 0 set curPager to 1.
                    mRec.stopRefresh(curPager, infos.isEmpty());
                    if (!infos.isEmpty()) {
                        curPager++;
                    }
                } else {
                    // With no list at all, the wrapper is still notified and told that loading
                    // ended with no more data.
                    mRec.notifyDataChange();
                    mRec.stopRefresh(curPager, true);
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // A failure leaves curPager unchanged and ends the refresh or load the same way an
                // empty reply does.
                mRec.stopRefresh(curPager, true);
            }
        });
    }
}
