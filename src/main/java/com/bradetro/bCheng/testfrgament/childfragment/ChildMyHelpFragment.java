/*
 * Shows a paged list of HelpBean rows fetched by POST through HttpUtls, with pull-to-refresh and
 * load-more from RecyclerWrapView both routed to loadNews. Each request sends the page, fixed type
 * and state values and the current user's id, and the Gson-parsed NetBean info list is appended to
 * mDatas. mDatas and the inherited curPager are shared: refresh resets both first, and only a
 * non-empty reply advances curPager. Tapping a row opens HelpDetaiActivity with its bean.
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

public class ChildMyHelpFragment extends BaseFragment {
    private CommunityListAdapter mAdapter;
    /**
     * Created once in initData and never reassigned; it is given to the adapter, indexed by the
     * click handler and appended to by loadNews.
     */
    private ArrayList<HelpBean> mDatas;

    @BindView(R.id.rec)
    RecyclerWrapView rec;

    @Override
    protected void initData() {
        mDatas=new ArrayList<>();
        mAdapter=new CommunityListAdapter(mDatas,new AdapterListenerImp<HelpBean>(){
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<HelpBean> holder, int position) {
                HelpBean bean=mDatas.get(position);
                mActivity.startActivityWithData(bean, HelpDetaiActivity.class);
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
                // Resetting before the request makes the reply count as page 0, so old rows are
                // not duplicated and the first-item marking applies again.
                curPager=0;
                mDatas.clear();
                loadNews();
            }
        });
        rec.startFresh();
    }

    private void loadNews() {
        HashMap<String ,String > params=new HashMap<>();
        params.put("page",getLoadpager());
        params.put("type","2");
        params.put("state","2");
        params.put("appuserId",UserManager.getUserId()+"");
        HttpUtls.getInstance(mActivity).post("https://app.example/bingcheng/frontAPI/achieveCommunityHelpList", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String string) {
                super.onResponse(call, string);
                NetBean<List<HelpBean>> netBean = new Gson().fromJson(string, new TypeToken<NetBean<List<HelpBean>>>(){}.getType());
                if(netBean!=null){
                    List<HelpBean> neds = netBean.getInfo();
                    if(neds==null){
                        neds=new ArrayList<>();
                    }
                    // Example: a refresh returning 3 items sets item 0 to display type 1, appends
                    // all 3, notifies, calls stopRefresh(0,false) and moves curPager to 1; an
                    // empty reply adds nothing and keeps curPager.
                    if(curPager==0){
                        if(!neds.isEmpty()){
                            neds.get(0).setDisplayType(1);
                        }
                    }
                    mDatas.addAll(neds);
                    // The view binding's unbind nulls rec, so this skips the view for replies that
                    // arrive after it; mDatas has already been updated by then.
                    if(rec!=null){
                        if(!neds.isEmpty()){
                            rec.notifyDataChange();
                        }
                        rec.stopRefresh(curPager,false);
                        if(!neds.isEmpty()){
                            curPager++;
                        }
                    }
                }
            }
            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                if (rec != null) {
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
