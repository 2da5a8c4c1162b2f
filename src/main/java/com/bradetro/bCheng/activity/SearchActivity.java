/*
 * Shows the user's past search terms as tappable tags in a flow layout, with a numbered list of
 * hot news items under them; both come from one search-record request. initData wires the tag
 * adapter, the clear button and the list adapter, then starts a refresh. refresh resets curPager
 * and empties both lists, and the response of loadSearchHistory appends history to mHistories and
 * hot items to mDataList. Tapping a tag or the go button writes the term into mData's content and
 * opens SearchResultActivity, while tapping a news item opens a web or video page chosen by its
 * out type. clearHistory asks the server to empty the records, then empties the tags.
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
import com.bradetro.bCheng.adapter.SearchAdapter;
import com.bradetro.bCheng.adapter.fresh.RecyclerWrapView;
import com.bradetro.bCheng.adapter.fresh.RefreshLoadListener;
import com.bradetro.bCheng.bean.NetBean;
import com.bradetro.bCheng.bean.NewsBean;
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

public class SearchActivity extends BaseActivity<SearchType> {

    /**
     * SearchActivity_ViewBinding sets these view fields by id and nulls them again when it
     * unbinds, so they can only be used between those two points.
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
     * The tag callbacks read this list by index, so every change to it must be followed by
     * notifyChange to keep the tags and the data in step.
     */
    private ArrayList<SearchHistory> mHistories;
    /**
     * Backs mAdapter, and the item click reads it by position, so it should only change together
     * with a notifyDataChange on mRec.
     */
    private ArrayList<NewsBean> mDataList;
    private SearchAdapter mAdapter;
    /**
     * Holds the last trimmed query from the search box, set only when go is pressed.
     */
    private String searchText;

    @Override
    protected void initData() {
        super.initData();
        mHistories = new ArrayList<>();
        mFlowViewAdapter = new FlowViewAdapter<SearchHistory>(mHistories) {
            @Override
            public void handleItem(View view, int position) {
                // The cast assumes the root of flow_item is a TextView; any other root type throws
                // ClassCastException on the first bind.
                TextView textView = (TextView) view;
                SearchHistory bean = mHistories.get(position);
                textView.setText(bean.getTitle());
            }

            @Override
            public void onItemClick(int position) {
                SearchHistory bean = mHistories.get(position);
                // The tag's title overwrites the content of the shared mData while its type stays
                // as it was, so SearchResultActivity gets the current search type with the chosen
                // term.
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
        // Any exception while attaching the clear listener is caught and dropped, so the list
        // setup below still runs.
        try {
            clear.setOnClickListener(view -> {
                clearHistory();
            });
        } catch (Exception e) {
        }
        mRec.setLayoutManager(new LinearLayoutManager(mActivity));
        mRec.addItemDecoration(new SimpleItemDecoration(mActivity, 0.5f, R.color.white));
        mDataList = new ArrayList<>();
        mAdapter = new SearchAdapter(mDataList, new BaseRecAdapter.AdapterListener<NewsBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<NewsBean> baseHolder, int position) {
                NewsBean bean = mDataList.get(position);
                // Out type 1 opens the item in WebActivity and 2 opens it in WebVideoActivity; any
                // other value leaves the tap without effect.
                if (bean.getOutType() == 1) {
                    mActivity.startActivityWithData(bean, WebActivity.class);
                } else if (bean.getOutType() == 2) {
                    mActivity.startActivityWithData(bean, WebVideoActivity.class);
                }
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<NewsBean> baseHolder, int position) {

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
                // loadSearchHistory only appends, so refresh resets the page counter and empties
                // both lists first; without this, each refresh would show every tag and hot item
                // again.
                curPager = 0;
                mHistories.clear();
                mDataList.clear();
                // Only the tag view is told of the change here; the news list is redrawn when the
                // response calls notifyDataChange.
                mFlowViewAdapter.notifyChange();
                loadSearchHistory();
            }
        });
        // Starts the first load as soon as the screen is set up.
        mRec.startFresh();
    }

    /**
     * Sends the user id and mData's type as flag. Only a successful reply empties the local tags
     * and shows the success message; a failure leaves the tags as they were.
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
                        if (mHistories != null && mHistories.size() > 0) {
                            mHistories.clear();
                        }
                        if (mFlowViewAdapter != null) {
                            mFlowViewAdapter.notifyChange();
                        }
                        MyApplication.show(getString(R.string.clear_history_success));
                    }

                    @Override
                    public void onFailure(Call call, Exception e) {
                        super.onFailure(call, e);
                    }
                });
    }

    /**
     * Posts only the user id, parses the reply as a NetBean of SearchBean of NewsBean, and appends
     * both the history terms and the hot items to the current lists.
     */
    private void loadSearchHistory() {
        HashMap<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        HttpUtls.getInstance(mActivity)
                .post("https://api.app.example/frontAPI/achieveSearchRecord", params, new HttpUtls.RealCallback() {
                    @Override
                    public void onResponse(Call call, String string) {
                        super.onResponse(call, string);
                        NetBean bean = new Gson().fromJson(string, new TypeToken<NetBean<SearchBean<NewsBean>>>() {
                        }.getType());
                        // When info is missing, nothing is added to either list.
                        SearchBean<NewsBean> searchBean = (SearchBean<NewsBean>) bean.getInfo();
                        if (searchBean != null) {
                            List<SearchHistory> history = searchBean.getHistory();
                            mHistories.addAll(history);
                            mFlowViewAdapter.notifyChange();
                            List<NewsBean> newList = searchBean.getHot();
                            // number the hot items starting at 1
                            int position = 0;
                            for (NewsBean b : newList) {
                                // position is local to this reply, so every load numbers from 1;
                                // three hot items get 1, 2 and 3.
                                b.setExtraData(++position);
                            }
                            mDataList.addAll(newList);
                            mRec.notifyDataChange();
                            // stopRefresh gets the page number before the increment and whether
                            // the reply was empty. For example, a first reply of five items passes
                            // (0, false) and moves curPager to 1, while an empty reply passes true
                            // and keeps curPager where it is.
                            mRec.stopRefresh(curPager, newList.isEmpty());
                            if (!newList.isEmpty()) {
                                curPager++;
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call call, Exception e) {
                        super.onFailure(call, e);
                        // A failed request is reported as an empty last page at the current
                        // curPager, and the lists stay as refresh emptied them.
                        mRec.stopRefresh(curPager, true);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public boolean isDarkStatus() {
        return true;
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        // Names the search box as the edit view for the base class's keyboard handling.
        return new int[]{R.id.search};
    }

    /**
     * SearchActivity_ViewBinding sends clicks on the back and go views here; any other id falls
     * through the switch and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.go:
                searchText = mSearch.getText().toString().trim();
                // Input that trims to empty, such as three spaces, shows the keyword prompt and
                // returns without starting a search.
                if (TextUtils.isEmpty(searchText)) {
                    MyApplication.show(getString(R.string.input_key_words));
                    return;
                }
                // The typed term replaces mData's content the same way a tapped tag does, so both
                // paths hand SearchResultActivity the same object.
                mData.setContent(searchText);
                mSearch.clearFocus();
                startActivityWithData(mData, SearchResultActivity.class);
                break;
        }
    }
}
