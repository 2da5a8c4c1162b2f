/*
 * Shows orders in a RecyclerView, one order_item row per Order, and turns each row's two buttons
 * into order actions chosen by the order flag. With flag 0, delete cancels the order and go opens
 * PayActivity with it. With any other flag, delete removes the order and go opens VipActivity.
 * Cancel and delete post the user id and order number through HttpUtls. Only when a response
 * arrives do they update mDataList and notify refreshWrapAdapter, so the row then changes or
 * disappears.
 */
package com.bradetro.bCheng.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.BaseActivity;
import com.bradetro.bCheng.activity.PayActivity;
import com.bradetro.bCheng.activity.VipActivity;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.bean.Order;
import com.bradetro.bCheng.bean.VipPackageBean;
import com.bradetro.bCheng.manager.UserManager;
import com.bradetro.bCheng.utils.HttpUtls;
import com.bradetro.bCheng.views.TagView;
import com.bradetro.bCheng.views.TextImageView;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class OrderAdapter extends BaseRecAdapter<Order> {

    public OrderAdapter(List<Order> list, AdapterListener<Order> adapterListener) {
        super(list, adapterListener);
    }

    @Override
    protected BaseHolder<Order> onCreatViewHolder(View itemView, int type) {
        return new ViewHolder(itemView);
    }

    @Override
    protected int getItemViewType(int position, Order Order) {
        return Order.getOrderFlag();
    }

    @Override
    protected int getLayoutByType(int type) {
        return R.layout.order_item;
    }

    class ViewHolder extends BaseHolder<Order> {
        ImageView mIcon;
        TextView mName;
        TextView mDate;
        TextView mSinglePrice;
        View mLine;
        TextView mOrderNumber;
        TextView mTotalPrice;
        TextImageView mMore;
        TextView mDelete;
        TextView mGo;
        TagView mTag;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        protected void onBind(int position, Order data) {
            // With order number A1 this reads 订单号:A1. The total line formats getMoneySum the same
            // way, with a 元 suffix.
            mOrderNumber.setText(String.format("订单号:%s", data.getOrderNumber()));
            mTotalPrice.setText(String.format("订单总额:%s元", data.getMoneySum()));
            mDate.setText(data.getPayTime());
            // Flags other than 0, 1 and 2 match no case, so the tag and the button texts keep
            // whatever they last held.
            switch (data.getOrderFlag()) {
                case 0:
                    mTag.setBgColor(R.color.orange);
                    mTag.setText("待支付");
                    mDelete.setText(mContext.getString(R.string.cancel_order));
                    mGo.setText(mContext.getString(R.string.go_pay));
                    break;
                case 1:
                    mTag.setBgColor(R.color.vip_dark);
                    mTag.setText("已完成");
                    mDelete.setText(mContext.getString(R.string.delete_order));
                    mGo.setText(mContext.getString(R.string.go_check));
                    break;
                case 2:
                    mTag.setBgColor(R.color.bg_dark);
                    mTag.setText("已取消");
                    mDelete.setText(mContext.getString(R.string.delete_order));
                    mGo.setText(mContext.getString(R.string.go_check));
                    break;
            }
            mDate.setText(data.getDatetime());
            // getGoodsInfo must hold a VipPackageBean here, or the cast throws ClassCastException
            // during binding.
            final VipPackageBean vipPackageBean = (VipPackageBean) data.getGoodsInfo();
            mName.setText(vipPackageBean.getDescription());
            mSinglePrice.setText(String.format("￥%s", String.valueOf(vipPackageBean.getPrice())));
        }

        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.delete:
                    // Both buttons read the flag at click time. After cancel sets it to 2, the
                    // same buttons delete the order and open VipActivity instead.
                    if(mData.getOrderFlag()==0){
                        cancel();
                    }else{
                        delete(mData);
                    }
                    break;
                case R.id.go:
                    if(mData.getOrderFlag()==0){
                        pay();
                    }else{
                        go(mData);
                    }

                    break;
            }
        }

        /**
         * mContext must be a BaseActivity, or the cast throws.
         */
        private void pay() {
            ((BaseActivity)(mContext)).startActivityWithData(mData, PayActivity.class);
        }

        private void cancel() {
            // The order is captured now so that the response updates this order even if the holder
            // has since been bound to another one.
            final Order order = mData;
            HashMap<String, String> params = new HashMap<>();
            params.put("appuserId", UserManager.getUserId());
            params.put("orderNumber", order.getOrderNumber());
            HttpUtls.getInstance(mContext).post("https://app.example/service/frontAPI/cancelOrder", params, new HttpUtls.RealCallback() {
                @Override
                public void onResponse(Call call, String response) {
                    super.onResponse(call, response);
                    // Flag 2 is the cancelled state shown by onBind, and notifyItemChanged makes
                    // the row rebind with the new tag and button texts. When the order is no
                    // longer in mDataList, indexOf gives -1 and no row is notified.
                    order.setOrderFlag(2);
                    int index = mDataList.indexOf(order);
                    if (index >= 0) {
                        refreshWrapAdapter.notifyItemChanged(index);
                    }
                }

                @Override
                public void onFailure(Call call, Exception e) {
                    // On failure the order and the list stay as they were; only the base callback
                    // runs.
                    super.onFailure(call, e);
                }
            });
        }

        /**
         * On response the order leaves the backing list before removal is notified at the order's
         * own position, keeping list and adapter in step.
         */
        private void delete(final Order data) {
            HashMap<String, String> params = new HashMap<>();
            params.put("appuserId", UserManager.getUserId());
            params.put("orderNumber", data.getOrderNumber());
            HttpUtls.getInstance(mContext).post("https://app.example/service/frontAPI/deleteOrder", params, new HttpUtls.RealCallback() {
                @Override
                public void onResponse(Call call, String response) {
                    super.onResponse(call, response);
                    int index = mDataList.indexOf(data);
                    if (index >= 0) {
                        mDataList.remove(index);
                        refreshWrapAdapter.notifyItemRemoved(index);
                    }
                }

                @Override
                public void onFailure(Call call, Exception e) {
                    super.onFailure(call, e);
                }
            });
        }

        /**
         * Opens VipActivity from mContext; the order is not passed to it.
         */
        private void go(Order data) {
            mContext.startActivity(new Intent(mContext, VipActivity.class));
        }
    }
}
