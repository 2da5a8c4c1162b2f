/*
 * Shows the order number, the total, and the VIP package description when the goods are a
 * VipPackageBean. On tap it hands the order number and the money sum to PayService.pay.
 */
package com.bradetro.bCheng.activity;

import android.view.View;
import android.widget.TextView;

import com.bradetro.bCheng.MyApplication;
import com.bradetro.bCheng.R;
import com.bradetro.bCheng.bean.Order;
import com.bradetro.bCheng.bean.VipPackageBean;

import payment.PayService;

/**
 * Pays an order (data = Order). The payment goes through the payment provider's service; the
 * order's state is only ever changed by the server, so an unpaid answer leaves it unpaid.
 */
public class PayActivity extends BaseActivity<Order> {

    private TextView mPay;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initData() {
        super.initData();
        initTop("支付订单");
        ((TextView) findViewById(R.id.order_number)).setText(String.format("订单号:%s", mData.getOrderNumber()));
        Object goods = mData.getGoodsInfo();
        // Goods of any other type leave the name field as the layout sets it.
        if (goods instanceof VipPackageBean) {
            ((TextView) findViewById(R.id.name)).setText(((VipPackageBean) goods).getDescription());
        }
        ((TextView) findViewById(R.id.total_price)).setText(String.format("订单总额:%s元", mData.getMoneySum()));
        mPay = findViewById(R.id.pay);
        mPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is disabled while a payment runs, so a second tap cannot start
                // another one. It is re-enabled in the callback whatever the outcome.
                mPay.setEnabled(false);
                PayService.pay(mActivity, mData.getOrderNumber(), mData.getMoneySum(), new PayService.PayCallback() {
                    @Override
                    public void onResult(boolean paid) {
                        mPay.setEnabled(true);
                        // A true result closes the screen; false keeps it open with the button
                        // usable for a retry.
                        if (paid) {
                            MyApplication.show("支付成功");
                            finish();
                        } else {
                            MyApplication.show("支付未完成，订单未支付");
                        }
                    }
                });
            }
        });
    }
}
