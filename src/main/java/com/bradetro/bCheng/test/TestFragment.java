/*
 * Lists news items for one push status in a paged, pull-to-refresh list. initData reads the status
 * from the fragment arguments and the saved topic id, builds the adapter and starts a refresh.
 * Both refresh and load-more call get, which fetches the next page on a background thread and
 * appends it on the main thread. curPager counts the pages loaded so far and sets the next pageno.
 * Tapping an item opens TestDetailActivity for a result, and a result of 200 removes that item
 * from the list.
 */
package com.bradetro.bCheng.test;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.rec.AdapterListenerImp;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.activity.rec.SimpleItemDecoration;
import com.bradetro.bCheng.adapter.fresh.RecyclerWrapView;
import com.bradetro.bCheng.adapter.fresh.RefreshLoadListener;
import com.bradetro.bCheng.fragment.BaseFragment;
import com.bradetro.bCheng.utils.HttpUtls;
import com.bradetro.bCheng.utils.SPUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class TestFragment extends BaseFragment {

    RecyclerWrapView rec;
    private ArrayList<TestActivity.TestBean> mDatas;
    private TestAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test;
    }

    /**
     * Push status this list shows, read from the state argument (0 if absent). It is sent as
     * push_status and stamped onto each item that is opened.
     */
    public int state;

    /**
     * The time argument is not used; this only starts a refresh while the list view is bound.
     */
    public void refresh(long time) {
        if (rec != null) {
            rec.startFresh();
        }
    }

    /**
     * Stores the new topic id and focus id before refreshing, so the next get uses them.
     */
    public void refresh(String s,String curId) {
        this.test_select_id=s;
        this.curId=curId;
        if (rec != null) {
            rec.startFresh();
        }
    }
    public String test_select_id;

    @Override
    protected void initData() {
        state = getArguments().getInt("state", 0);
        test_select_id = SPUtils.getCacheSp().getString("test_select_id", "");
        rec.setLayoutManager(new LinearLayoutManager(mActivity));
        rec.addItemDecoration(new SimpleItemDecoration(mActivity, 10, 0f));
        mDatas = new ArrayList<>();
        mAdapter = new TestAdapter(mDatas, new AdapterListenerImp<TestActivity.TestBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<TestActivity.TestBean> holder, int position) {
                TestActivity.TestBean bean = mDatas.get(position);
                // The detail screen picks its button label from this status.
                bean.setPush_status(state);
                Intent intent = new Intent(mActivity, TestDetailActivity.class);
                intent.putExtra("data", bean);
                startActivityForResult(intent, 800);
            }
        });
        rec.setAdapter(mAdapter);
        rec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void upload() {
                get(curId);
            }

            @Override
            public void refresh() {
                // Resetting curPager before get makes the request ask for page 1 again.
                curPager = 0;
                mDatas.clear();
                get(curId);
            }
        });
        rec.startFresh();
    }

    String path = HttpUtls.route("http://203.0.113.10:8086/biradarserver/interface/gov/newslist.php?");

    /**
     * pageno is curPager + 1: after two loaded pages curPager is 2, so the next call asks for page
     * 3, with ten items per page. When curId is empty the focusid filter is left out.
     */
    private void get(String curId) {
        String url;
        if (!TextUtils.isEmpty(curId)) {
            url = path + "pageno=" + (curPager + 1) + "&pagesize=10&focusid=" + curId + "&push_status=" + state + "&tid=" + test_select_id;
        } else {
            url = path + "pageno=" + (curPager + 1) + "&pagesize=10&push_status=" + state + "&tid=" + test_select_id;
        }
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).build();
        Call call = client.newCall(new Request.Builder().url(url).get().build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (rec != null) {
                            rec.stopRefresh(curPager, false);
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = response.body().string();
                // An empty body, or a reply with no data, leaves parsed null, so only the refresh
                // indicator is stopped.
                List<TestActivity.TestBean> parsed = null;
                if (!TextUtils.isEmpty(string)) {
                    TestActivity.TestResult o = new Gson().fromJson(string, TestActivity.TestResult.class);
                    if (o != null) {
                        if (o.getData() != null) {
                            parsed = o.getData();
                        }
                    }
                }
                final List<TestActivity.TestBean> data = parsed;
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (data != null) {
                            mDatas.addAll(data);
                            // curPager moves only on a non-empty page, so after an empty page the
                            // next load asks for the same page again.
                            if (data.size() > 0) {
                                curPager += 1;
                            }
                        }
                        if (rec != null) {
                            rec.notifyDataChange();
                            rec.stopRefresh(curPager, false);
                        }
                    }
                });
            }
        });
    }

    public String curId;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 800 is the request code used when an item is opened; 200 is what the detail screen sets
        // after a status change.
        if (requestCode == 800 && resultCode == 200) {
            TestActivity.TestBean t = (TestActivity.TestBean) data.getSerializableExtra("data");
            if (t != null) {
                if (rec != null) {
                    // Removal goes by TestBean's equals, comparing against the copy read back from
                    // the result intent.
                    mDatas.remove(t);
                    rec.notifyDataChange();
                }
            }
        }
    }

}
