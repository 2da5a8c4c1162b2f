/*
 * Shows a paged, pull-to-refresh list of community items whose category is the integer mData
 * passed to the activity (1 to 4). initData sets the title for the category, builds the adapter
 * over dataList, wires the refresh and load-more listener, then starts a refresh. refresh resets
 * curPager and clears dataList before calling loadData, while upload calls loadData directly so
 * paging continues. loadData posts the user, community, page and type, tags each returned item
 * with a view type chosen by category, appends it, and advances curPager only when the page was
 * non-empty.
 */
package com.bradetro.bCheng.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.adapter.NearbyAdapter;
import com.bradetro.bCheng.adapter.fresh.RecyclerWrapView;
import com.bradetro.bCheng.adapter.fresh.RefreshLoadListener;
import com.bradetro.bCheng.bean.ForumMenuItem;
import com.bradetro.bCheng.bean.NetBean;
import com.bradetro.bCheng.bean.NewsBean;
import com.bradetro.bCheng.manager.UserManager;
import com.bradetro.bCheng.utils.HttpUtls;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

//身边事
public class NearbyActivitiesActivity extends BaseActivity<Integer>
{
    //1 身边事 2 社区通知  3 社区活动  4.站内信
    ImageView titleLeft;
    TextView titleName;
    ConstraintLayout title;
    RecyclerWrapView rec;
    /**
     * Backing list shared with NearbyAdapter; refresh clears it, and loadData appends to it before
     * notifying the view.
     */
    public ArrayList<NewsBean> dataList;
    /**
     * Optional menu item read from the "extra" intent key; when null, loadData falls back to
     * communityId "1".
     */
    public ForumMenuItem extra;

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_nearby_activities;
    }


    @Override
    protected void initData()
    {
        super.initData();
        // Only values 1 to 4 set a title; any other value leaves the title unset and is still sent
        // unchanged as the request type.
        if (mData == 1)
        {
            initTop("身边事");
        }
        else if (mData == 2)
        {
            initTop("社区通知");
        }
        else if (mData == 3)
        {
            initTop("社区活动");
        } else if (mData==4)
        {
            // Category 4 is rewritten to 1 after its title is chosen, so its request uses type 1
            // and its items get category 1's view-type mapping.
            mData=1;
            initTop(getString(R.string.notification_news));
        }

        // Read before startFresh so that the first loadData already sees the community id.
        extra = (ForumMenuItem) getIntent().getSerializableExtra("extra");

        rec.setLayoutManager(new LinearLayoutManager(mActivity));
        dataList = new ArrayList<>();
        // The adapter gets the same list instance, so later add and clear calls followed by
        // notifyDataChange reach the screen without re-setting the adapter.
        rec.setAdapter(new NearbyAdapter(dataList, new BaseRecAdapter.AdapterListener<NewsBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<NewsBean> baseHolder, int position) {
                // position indexes dataList directly, which holds because adapter and activity
                // share that list.
                mActivity.startActivityWithData(dataList.get(position), WebActivity.class);
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<NewsBean> baseHolder, int position) {

            }
        }));
        rec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void upload() {
                loadData();
            }


            @Override
            public void refresh() {
                // Order matters: the page resets and the list empties before the request,
                // otherwise refreshed items would be appended after the old ones.
                curPager = 0;
                dataList.clear();
                loadData();
            }
        });
        // Starts the first load only now, after the adapter, listener and extra are all in place.
        rec.startFresh();
    }




    private void loadData()
    {
        HashMap<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        // The community id comes from the intent item if present, else the literal "1".
        if (extra!=null)
        {
            params.put("communityId", extra.getCommunityId() + "");
        } else {
            params.put("communityId", "1");
        }

        params.put("page", getLoadpager() + "");
        // Sends mData after the 4-to-1 rewrite, so category 4 asks the server for type 1.
        params.put("type", "" + String.valueOf(mData));

        HttpUtls instance = HttpUtls.getInstance(mActivity);
        String url = "https://app.example/bingcheng/frontAPI/achievemoreCommunityNewsList";
        instance.post(url, params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String t) {
                super.onResponse(call, t);

                NetBean<List<NewsBean>> netBean = new Gson().fromJson(t, new TypeToken<NetBean<List<NewsBean>>>() {
                }.getType());

                if (netBean != null) {
                    List<NewsBean> list = netBean.getInfo();
                    for (int i = 0; i < list.size(); i++) {
                        NewsBean newsBean = list.get(i);
                       // Maps category to view type: category 1 gives 2 when displayType is 2 and
                       // 18 otherwise, category 2 gives 7, and category 3 gives 8. For example, a
                       // category 1 item with displayType 3 becomes type 18. Other categories keep
                       // the type from the server.
                       if (mData==1)
                       {
                           if (newsBean.getDisplayType()==2)
                           {
                               newsBean.setType(2);
                           } else {
                               newsBean.setType(18);
                           }
                       } else if (mData==2)
                       {
                           newsBean.setType(7);
                       } else if (mData==3)
                        {
                            newsBean.setType(8);
                        }

                        dataList.add(newsBean);
                    }
                    // Redraws when the page brought items, or when it is the first page so an
                    // empty refresh still shows the cleared list.
                    if(!list.isEmpty() || curPager == 0){
                        rec.notifyDataChange();
                    }
                    rec.stopRefresh(curPager, false);
                    // curPager advances only on a non-empty page, so the next load-more asks for
                    // the same page again.
                    if (!list.isEmpty())
                        curPager++;
                }

            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // A failed request only ends the refresh indicator; curPager and dataList stay as
                // they were.
                rec.stopRefresh(curPager, false);
            }

        });
    }
}
