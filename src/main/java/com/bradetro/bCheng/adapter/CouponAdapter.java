/*
 * Shows Coupon entries in coupon_item rows; one holder type caches the price, condition and date
 * views and formats them on each bind.
 */
package com.bradetro.bCheng.adapter;

import android.view.View;
import android.widget.TextView;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.bean.Coupon;

import java.util.List;

/**
 * The user's coupons: amount, condition, expiry, and whether it can still be used (state 0).
 */
public class CouponAdapter extends BaseRecAdapter<Coupon> {

    public CouponAdapter(List<Coupon> list, AdapterListener<Coupon> listener) {
        super(list, listener);
    }

    @Override
    protected BaseHolder<Coupon> onCreatViewHolder(View view, int type) {
        return new ViewHolder(view);
    }

    @Override
    protected int getLayoutByType(int viewType) {
        return R.layout.coupon_item;
    }

    @Override
    protected int getItemViewType(int position, Coupon coupon) {
        return 0;
    }

    class ViewHolder extends BaseHolder<Coupon> {
        TextView mPrice;
        TextView mCondition;
        TextView mDate;

        ViewHolder(View itemView) {
            super(itemView);
            mPrice = itemView.findViewById(R.id.price);
            mCondition = itemView.findViewById(R.id.condition);
            mDate = itemView.findViewById(R.id.date);
        }

        @Override
        protected void onBind(int pos, Coupon data) {
            // The raw value follows a yuan sign, e.g. 10 becomes "￥10".
            mPrice.setText(String.format("￥%s", data.getCoupon()));
            // Reads as "spend at least N yuan", e.g. 100 gives "满100元可用".
            mCondition.setText(String.format("满%s元可用", data.getUseCondition()));
            // Any state other than 0 shows the expired text instead of the expiry date.
            mDate.setText(data.getState() == 0 ? "有效期至" + data.getDeathDate() : "已失效");
            // Set on every bind, so a recycled row never keeps the previous coupon's enabled
            // state.
            itemView.setEnabled(data.getState() == 0);
        }
    }
}
