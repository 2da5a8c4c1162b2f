/*
 * Shows the item's description and price. When pay is tapped and UserManager reports a logged-in
 * user, it posts the user id and the file id to the order endpoint. A 200 result with order info
 * opens PayActivity with that Order and closes this screen. Any other result shows the server's
 * message, and a failure shows the exception message.
 */
package com.bradetro.bCheng.activity;

import android.view.View;
import android.widget.TextView;

import com.bradetro.bCheng.MyApplication;
import com.bradetro.bCheng.R;
import com.bradetro.bCheng.bean.MediaBean;
import com.bradetro.bCheng.bean.NetBean;
import com.bradetro.bCheng.bean.Order;
import com.bradetro.bCheng.manager.UserManager;
import com.bradetro.bCheng.utils.HttpUtls;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import okhttp3.Call;

/**
 * Orders a priced document (data = MediaBean): the server creates the order and PayActivity pays
 * it. The document unlocks only when the server holds the order as paid.
 */
public class OrderGenerateActivity extends BaseActivity<MediaBean> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_generate;
    }

    @Override
    protected void initData() {
        super.initData();
        initTop("生成订单");
        ((TextView) findViewById(R.id.name)).setText(mData.getDesc());
        ((TextView) findViewById(R.id.total_price)).setText(String.format("订单总额:%s元", mData.getPrice()));
        findViewById(R.id.pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When isLoginOr2login returns false, no request is sent.
                if (UserManager.isLoginOr2login()) order();
            }
        });
    }

    private void order() {
        HashMap<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        // The file id is converted to a string because the params map holds only strings.
        params.put("fileId", mData.getFileId() + "");
        HttpUtls.getInstance(mActivity).post("https://api.backend.example/app/frontAPI/getFileOrderInfo", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String json) {
                super.onResponse(call, json);
                NetBean<Order> bean = new Gson().fromJson(json, new TypeToken<NetBean<Order>>() {
                }.getType());
                // Both the 200 code and non-null info are required, so a 200 without an order
                // still falls to the else branch and shows the message.
                if (bean.getResult() == 200 && bean.getInfo() != null) {
                    startActivityWithData(bean.getInfo(), PayActivity.class);
                    // finish follows startActivity, so pressing back on the pay screen skips this
                    // one.
                    finish();
                } else {
                    MyApplication.show(bean.getMessage());
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // The screen stays open after a failure, so the user can tap pay again.
                MyApplication.show(e.getMessage());
            }
        });
    }
}
