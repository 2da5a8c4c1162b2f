/*
 * Lets the user reorder channels between a shown group and a hidden group, held in mData as two
 * NewsType entries (index 0 shown, index 1 hidden). Their lists are copied into showItems and
 * hideItems and displayed in two FlowLayouts. Tapping an item moves it to the end of the other
 * list, refreshes both adapters and writes both lists back into mData's groups. The title-bar
 * confirm action posts mData as JSON with the device id, and on success returns mData to the
 * caller with result code 200.
 */
package com.bradetro.bCheng.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetro.bCheng.MyApplication;
import com.bradetro.bCheng.R;
import com.bradetro.bCheng.bean.NetBean;
import com.bradetro.bCheng.bean.NewsType;
import com.bradetro.bCheng.bean.NewsTypeBean;
import com.bradetro.bCheng.utils.DeviceIdUtils;
import com.bradetro.bCheng.utils.HttpUtls;
import com.bradetro.bCheng.views.FlowLayout;
import com.bradetro.bCheng.views.adapter.FlowViewAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class NewsMenuHandleActivity extends BaseActivity<ArrayList<NewsType>> {

    FlowLayout flow;
    FlowLayout flowHide;
    public ArrayList<NewsTypeBean> showItems;
    public ArrayList<NewsTypeBean> hideItems;
    private FlowViewAdapter<NewsTypeBean> mFlowViewAdapter;
    private FlowViewAdapter<NewsTypeBean> hideAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_menu_handle;
    }

    @Override
    protected void initData() {
        super.initData();

        initTop("栏目选择","确定");

        showItems = new ArrayList<>();
        hideItems = new ArrayList<>();
        // A non-empty mData must hold at least two groups, because index 1 is read as the hidden
        // group.
        if(mData!=null&&mData.size()>0){
            showItems.addAll(mData.get(0).getList());
            hideItems.addAll(mData.get(1).getList());
        }

        mFlowViewAdapter = new FlowViewAdapter<NewsTypeBean>(showItems) {
            @Override
            public void handleItem(View inflate, int position) {
                NewsTypeBean itemBean = showItems.get(position);
                TextView name = (TextView) inflate.findViewById(R.id.name);
                name.setText(itemBean.getTitle());
                ImageView icon = (ImageView) inflate.findViewById(R.id.icon);
                icon.setImageResource(R.drawable.icon_delete);
                // The first shown channel gets no delete icon and is not selected, and onItemClick
                // ignores index 0, so it can never be hidden. Moved items go to the end, so that
                // channel stays at position 0.
                if (position == 0) {
                    icon.setVisibility(View.GONE);
                    name.setSelected(false);
                } else {
                    name.setSelected(true);
                }
            }

            @Override
            public void onItemClick(int index) {
                if (index != 0) {
                    showHide(index, true);
                }
            }

            @Override
            public int getItemLayout() {
                return R.layout.show_menu_item;
            }
        };

        flow.setAdapter(mFlowViewAdapter);

        hideAdapter = new FlowViewAdapter<NewsTypeBean>(hideItems) {
            @Override
            public void handleItem(View inflate, int position) {
                NewsTypeBean itemBean = hideItems.get(position);
                TextView name = (TextView) inflate.findViewById(R.id.name);
                name.setText(itemBean.getTitle());
                ImageView icon = (ImageView) inflate.findViewById(R.id.icon);
                icon.setImageResource(R.drawable.icon_add_column);
                name.setSelected(true);
            }

            @Override
            public void onItemClick(int index) {
                // Any hidden channel can be restored; it is appended after the last shown one.
                showHide(index, false);
            }

            @Override
            public int getItemLayout() {
                return R.layout.show_menu_item;
            }
        };
        flowHide.setAdapter(hideAdapter);
    }

    /**
     * show true moves showItems[index] to the end of hideItems, and false moves the other way. For
     * example, show [A,B,C] with showHide(1, true) gives show [A,C] and B appended to the hidden
     * list.
     */
    private void showHide(int index, boolean show) {
        if (show) {
            // The item is read and appended before it is removed, so the index still points at it.
            hideItems.add(showItems.get(index));
            showItems.remove(index);
        } else {
            showItems.add(hideItems.get(index));
            hideItems.remove(index);
        }
        mFlowViewAdapter.notifyChange();
        hideAdapter.notifyChange();

        // The lists are copied back so that mData, which is both posted and returned as the
        // result, matches the on-screen order after every move.
        List<NewsTypeBean> list1 = mData.get(0).getList();
        list1.clear();
        list1.addAll(showItems);

        List<NewsTypeBean> list2 = mData.get(1).getList();
        list2.clear();
        list2.addAll(hideItems);
    }

    @Override
    public void onBackPressed() {
        // Finishes without setResult, so the caller receives Android's default canceled result and
        // no "data" extra.
        finish();
    }


    /**
     * Bound to the title-bar right view by the generated binding; it sends both groups together as
     * the "channels" JSON.
     */
    public void onViewClicked() {
        HashMap<String, String> params = new HashMap<>();
        params.put("deviceUniqueCode", DeviceIdUtils.getDeviceIds(mActivity) + "");
        String list = new Gson().toJson(mData);
        params.put("channels", list + "");

        HttpUtls instance = HttpUtls.getInstance(NewsMenuHandleActivity.this);
        String url = "https://app.example/bingcheng/frontAPI/sortChannel";
        instance.post(url, params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String t) {
                super.onResponse(call, t);
                NetBean netBean = new Gson().fromJson(t, NetBean.class);
                // Only a result of 200 counts as success; then mData goes back under the "data"
                // extra with result code 200 and the screen closes.
                if (netBean.getResult() == 200){
                    MyApplication.show("修改成功");
                    Intent data = new Intent();
                    data.putExtra("data",mData);
                    setResult(200,data);
                    finish();
                }else{
                    MyApplication.show(netBean.getMessage());
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // On failure the screen stays open and shows the exception message.
                MyApplication.show(e.getMessage());
            }
        });
    }
}
