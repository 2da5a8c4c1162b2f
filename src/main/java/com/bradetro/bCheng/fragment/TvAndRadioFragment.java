/*
 * Shows a refreshable list of question items loaded by two independent POSTs started together on
 * each refresh. loadTops inserts the hot questions at index 0 with display type 1, while loadData
 * appends a type-11 header row followed by the common questions. Because one request inserts at
 * the front and the other appends, the list always reads hot questions, then header, then common
 * questions, whichever reply arrives first. Only loadTops ends the refresh and advances curPager.
 * Row clicks open a question list or a single question, the "more" child opens
 * PoliticsListActivity, and the send button opens BrokePoliticActivity.
 */
package com.bradetro.bCheng.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.BrokePoliticActivity;
import com.bradetro.bCheng.activity.PoliticsListActivity;
import com.bradetro.bCheng.activity.QuestionListActivity;
import com.bradetro.bCheng.activity.WebQuestionActivity;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.adapter.PolityAdapter;
import com.bradetro.bCheng.adapter.fresh.RecyclerWrapView;
import com.bradetro.bCheng.adapter.fresh.RefreshLoadListener;
import com.bradetro.bCheng.bean.NetBean;
import com.bradetro.bCheng.bean.QuestionBean;
import com.bradetro.bCheng.utils.HttpUtls;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class TvAndRadioFragment extends BaseFragment {


    ImageView send;
    RecyclerWrapView rec;
    Unbinder unbinder;
    public PolityAdapter adapter;
    public ArrayList<QuestionBean> dataList;
    final Gson gson = new Gson();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tv_and_radio;
    }

    @Override
    protected void initData() {
        rec.setLayoutManager(new LinearLayoutManager(mActivity));
        dataList = new ArrayList<>();
        adapter = new PolityAdapter(dataList,new BaseRecAdapter.AdapterListener<QuestionBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<QuestionBean> holder, int position) {
                // 11 is the display type that loadData gives to the header bean; any other type is
                // treated as a single question.
                int type = holder.getItemViewType();
                switch (type){
                    case 11:
                        //热门问政栏。
                        startActivity(new Intent(mActivity, QuestionListActivity.class));
                        break;
                    default:
                        //具体新闻。
                        mActivity.startActivityWithData(dataList.get(position), WebQuestionActivity.class);
                        break;
                }
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<QuestionBean> holder, int position) {

            }
        });

        //热门问政内部点击事件。（更多和问政）
        adapter.setChildClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter must have stored an Integer position under tag_id on the child view;
                // a missing or non-Integer tag would fail on the cast.
                int position = (int) view.getTag(R.id.tag_id);
                QuestionBean bean = dataList.get(position);
                if (bean==null)return;
                switch (view.getId()){
                    case R.id.more:
                        //热门问政展示更多。
                        mActivity.startActivityWithData(dataList.get(position),PoliticsListActivity.class);
                        break;
                }
            }
        });
        rec.setAdapter(adapter);
        rec.setLoadAble(false);

        rec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void refresh() {
                //刷新数据。
                curPager = 0;
                // The list is cleared before both requests start, so neither reply can mix with
                // data from the previous refresh.
                dataList.clear();
                loadTops();
                loadData();
            }

            @Override
            public void upload() {

            }
        });
        rec.startFresh();
    }

    /**
     * 热门问政。
     */
    public void loadTops(){
        // Sends no parameters and accepts any parsed reply, whatever its result code.
        HashMap<String,String> params = new HashMap<>();

        HttpUtls.getInstance(mFragment).post("https://app1.tvstation.example/frontAPI/achieveQuestionList", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                NetBean<List<QuestionBean>> netBean = gson.fromJson(response,new TypeToken<NetBean<List<QuestionBean>>>(){}.getType());
                if (netBean!=null){
                    List<QuestionBean> data = netBean.getInfo();
                    //填充为类型1的展示样式。
                    int len = data.size();
                    for (int i = 0; i < len; i++) {
                        QuestionBean b = data.get(i);
                        b.setDisplayType(1);
                    }
                    // Inserting at the front keeps the hot questions above the header and common
                    // questions even when loadData's reply came first.
                    dataList.addAll(0,data);
                    rec.notifyDataChange();
                    // Reports the end of data when the list is empty and advances curPager only
                    // for a non-empty reply; for example, 3 items at page 0 give stopRefresh(0,
                    // false) and curPager 1.
                    rec.stopRefresh(curPager,data.isEmpty());
                    if (!data.isEmpty())
                        curPager++;
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // A failed hot-question request still ends the refresh indicator; loadData never
                // does.
                rec.stopRefresh(curPager,false);
            }
        });
    }
    
    /**
     * Appends a type-11 header row and then the common questions; the header is added even when
     * the question list is empty.
     */
    private void loadData() {
        HashMap<String,String> params = new HashMap<>();
        HttpUtls.getInstance(mFragment).post("https://app1.tvstation.example/frontAPI/achieveCommonQuestionList", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                NetBean<List<QuestionBean>> netBean = gson.fromJson(response,new TypeToken<NetBean<List<QuestionBean>>>(){}.getType());
                if (netBean!=null){

                    QuestionBean bean = new QuestionBean();
                    bean.setDisplayType(11);
                    dataList.add(bean);

                    List<QuestionBean> data = netBean.getInfo();
                    dataList.addAll(data);
                    rec.notifyDataChange();
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });
    }

    /**
     * Bound by the view binding to the send button.
     */
    public void onViewClicked() {
        startActivity(new Intent(mActivity, BrokePoliticActivity.class));
    }
}
