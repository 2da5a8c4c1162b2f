/*
 * Hosts the channel editor, where the user reorders channels and moves them between a visible grid
 * and a hidden grid, then saves the result to the server. initData takes the first two groups of
 * mData as one visible and one hidden group, and binds a drag-sortable grid to each. The title
 * button drives a small mode switch. It reads "编辑" at first, and the first tap turns on dragging
 * and icons and sets it to "确定". A drop after a drag also sets it to "确定". While it reads "确定",
 * taps move items between the grids, and a tap on the button posts both groups through loadData.
 */
package com.bradetro.bCheng.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.bradetro.bCheng.MyApplication;
import com.bradetro.bCheng.R;
import com.bradetro.bCheng.bean.NetBean;
import com.bradetro.bCheng.bean.NewsType;
import com.bradetro.bCheng.bean.NewsTypeBean;
import com.bradetro.bCheng.utils.CommontStyleUtils;
import com.bradetro.bCheng.utils.DeviceIdUtils;
import com.bradetro.bCheng.utils.HttpUtls;
import com.bradetro.bCheng.views.DragSortAdapter;
import com.bradetro.bCheng.views.DragSortGridView;
import com.bradetro.bCheng.views.TextImageView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import butterknife.BindView;
import okhttp3.Call;

/**
 * The type argument makes mData, read in initData, a list of NewsType groups; each group carries a
 * list of NewsTypeBean channels.
 */
public class ColumnActivity extends BaseActivity<ArrayList<NewsType>> {
    @BindView(R.id.flow)
    DragSortGridView flow;
    @BindView(R.id.flow_hide)
    DragSortGridView flow_hide;
    @BindView(R.id.title_right)
    TextView title_right;
    @BindView(R.id.more)
    TextImageView more;
    @BindView(R.id.mine)
    TextImageView mine;

    private DragSortAdapter flowAdapter;
    private DragSortAdapter hideFlowAdapter;
    /**
     * Each of these lists holds at most one group here, and the grids and click handlers only
     * touch index 0; showItems.get(0) backs the draggable grid, hideItems.get(0) the hidden grid.
     */
    public ArrayList<NewsType> showItems;
    public ArrayList<NewsType> hideItems;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_column;
    }

    @Override
    protected void initData() {
        super.initData();
        initTop("栏目选择", "编辑");
        CommontStyleUtils.setColumnBackground(mine, more);
        showItems = new ArrayList<>();
        hideItems = new ArrayList<>();
        // Needs at least two groups: with null, zero or one group, both lists stay empty and
        // neither adapter gets data; groups past index 1 are ignored.
        if (mData!=null&&mData.size()>1){
            showItems.add(mData.get(0));
            hideItems.add(mData.get(1));
        }
        flow.setDragModel(1);
        flowAdapter = new DragSortAdapter(this);
        flow.setAdapter(flowAdapter);
        if (!showItems.isEmpty()){
            flowAdapter.setData(showItems.get(0));
        }
        // 固定顶部item数量
        flow.setNoPositionChangeItemCount(1);
        flow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps only move items in edit mode, which the button's "确定" text marks.
                if (title_right.getText().toString().equals("确定")) {
                    // The channel titled "推荐" stays put; any other tapped channel is appended to
                    // the end of the hidden group's list, removed from the visible one, and both
                    // adapters are refreshed with the same group objects.
                    if (!showItems.get(0).getList().get(position).getTitle().equals("推荐")) {
                        hideItems.get(0).getList().add(showItems.get(0).getList().get(position));
                        showItems.get(0).getList().remove(position);
                        flowAdapter.setData(showItems.get(0));
                        hideFlowAdapter.setData(hideItems.get(0));
                    }
                }
            }
        });
        flow_hide.setDragModel(1);
        hideFlowAdapter = new DragSortAdapter(this);
        if (!hideItems.isEmpty()){
            hideFlowAdapter.setData(hideItems.get(0));
        }
        flow_hide.setAdapter(hideFlowAdapter);
        flow_hide.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (title_right.getText().toString().equals("确定")) {
                    // Reverse move: the tapped hidden channel goes to the end of the visible list,
                    // with no title check.
                    showItems.get(0).getList().add(hideItems.get(0).getList().get(position));
                    hideItems.get(0).getList().remove(position);
                    flowAdapter.setData(showItems.get(0));
                    hideFlowAdapter.setData(hideItems.get(0));
                }
            }
        });
        // Delete/add icons stay hidden until the button switches to edit mode.
        flowAdapter.setIconVisbion(false);
        hideFlowAdapter.setIconVisbion(false);

        // 60000 here, against 500 set in edit mode, keeps the hidden grid from starting a drag
        // before editing begins.
        flow_hide.setDragLongPressTime(1000 * 60);//不支持长按的功能

        //设置监听器
        flow.setOnDragSelectListener(new DragSortGridView.OnDragSelectListener() {

            @Override
            public void onDragSelect(View view) {
            }

            // A finished drag puts the screen into the "确定" state, so the next tap on the button
            // saves the new order without a separate edit step.
            @Override
            public void onPutDown(View view) {
                title_right.setText("确定");
            }
        });
        title_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "编辑" means view mode: this tap shortens both grids' long-press time to 500 and
                // shows the icons; any tap while it reads "确定" saves through loadData.
                if (title_right.getText().toString().equals("编辑")) {
                    flow.setDragLongPressTime(500);
                    flow_hide.setDragLongPressTime(500);
                    flowAdapter.setIconVisbion(true);
                    hideFlowAdapter.setIconVisbion(true);
                    title_right.setText("确定");
                } else {
                    loadData();
                }

            }
        });
    }

    /**
     * Rebuilds the visible group from flowAdapter.getData(), so the dragged order is what gets
     * sent, and names it "推荐栏目"; the hidden group is sent as the click handlers left it.
     */
    private void loadData() {
        showItems.clear();
        ArrayList<NewsTypeBean> data = flowAdapter.getData();
        NewsType type = new NewsType();
        type.setList(data);
        type.setName("推荐栏目");
        showItems.add(type);

        Log.d("sss","ssss");

        HashMap<String,String> map= new HashMap<>();
        // String concatenation turns a null device id into the text "null" rather than failing.
        map.put("deviceUniqueCode", "" + DeviceIdUtils.getDeviceIds(mActivity));

        // Visible groups come first, then hidden ones; with one of each the payload is [visible,
        // hidden], serialised below as a JSON array under "channels".
        ArrayList<NewsType>  valueData=new ArrayList<>();

        for (int i=0;i<showItems.size();i++){
            valueData.add(showItems.get(i));
        }


        for (int j=0;j<hideItems.size();j++){
            valueData.add(hideItems.get(j));
        }

        map.put("channels", new Gson().toJson(valueData));

        HttpUtls.getInstance(ColumnActivity.this).post("https://app1.service.example/api/frontAPI/sortChannel", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                NetBean netBean = new Gson().fromJson(response, NetBean.class);
                int result = netBean.getResult();
                // Only a result of 200 counts as success; the same list that was sent goes back to
                // the caller as the "data" extra with result code 200, so the caller must compare
                // against 200 and not RESULT_OK.
                if (result == 200) {
                    MyApplication.show("修改成功");
                    Intent intent=new Intent();
                    intent.putExtra("data",valueData);
                    setResult(200,intent);
                    ColumnActivity.this.finish();
                } else {
                    // Other results show the server's message and leave the screen open in its
                    // current state, so the user can tap the button again to resend.
                    String message = netBean.getMessage();
                    MyApplication.show(message);
                }
            }

            @Override
            public void onFailure(Call call, Exception exception) {
                super.onFailure(call, exception);
                // On a network failure the exception message is shown and nothing is reset, so the
                // edits stay on screen.
                MyApplication.show(exception.getMessage());
            }
        });
    }

}
