/*
 * Shows past search terms as tags and a list of hot media items for the search type held in mData;
 * both come from one search-record request that sends that type as flag. initData wires the tag
 * adapter, the clear button and the list adapter, then starts a refresh. refresh only resets
 * curPager, and the response of loadSearchHistory empties both lists when curPager is 0 before
 * appending, so old content stays visible until new data arrives. Tapping a tag or the go button
 * stores the term in mData's content and opens SearchResultActivity. Tapping a media item opens a
 * detail screen chosen by the search type and, for type 4, by the item's file type. clearHistory
 * empties the records for the same type.
 */
package com.bradetro.bCheng.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradetro.bCheng.MyApplication;
import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.activity.rec.SimpleItemDecoration;
import com.bradetro.bCheng.adapter.SearchMediaAdapter;
import com.bradetro.bCheng.adapter.fresh.RecyclerWrapView;
import com.bradetro.bCheng.adapter.fresh.RefreshLoadListener;
import com.bradetro.bCheng.bean.MediaBean;
import com.bradetro.bCheng.bean.NetBean;
import com.bradetro.bCheng.bean.SearchBean;
import com.bradetro.bCheng.bean.SearchHistory;
import com.bradetro.bCheng.bean.SearchType;
import com.bradetro.bCheng.manager.UserManager;
import com.bradetro.bCheng.utils.HttpUtls;
import com.bradetro.bCheng.views.FlowLayout;
import com.bradetro.bCheng.views.TextImageView;
import com.bradetro.bCheng.views.adapter.FlowViewAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class SearchMediaActivity extends BaseActivity<SearchType> {
    /**
     * SearchMediaActivity_ViewBinding fills these view fields and nulls them again in its unbind.
     */
    ImageView mBack;
    ImageView mGo;
    EditText mSearch;
    LinearLayout mTitle;
    RecyclerWrapView mRec;
    FlowLayout mFlowLayout;
    ImageView flowIcon;
    TextImageView clear;

    private FlowViewAdapter<SearchHistory> mFlowViewAdapter;
    /**
     * The tag callbacks read this list by index, so each change must be followed by notifyChange
     * to keep the tags and the data in agreement.
     */
    private ArrayList<SearchHistory> mHistories;
    /**
     * Backs mAdapter, and the item click reads it by position.
     */
    private ArrayList<MediaBean> mDataList;
    private SearchMediaAdapter mAdapter;
    private String searchText;

    @Override
    protected void initData() {
        super.initData();
        mHistories = new ArrayList<>();
        mFlowViewAdapter = new FlowViewAdapter<SearchHistory>(mHistories) {
            @Override
            public void handleItem(View view, int position) {
                // The cast assumes the root of flow_item is a TextView; any other root type throws
                // ClassCastException.
                TextView textView = (TextView) view;
                SearchHistory bean = mHistories.get(position);
                textView.setText(bean.getTitle());
            }

            @Override
            public void onItemClick(int position) {
                SearchHistory bean = mHistories.get(position);
                // The tag's title becomes the content of the shared mData while its type is
                // unchanged, so the results screen searches the same type.
                mData.setContent(bean.getTitle());
                startActivityWithData(mData, SearchResultActivity.class);
            }

            @Override
            public int getItemLayout() {
                return R.layout.flow_item;
            }
        };
        mFlowLayout.setAdapter(mFlowViewAdapter);
        mFlowLayout.setChangeIcon(flowIcon);
        // The listener is attached after mHistories and mFlowViewAdapter exist, so the response in
        // clearHistory can use them without null checks.
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearHistory();
            }
        });
        mRec.setLayoutManager(new LinearLayoutManager(mActivity));
        mRec.addItemDecoration(new SimpleItemDecoration(mActivity, 0.5f, 0f));
        mDataList = new ArrayList<>();
        mAdapter = new SearchMediaAdapter(mDataList, new BaseRecAdapter.AdapterListener<MediaBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<MediaBean> baseHolder, int position) {
                MediaBean bean = mDataList.get(position);
                // The destination depends on mData's search type, not on the item. Type 2 opens
                // TextDetailActivity and 3 opens LessonDetailActivity. Type 4 looks at the item's
                // file type: 1 opens the image screen, 3 the video screen and 4 the text screen.
                // Any other value does nothing; for example, type 4 with file type 3 opens
                // VideoDetailActivity.
                switch (mData.getType()) {
                    case 2:
                        startActivityWithData(bean, TextDetailActivity.class);
                        break;
                    case 3:
                        startActivityWithData(bean, LessonDetailActivity.class);
                        break;
                    case 4:
                        int fileType = bean.getFileType();
                        if (fileType == 1) {
                            startActivityWithData(bean, ImageDetailActivity.class);
                        } else if (fileType == 3) {
                            startActivityWithData(bean, VideoDetailActivity.class);
                        } else if (fileType == 4) {
                            startActivityWithData(bean, TextDetailActivity.class);
                        }
                        break;
                }
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<MediaBean> baseHolder, int position) {

            }
        });
        mRec.setAdapter(mAdapter);
        mRec.setLoadAble(false);
        mRec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void upload() {
                loadSearchHistory();
            }

            @Override
            public void refresh() {
                // Only the counter is reset here. The response empties both lists when it sees
                // curPager 0, so the old tags and items stay on screen until the new reply lands,
                // and remain after a failed one.
                curPager = 0;
                loadSearchHistory();
            }
        });
        mRec.startFresh();
    }

    /**
     * Posts the user id and mData's type as flag, so the history and hot items belong to the
     * current search type; the reply is parsed as a NetBean of SearchBean of MediaBean.
     */
    private void loadSearchHistory() {
        HashMap<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("flag", mData.getType() + "");
        HttpUtls.getInstance(mActivity)
                .post("https://api.app.example/frontAPI/achieveSearchRecord", params, new HttpUtls.RealCallback() {
                    @Override
                    public void onResponse(Call call, String string) {
                        super.onResponse(call, string);
                        NetBean bean = new Gson().fromJson(string, new TypeToken<NetBean<SearchBean<MediaBean>>>() {
                        }.getType());
                        // curPager 0 means this reply starts over, so it replaces the lists, while
                        // later pages only append; without this, each refresh would repeat every
                        // tag and item.
                        if (curPager == 0) {
                            mHistories.clear();
                            mDataList.clear();
                        }
                        // When info is missing, the lists stay as they are after the clearing
                        // above and nothing else is updated.
                        SearchBean<MediaBean> searchBean = (SearchBean<MediaBean>) bean.getInfo();
                        if (searchBean != null) {
                            List<SearchHistory> history = searchBean.getHistory();
                            mHistories.addAll(history);
                            mFlowViewAdapter.notifyChange();
                            List<MediaBean> newList = searchBean.getHot();
                            mDataList.addAll(newList);
                            mRec.notifyDataChange();
                            // stopRefresh gets the page number before the increment and whether
                            // the reply was empty. For example, a first reply of four items passes
                            // (0, false) and moves curPager to 1, while an empty reply passes true
                            // and leaves curPager alone.
                            mRec.stopRefresh(curPager, newList.isEmpty());
                            if (!newList.isEmpty()) {
                                curPager++;
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call call, Exception e) {
                        super.onFailure(call, e);
                        // A failure ends the refresh as an empty last page, and since nothing is
                        // cleared, the previous content stays in place.
                        mRec.stopRefresh(curPager, true);
                    }
                });
    }

    /**
     * Uses the same flag as loading, so only this type's records are emptied. The local tags clear
     * and the success message shows only after a successful reply.
     */
    private void clearHistory() {
        HashMap<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("flag", mData.getType() + "");
        HttpUtls.getInstance(mActivity)
                .post("https://api.app.example/frontAPI/emptySearchRecord", params, new HttpUtls.RealCallback() {
                    @Override
                    public void onResponse(Call call, String string) {
                        super.onResponse(call, string);
                        mHistories.clear();
                        mFlowViewAdapter.notifyChange();
                        MyApplication.show(getString(R.string.clear_history_success));
                    }

                    @Override
                    public void onFailure(Call call, Exception e) {
                        super.onFailure(call, e);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        // Names the search box as the edit view for the base class's keyboard handling.
        return new int[]{R.id.search};
    }

    /**
     * The binding class calls this for back and go clicks; any other id does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.go:
                searchText = mSearch.getText().toString().trim();
                // A query that trims to empty, such as two spaces, shows the keyword prompt and
                // stops here.
                if (TextUtils.isEmpty(searchText)) {
                    MyApplication.show(getString(R.string.input_key_words));
                    return;
                }
                // Writes the term into the shared mData, so the results screen gets it together
                // with the current type.
                mData.setContent(searchText);
                mSearch.clearFocus();
                startActivityWithData(mData, SearchResultActivity.class);
                break;
        }
    }
}
