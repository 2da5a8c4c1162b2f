/*
 * Shows coin price packages and turns the selected one into an order opened in PayActivity, above
 * a header with the user's avatar, nickname and coin balance. initData renders the header, builds
 * the column adapter over typesData and requests the package list; the response preselects the
 * first package. mVipPackageBean is shared by the adapter's click handler, the list response and
 * the open button. onResume re-fetches the coin total and saves it to the cached user when it
 * changed, and onUserChange re-renders the header.
 */
package com.bradetro.bCheng.activity;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetro.bCheng.MyApplication;
import com.bradetro.bCheng.R;
import com.bradetro.bCheng.bean.NetBean;
import com.bradetro.bCheng.bean.Order;
import com.bradetro.bCheng.bean.SignBean;
import com.bradetro.bCheng.bean.User;
import com.bradetro.bCheng.bean.VipPackageBean;
import com.bradetro.bCheng.manager.NetErrorException;
import com.bradetro.bCheng.manager.UserManager;
import com.bradetro.bCheng.utils.HttpUtls;
import com.bradetro.bCheng.views.ColumnView;
import com.bradetro.bCheng.views.CornorCenterCrop;
import com.bradetro.bCheng.views.TextImageView;
import com.bradetro.bCheng.views.adapter.ColumnViewAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class VipActivity extends BaseActivity {

     ImageView mTitleLeft;
     TextView mTitleName;
     ConstraintLayout mTitle;
     ImageView mIcon;
     TextImageView mName;
     TextView mVipDate;
     ColumnView mVipPackage;
     TextView mOpen;
     TextView history;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip;
    }

    private User mCUser;
    private ArrayList<VipPackageBean> typesData;
    private ColumnViewAdapter<VipPackageBean> colAdapter;
    @Override
    protected void initData() {
        super.initData();
        initTop("购买金币");
        freshUser();
        typesData = new ArrayList<>();
        colAdapter = new ColumnViewAdapter<VipPackageBean>(typesData) {
            @Override
            public int getItemLayout() {
                return R.layout.vip_type_layout;
            }


            @Override
            public void handleItem(View view, int item) {
                VipPackageBean vipPackageBean = typesData.get(item);
                view.setSelected(vipPackageBean.isSelect());
                TextView tag = view.findViewById(R.id.vip_level);
                TextView duration = view.findViewById(R.id.price);
                tag.setText(vipPackageBean.getDescription());
                // The price is shown with two decimals and the 元 suffix; a price of 6.5 displays
                // as 6.50元.
                duration.setText(String.format("%.2f元", vipPackageBean.getPrice()));
            }

            @Override
            public void onItemClick(int position) {
                mVipPackageBean = typesData.get(position);
                // Clearing every flag before setting the tapped one keeps a single package
                // selected, and mVipPackageBean tracks that package for the open button.
                for (int i = 0; i < typesData.size(); i++) {
                    typesData.get(i).setSelect(false);
                }
                typesData.get(position).setSelect(true);
                colAdapter.notifyChange();

            }
        };
        loadVips();
    }

    private void loadVips() {
        HashMap<String, String> infos = new HashMap<>();
        // Sent with an empty parameter map, so the price list does not depend on the user.
        HttpUtls.getInstance(mActivity).post("https://api.portal.example/app/frontAPI/achieveScorePriceList", infos, new HttpUtls.RealCallback() {

            @Override
            public void onResponse(Call call, String body) {
                super.onResponse(call, body);
                Type type = new TypeToken<NetBean<List<VipPackageBean>>>() {
                }.getType();
                Gson gson = new Gson();
                NetBean<List<VipPackageBean>> info = gson.fromJson(body, type);
                List<VipPackageBean> data = info.getInfo();
                // A null or empty list leaves the previous packages in place and the column
                // without an adapter. The first package is preselected so open works without a
                // tap, and the adapter is attached only once data exists.
                if (data != null && !data.isEmpty()) {
                    typesData.clear();
                    typesData.addAll(data);
                    typesData.get(0).setSelect(true);
                    mVipPackageBean = typesData.get(0);
                    mVipPackage.setAdapter(colAdapter);
                }

            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // Only NetErrorException messages are shown; other failures end silently here.
                if (e instanceof NetErrorException) {
                    MyApplication.show(e.getMessage());
                }
            }
        });

    }

    private void freshUser() {
        // The header is filled only for a logged-in user; otherwise its views keep what the layout
        // gives them.
        if (UserManager.isLogin()) {
            mCUser = MyApplication.cUser;
            Glide.with(mActivity)
                    .asBitmap()
                    .apply(new RequestOptions().transform(new CornorCenterCrop(mActivity, 5)))
                    .load(mCUser.getHeadIcon()).into(mIcon);
            mName.setText(mCUser.getNickName());
            mVipDate.setText("当前剩余金币" + mCUser.getScore() + "金币");
        }
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                onBackPressed();
                break;
            case R.id.open:
                // No package exists until the list has loaded, so a tap before then does nothing.
                if (mVipPackageBean == null) return;
                HashMap<String, String> infos = new HashMap<>();
                infos.put("appuserId", UserManager.getUserId());
                // The id is turned into a string by concatenation because the request map holds
                // only strings.
                infos.put("priceId", mVipPackageBean.getPriceId() + "");
                HttpUtls.getInstance(mActivity).post("https://api.portal.example/app/frontAPI/getScoreOrderInfo", infos, new HttpUtls.RealCallback() {
                    @Override
                    public void onResponse(Call call, String body) {
                        super.onResponse(call, body);
                        Type type = new TypeToken<NetBean<Order>>() {
                        }.getType();
                        Gson gson = new Gson();
                        NetBean<Order> info = gson.fromJson(body, type);
                        Order order = info.getInfo();
                        if (order != null) {
                            // A null order opens nothing; otherwise the payment screen receives
                            // the order object.
                            startActivityWithData(order, PayActivity.class);
                        }
                    }

                    @Override
                    public void onFailure(Call call, Exception e) {
                        super.onFailure(call, e);
                        // Unlike loadVips, this shows the message of every failure.
                        MyApplication.show(e.getMessage());
                    }
                });
                break;
            case R.id.history:
                startActivity(new Intent(mActivity, ScoreActivity.class));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, so the balance is fetched again whenever the user returns, for
        // example from PayActivity or ScoreActivity.
        loadCoin();
    }

    private void loadCoin() {
        if (UserManager.isLogin()) {
            HashMap<String, String> infos = new HashMap<>();
            infos.put("appuserId", UserManager.getUserId());
            HttpUtls.getInstance(mActivity).post("https://api.portal.example/app/frontAPI/achievePersonalScore", infos, new HttpUtls.RealCallback() {
                @Override
                public void onResponse(Call call, String body) {
                    super.onResponse(call, body);
                    Type type = new TypeToken<NetBean<SignBean>>() {
                    }.getType();
                    Gson gson = new Gson();
                    NetBean<SignBean> res = gson.fromJson(body, type);
                    SignBean signBean = res.getInfo();
                    if (signBean != null) {
                        long allCoin = signBean.getAllScore();
                        // The cached user is updated and saved only when the server total differs
                        // from the stored score.
                        if (allCoin != mCUser.getScore()) {
                            mCUser.setScore(allCoin);
                            UserManager.saveUser(mCUser);
                        }
                    }
                }

                @Override
                public void onFailure(Call call, Exception e) {
                    super.onFailure(call, e);
                }
            });
        }

    }

    /**
     * The package the open button orders; it is null until the list loads or an item is tapped.
     */
    private VipPackageBean mVipPackageBean;

    @Override
    public void onUserChange(User user) {
        super.onUserChange(user);
        freshUser();
    }
}
