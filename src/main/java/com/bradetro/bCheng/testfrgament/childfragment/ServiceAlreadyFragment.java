/*
 * Shows a pull-to-refresh, load-more list of help entries posted to the community help-list
 * endpoint with type "1", state "1" and the current user's id. initData sets up mDatas, the
 * adapter and the layout manager, routes refresh and load-more into loadNews, and then starts a
 * refresh on the view. A refresh first sets curPager to 0 and clears mDatas, while load-more keeps
 * the rows already shown. Each response appends its page, stops the indicator with the page
 * requested, and advances curPager only when items arrived. Tapping a row opens HelpDetaiActivity
 * for it.
 */
package com.bradetro.bCheng.testfrgament.childfragment;

import android.support.v7.widget.LinearLayoutManager;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.HelpDetaiActivity;
import com.bradetro.bCheng.activity.rec.AdapterListenerImp;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.adapter.CommunityListAdapter;
import com.bradetro.bCheng.adapter.fresh.RecyclerWrapView;
import com.bradetro.bCheng.adapter.fresh.RefreshLoadListener;
import com.bradetro.bCheng.bean.HelpBean;
import com.bradetro.bCheng.bean.NetBean;
import com.bradetro.bCheng.fragment.BaseFragment;
import com.bradetro.bCheng.manager.UserManager;
import com.bradetro.bCheng.utils.HttpUtls;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import okhttp3.Call;

public class ServiceAlreadyFragment extends BaseFragment {
    @BindView(R.id.rec)
    RecyclerWrapView rec;
    private CommunityListAdapter mAdapter;
    /**
     * The adapter shows this list; refresh clears it and each response adds to it.
     */
    private ArrayList<HelpBean> mDatas;

    @Override
    protected void initData() {
        mDatas = new ArrayList<>();
        mAdapter = new CommunityListAdapter(mDatas, new AdapterListenerImp<HelpBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<HelpBean> holder, int pos) {
                // pos is a position in mDatas, the list the adapter was constructed with.
                HelpBean info = mDatas.get(pos);
                mActivity.startActivityWithData(info, HelpDetaiActivity.class);
            }
        });
        rec.setLayoutManager(new LinearLayoutManager(mActivity));
        rec.setAdapter(mAdapter);

        rec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void upload() {
                loadNews();
            }

            @Override
            public void refresh() {
                // The counter is reset before the list is emptied, so the reload begins with the
                // first page instead of appending to stale rows.
                curPager = 0;
                mDatas.clear();
                loadNews();
            }
        });
        rec.startFresh();
    }

    private void loadNews() {
        HashMap<String, String> param = new HashMap<>();
        param.put("page", getLoadpager());
        param.put("type", "1");
        // The state value "1" is the only parameter that differs from the request ServiceFragment
        // sends.
        param.put("state", "1");
        param.put("appuserId",UserManager.getUserId()+"");
        HttpUtls.getInstance(mActivity).post("https://api.example/bingcheng/frontAPI/achieveCommunityHelpList", param, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String result) {
                super.onResponse(call, result);
                NetBean<List<HelpBean>> netBean = new Gson().fromJson(result, new TypeToken<NetBean<List<HelpBean>>>() {
                }.getType());
                if (netBean != null) {
                    List<HelpBean> list = netBean.getInfo();
                    // Display type 1 is set on the first item of the first page only.
                    if (curPager == 0 && !list.isEmpty()) {
                        list.get(0).setDisplayType(1);
                    }
                    mDatas.addAll(list);
                    // The binding's unbind sets rec to null, so a late response updates only
                    // mDatas.
                    if (rec != null) {
                        if (!list.isEmpty()) {
                            rec.notifyDataChange();
                        }
                        // The pre-increment page number is passed: loading page 2 with items
                        // reports 2 and then sets curPager to 3. With no items, curPager stays at
                        // 2 and the next load-more asks for page 2 again.
                        rec.stopRefresh(curPager, false);
                        if (!list.isEmpty()) {
                            curPager++;
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);//异常
                if (rec != null) {
                    // curPager is kept on failure, so the same page is requested on retry.
                    rec.stopRefresh(curPager, false);
                }
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.rec_layout;
    }
}
