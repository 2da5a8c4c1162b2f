/*
 * Shows one lesson category as a scrolling list, using the tag of the LessonType passed under
 * "data" in the request to the learning-video endpoint. Each refresh resets curPager to 0 and
 * posts the page request. The response handler flattens every lesson and its media into the one
 * list behind the adapter, and advances curPager after each non-empty page. Tapping a row opens a
 * lesson or detail screen, chosen by the row's view type.
 */
package com.bradetro.bCheng.fragment;

import android.support.v7.widget.LinearLayoutManager;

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
import com.bradetro.bCheng.bean.LessonType;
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

public class LessonItemFragment extends BaseFragment {
    @BindView(R.id.rec)
    RecyclerWrapView mRec;
    Unbinder unbinder;

    private LessonAdapter mAdapter;
    private ArrayList<LessonBean> mDataList;
    private LessonType mLessonType;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lesson_item;
    }

    @Override
    protected void initData() {
        // The fragment must be created with a Serializable LessonType under "data". It is read
        // before any request, because loadData sends its tag id.
        mLessonType = (LessonType) getArguments().getSerializable("data");

        mRec.setLayoutManager(new LinearLayoutManager(mActivity));
        mRec.addItemDecoration(new SimpleItemDecoration(mActivity, 0.5f, 0f));

        mDataList = new ArrayList<>();
        mAdapter = new LessonAdapter(mDataList, new BaseRecAdapter.AdapterListener<LessonBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<LessonBean> holder, int pos) {
                // View type 0 sends the whole LessonBean to LessonActivity; any other view type
                // sends only the row's getData() to LessonDetailActivity.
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
            public void upload() {
                loadData();
            }

            @Override
            public void refresh() {
                // Resetting the page here makes the next response clear the list before it adds
                // rows.
                curPager = 0;
                loadData();
            }
        });
        mRec.startFresh();
    }

    private void loadData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", getLoadpager());
        params.put("appuserId", UserManager.getUserId());
        params.put("tagId", mLessonType.getTagId() + "");
        params.put("flag", "1");

        HttpUtls.getInstance(mFragment).post("https://app.example/bingcheng/frontAPI/achieveLearningVideoList", params, new HttpUtls.RealCallback() {

            @Override
            public void onResponse(Call call, String resp) {
                super.onResponse(call, resp);
                NetBean<List<LessonBean>> data = new Gson().fromJson(resp, new TypeToken<NetBean<List<LessonBean>>>() {
                }.getType());

                List<LessonBean> info = data.getInfo();
                // The list is cleared only when the response is for page 0. Rows from earlier
                // pages stay on screen until the refreshed first page arrives, and later pages
                // append.
                if(curPager==0)
                    mDataList.clear();
                if (info != null) {
                    for (int i = 0; i < info.size(); i++) {
                        LessonBean lessonBean = info.get(i);
                        mDataList.add(lessonBean);

                        // Each lesson row is followed by one row per media item, marked type 1.
                        // For example, lessons with 3 and 1 media yield 2 + 3 + 1 = 6 rows, each
                        // lesson ahead of its own media.
                        List<MediaBean> medias = lessonBean.getList();
                        for (int j = 0; j < medias.size(); j++) {
                            LessonBean bean = new LessonBean(medias.get(j));
                            bean.setType(1);
                            mDataList.add(bean);
                        }

                    }
                    mRec.notifyDataChange();
                    // The flag passed tells whether this page came back empty. curPager advances
                    // only after a non-empty page, so an empty page is requested again on the next
                    // upload.
                    mRec.stopRefresh(curPager, info.isEmpty());
                    if (!info.isEmpty())
                        curPager++;
                } else {
                    // A missing info list still notifies the adapter, which matters when page 0
                    // has just cleared the rows.
                    mRec.notifyDataChange();
                    mRec.stopRefresh(curPager, true);
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                mRec.stopRefresh(curPager, true);
            }

        });

    }
}
