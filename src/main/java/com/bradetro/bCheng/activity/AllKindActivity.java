/*
 * Shows a three-level community menu in three lists: a left list of groups, a middle list of the
 * selected group's entries, and a right list of the selected entry's items. The menu is fetched
 * once at startup, and the first group and its first entry are preselected. A click on the left or
 * middle list replaces the contents of the lists to its right. A click on a right-hand item opens
 * ForumItemActivity with that item when the intent passed type 1; otherwise it posts a binding
 * request and, on success, returns the item with result code 200 and finishes.
 */
package com.bradetro.bCheng.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bradetro.bCheng.MyApplication;
import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.adapter.ForumTypeItemAdapter;
import com.bradetro.bCheng.adapter.ForumTypedapter;
import com.bradetro.bCheng.adapter.ForumTypedapter1;
import com.bradetro.bCheng.bean.ForumMenuBean;
import com.bradetro.bCheng.bean.ForumMenuItem;
import com.bradetro.bCheng.bean.ForumMenuItem1;
import com.bradetro.bCheng.bean.NetBean;
import com.bradetro.bCheng.manager.UserManager;
import com.bradetro.bCheng.utils.HttpUtls;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class AllKindActivity extends BaseActivity<ForumMenuItem> {
    /**
     * These views are assigned by AllKindActivity_ViewBinding.
     */
    RecyclerView left;
    RecyclerView right;
    RecyclerView center;
    TextView currentSelect;

    public ForumTypedapter leftAdapter;
    public ForumTypedapter1 centerAdapter;
    private ForumTypeItemAdapter rightAdapter;
    /**
     * Backing lists that the click handlers and loadTop clear and refill in place before calling
     * notifyDataSetChanged on the matching adapter; they are never reassigned after initData.
     */
    public ArrayList<ForumMenuBean> leftArr;
    private ArrayList<ForumMenuItem1> centerArr;
    private ArrayList<ForumMenuItem> rightArr;

    /**
     * 1 makes a right-hand click open the item; any other value, including the default 0 when the
     * extra is absent, binds the user to the item's community instead.
     */
    public int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_kind;
    }

    @Override
    protected void initData() {
        super.initData();
        type = getIntent().getIntExtra("type", 0);
        initTop(getResources().getString(R.string.choose_nearby));

        // When a current item is already set, its name is shown as the current selection.
        if (mData != null) {
            currentSelect.setText(mData.getName());
        }


        LinearLayoutManager leftManager = new LinearLayoutManager(mActivity);
        left.setLayoutManager(leftManager);
        leftArr = new ArrayList<>();
        // Selecting a group clears every flag on the left and on the middle entries still shown,
        // then marks the clicked group and its first entry. It then refills the middle list with
        // the group's entries and the right list with that first entry's items. Every group is
        // expected to hold at least one entry, since get(0) is read directly.
        leftAdapter = new ForumTypedapter(leftArr, new BaseRecAdapter.AdapterListener<ForumMenuBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<ForumMenuBean> holder, int position) {
                ForumMenuBean bean = leftArr.get(position);
                for (int i = 0; i < leftArr.size(); i++) {
                    leftArr.get(i).setSelect(false);
                }

                // The old middle entries must be reset before centerArr is cleared below, because
                // afterwards they are no longer reachable from here.
                for (int i = 0; i < centerArr.size(); i++) {
                    centerArr.get(i).setSelect(false);
                }

                bean.getList().get(0).setSelect(true);
                bean.setSelect(true);
                leftAdapter.notifyDataSetChanged();

                centerArr.clear();
                centerArr.addAll(bean.getList());
                centerAdapter.notifyDataSetChanged();

                rightArr.clear();
                rightArr.addAll(bean.getList().get(0).getList());
                rightAdapter.notifyDataSetChanged();

            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<ForumMenuBean> holder, int position) {

            }

        });
        left.setAdapter(leftAdapter);

        LinearLayoutManager centerManager = new LinearLayoutManager(mActivity);
        center.setLayoutManager(centerManager);
        centerArr = new ArrayList<>();
        // Selecting an entry resets only the middle flags, keeps the left selection, and replaces
        // the right list with the clicked entry's items.
        centerAdapter = new ForumTypedapter1(centerArr, new BaseRecAdapter.AdapterListener<ForumMenuItem1>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<ForumMenuItem1> holder, int position) {

                ForumMenuItem1 bean = centerArr.get(position);
                for (int i = 0; i < centerArr.size(); i++) {
                    centerArr.get(i).setSelect(false);
                }
                bean.setSelect(true);
                centerAdapter.notifyDataSetChanged();
                rightArr.clear();
                rightArr.addAll(bean.getList());
                rightAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<ForumMenuItem1> holder, int position) {

            }

        });
        center.setAdapter(centerAdapter);

        LinearLayoutManager rightManager = new LinearLayoutManager(mActivity);
        right.setLayoutManager(rightManager);
        rightArr = new ArrayList<>();
        rightAdapter = new ForumTypeItemAdapter(rightArr, new BaseRecAdapter.AdapterListener<ForumMenuItem>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<ForumMenuItem> holder, int position) {
                ForumMenuItem bean = rightArr.get(position);
                if (type == 1) {
                    Intent intent = new Intent(mActivity, ForumItemActivity.class);
                    // The item travels as an intent extra, so ForumMenuItem must be Serializable
                    // or Parcelable for this call to compile.
                    intent.putExtra("data", bean);
                    startActivity(intent);
                } else {
                    select(bean);
                }
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<ForumMenuItem> holder, int position) {

            }

        });
        right.setAdapter(rightAdapter);
        // Called only after all three lists and adapters exist, because its response callback
        // fills and refreshes all of them.
        loadTop();

    }

    /**
     * Posts the current user id and the item's community id. Only a parsed response with result
     * 200 sets the result (code 200, the item under "data") and finishes. Any other result or a
     * failure leaves the screen open, and this class shows no message for it.
     */
    private void select(ForumMenuItem bean) {
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        map.put("communityId", "" + bean.getCommunityId());

        HttpUtls.getInstance(mActivity).post("https://app1.service.example/app/frontAPI/boundCommunity", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String res) {
                super.onResponse(call, res);
                Gson gson = new Gson();
                NetBean data = gson.fromJson(res, NetBean.class);
                if (data != null && data.getResult() == 200) {
                    Intent intent = new Intent();
                    intent.putExtra("data", bean);
                    setResult(200, intent);
                    finish();
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });

    }

    /**
     * Requests the whole menu with an empty parameter map. On result 200 the left list is
     * replaced, while the middle and right lists are only appended to, so this expects them empty
     * as they are on its single call from initData. A non-200 response shows the server's message;
     * a failure shows the exception message.
     */
    private void loadTop() {
        HashMap<String, String> map = new HashMap<>();
        HttpUtls.getInstance(mActivity).post("https://app1.service.example/app/frontAPI/achieveCommunityList", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String res) {
                super.onResponse(call, res);
                Gson gson = new Gson();
                NetBean<List<ForumMenuBean>> data = gson.fromJson(res, new TypeToken<NetBean<List<ForumMenuBean>>>() {
                }.getType());
                if (data != null && data.getResult() == 200) {
                    leftArr.clear();
                    leftArr.addAll(data.getInfo());
                    // An empty menu skips the preselection and just refreshes the three adapters.
                    // Otherwise the first group and its first entry are marked, and that entry's
                    // items fill the right list.
                    if (leftArr.size() > 0) {
                        ForumMenuBean bean1 = leftArr.get(0);
                        bean1.setSelect(true);
                        centerArr.addAll(bean1.getList());
                        bean1.getList().get(0).setSelect(true);
                        rightArr.addAll(centerArr.get(0).getList());

                    }
                    leftAdapter.notifyDataSetChanged();
                    centerAdapter.notifyDataSetChanged();
                    rightAdapter.notifyDataSetChanged();
                } else if (data != null) {
                   MyApplication.show(data.getMessage());
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
               MyApplication.show(e.getMessage());
            }
        });
    }


}
