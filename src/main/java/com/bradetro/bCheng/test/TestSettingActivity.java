/*
 * Lets the user pick a topic from a list loaded from the news service. initData sets up a
 * refreshable list with load-more turned off and starts a refresh, which calls get. get requests
 * the topic list, parses it into TestSettingResult and adds its entries on the main thread.
 * Tapping a topic saves its tid under test_select_id, where TestFragment and TestDetailActivity
 * read it, and returns the DataEntity with result code 200.
 */
package com.bradetro.bCheng.test;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.BaseActivity;
import com.bradetro.bCheng.activity.rec.AdapterListenerImp;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.activity.rec.PaddingItemDecoration;
import com.bradetro.bCheng.adapter.fresh.RecyclerWrapView;
import com.bradetro.bCheng.adapter.fresh.RefreshLoadListener;
import com.bradetro.bCheng.utils.HttpUtls;
import com.bradetro.bCheng.utils.SPUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class TestSettingActivity extends BaseActivity {

    RecyclerWrapView rec;
    private ArrayList<DataEntity> mDatas;
    private TestSettingAdapter mAdapter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_setting;
    }

    @Override
    protected void initData() {
        super.initData();
        initTop("专题选择");
        rec.setLayoutManager(new LinearLayoutManager(mActivity));
        rec.addItemDecoration(new PaddingItemDecoration(mActivity, 10));
        mDatas = new ArrayList<>();
        mAdapter = new TestSettingAdapter(mDatas, new AdapterListenerImp<DataEntity>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<DataEntity> holder, int position) {
                DataEntity bean = mDatas.get(position);
                // commit writes synchronously, so the id is stored before this screen closes.
                SPUtils.getCacheSp().edit().putString("test_select_id", bean.getTid()).commit();
                Intent intent = new Intent();
                intent.putExtra("data", bean);
                // This is the same 200 code the other screens here use for success; the caller
                // gets the chosen topic in the data extra.
                setResult(200, intent);
                finish();
            }
        });
        rec.setAdapter(mAdapter);
        // Load-more is off, so only refresh triggers get.
        rec.setLoadAble(false);
        rec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void upload() {
                get();
            }

            @Override
            public void refresh() {
                // Clears the old topics before refetching so a refresh does not list them twice.
                curPager = 0;
                mDatas.clear();
                get();
            }
        });
        rec.startFresh();
    }
    /**
     * Gson target for the topic reply: a code, a message and the list of topics in data.
     */
    public static class TestSettingResult{
        private int code;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public List<DataEntity> getData() {
            return data;
        }

        public void setData(List<DataEntity> data) {
            this.data = data;
        }

        private String msg;
        private List<DataEntity> data;
    }
    /**
     * One topic: tid is the value sent as tid in news requests, and tname is its name. It is
     * Serializable so it can travel in an intent extra.
     */
    public static class DataEntity implements Serializable {
        private String tid;
        private String tname;

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public String getTname() {
            return tname;
        }

        public void setTname(String tname) {
            this.tname = tname;
        }
    }
    String path = HttpUtls.route("http://203.0.113.10:8086/biradarserver/interface/gov/newslist.php?");

    private void get() {
        // The request carries no page parameter.
        String url = path + "get_topic=1";
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).build();
        Call call = client.newCall(new Request.Builder().url(url).get().build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed request only stops the refresh indicator; the list stays as it was.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (rec != null) rec.stopRefresh(curPager, false);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = response.body().string();
                // Parsing runs on the OkHttp thread; an empty body gives null and adds nothing.
                final TestSettingResult o = TextUtils.isEmpty(string) ? null : new Gson().fromJson(string, TestSettingResult.class);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The list is changed here, on the main thread that the adapter reads it on.
                        if (o != null) {
                            if (o.getData() != null) {
                                List<DataEntity> data = o.getData();
                                mDatas.addAll(data);
                                // curPager, passed to stopRefresh, counts the non-empty replies
                                // since the last refresh.
                                if (data.size() > 0) {
                                    curPager += 1;
                                }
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

}
