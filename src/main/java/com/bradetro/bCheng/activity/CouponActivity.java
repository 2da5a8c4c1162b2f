/*
 * Shows the user's coupons in a pull-to-refresh list fetched from the server, and lets the user
 * pick one to send back when the screen was given a MediaBean. initData builds the list, the
 * adapter and the refresh listener, then startFresh runs refresh, which resets curPager and calls
 * loadData. The response callback fills mDataList, the list the adapter shares, and reports the
 * page state back to the list view. A tapped coupon is checked for its state and the price
 * threshold before it is returned with setResult and finish.
 */
package com.bradetro.bCheng.activity;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetro.bCheng.MyApplication;
import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.activity.rec.PaddingItemDecoration;
import com.bradetro.bCheng.adapter.CouponAdapter;
import com.bradetro.bCheng.adapter.fresh.RecyclerWrapView;
import com.bradetro.bCheng.adapter.fresh.RefreshLoadListener;
import com.bradetro.bCheng.bean.Coupon;
import com.bradetro.bCheng.bean.MediaBean;
import com.bradetro.bCheng.bean.NetBean;
import com.bradetro.bCheng.manager.UserManager;
import com.bradetro.bCheng.utils.HttpUtls;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import okhttp3.Call;

public class CouponActivity extends BaseActivity {

    @BindView(R.id.rec)
    RecyclerWrapView mRec;
    @BindView(R.id.title)
    ConstraintLayout mTitle;
    @BindView(R.id.title_left)
    ImageView mTitleLeft;
    @BindView(R.id.title_name)
    TextView mTitleName;
    /**
     * This is the same instance handed to CouponAdapter, so the list is changed in place and then
     * notifyDataChange is called.
     */
    private ArrayList<Coupon> mDataList;
    private CouponAdapter mAdapter;

    @Override
    protected void initData() {
        super.initData();
        initTop(getString(R.string.coupon));
        mRec.setLayoutManager(new LinearLayoutManager(mActivity));
        mRec.addItemDecoration(new PaddingItemDecoration(mActivity, 20));
        mDataList = new ArrayList<>();
        mAdapter = new CouponAdapter(mDataList, new BaseRecAdapter.AdapterListener<Coupon>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<Coupon> holder, int position) {
                // Picking a coupon works only when mData is a MediaBean; otherwise taps do
                // nothing. The instanceof test alone already rejects null.
                if (mData != null && mData instanceof MediaBean) {
                    Coupon coupon = mDataList.get(position);
                    MediaBean bean = (MediaBean) mData;
                    // Only coupons in state 0 can be picked; any other state only shows a message.
                    if (coupon.getState() == 0) {
                        // useCondition is a string parsed with Double.valueOf, so a non-numeric
                        // value throws NumberFormatException. Example: price 120.0 and
                        // useCondition "100" give 120.0 >= 100.0, so the coupon is returned.
                        if (bean.getPrice() >= Double.valueOf(coupon.getUseCondition())) {
                            // The launching intent is reused as the result, so the caller gets its
                            // own extras back plus the coupon under "coupon", with result code
                            // 200.
                            Intent intent = getIntent();
                            intent.putExtra("coupon", coupon);
                            setResult(200, intent);
                            finish();
                        } else {
                            MyApplication.show(getString(R.string.codition_error));
                        }
                    } else {
                        MyApplication.show("优惠券无法使用");
                    }
                }
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<Coupon> holder, int position) {

            }
        });
        mRec.setAdapter(mAdapter);
        // Load-more is off, so only the refresh path calls loadData.
        mRec.setLoadAble(false);

        mRec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void upload() {
                loadData();
            }

            @Override
            public void refresh() {
                // Resetting curPager to 0 makes the next response replace the list instead of
                // appending to it.
                curPager = 0;
                loadData();
            }
        });
        // Starts the first load as soon as the screen is set up.
        mRec.startFresh();
    }

    private void loadData() {
        // The request sends the current user id and a fixed state value of "3". No page number is
        // sent.
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        map.put("state", "3");
        HttpUtls.getInstance(mActivity).post("https://app1.example/api/frontAPI/getCouponInfoByAppuser", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String result) {
                super.onResponse(call, result);
                // The TypeToken keeps the generic type, so Gson builds a NetBean whose info is a
                // List<Coupon>.
                NetBean<List<Coupon>> bean = new Gson().fromJson(result, new TypeToken<NetBean<List<Coupon>>>() {
                }.getType());
                // The list is cleared only for the first page and only once the response arrives,
                // so old items stay on screen until then.
                if (curPager == 0) {
                    mDataList.clear();
                }
                List<Coupon> coupons = bean.getInfo();
                // A null info skips the list update and ends the refresh with nothing more to load.
                if (bean.getInfo() != null) {
                    mDataList.addAll(bean.getInfo());
                    mRec.notifyDataChange();
                    // Passing isEmpty() as the second argument tells the list view there is
                    // nothing more to load when the page came back empty.
                    mRec.stopRefresh(curPager, bean.getInfo().isEmpty());
                    // curPager moves on only when the page had items. An empty page leaves it
                    // unchanged.
                    if (!coupons.isEmpty()) {
                        curPager++;
                    }
                } else {
                    mRec.notifyDataChange();
                    mRec.stopRefresh(curPager, true);
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // A failure ends the refresh with the no-more-data flag and leaves the current
                // list as it is.
                mRec.stopRefresh(curPager, true);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon;
    }
}
