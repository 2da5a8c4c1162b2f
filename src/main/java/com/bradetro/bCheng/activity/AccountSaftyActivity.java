/*
 * Shows the signed-in user's phone, QQ and WeChat binding status, and turns taps into phone
 * binding, profile editing, password change, third-party binding or account deletion. freshUser
 * copies the shared MyApplication.cUser into mCUser and the labels, at init and again whenever
 * onUserChange reports a non-null user. QQ and WeChat binding both go through authorize, which
 * clears any saved platform login and requests the user's profile. platListener then posts that
 * identity to the server and, on success, marks the platform as bound on the shared user and saves
 * it. Deletion asks for confirmation in a popup before delete posts the request, logs out and
 * closes the screen.
 */
package com.bradetro.bCheng.activity;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.bradetro.bCheng.MyApplication;
import com.bradetro.bCheng.R;
import com.bradetro.bCheng.bean.NetBean;
import com.bradetro.bCheng.bean.User;
import com.bradetro.bCheng.manager.UserManager;
import com.bradetro.bCheng.utils.HttpUtls;
import com.bradetro.bCheng.utils.RegexUtils;
import com.bradetro.bCheng.views.BasePopUpWindow;
import com.bradetro.bCheng.views.TextImageView;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.Call;

public class AccountSaftyActivity extends BaseActivity {

    @BindView(R.id.account_safty)
    LinearLayout mAccountSafty;
    @BindView(R.id.title_left)
    ImageView mTitleLeft;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.title)
    ConstraintLayout mTitle;
    @BindView(R.id.phone_text)
    TextImageView mPhoneText;
    @BindView(R.id.phone)
    LinearLayout mPhone;
    @BindView(R.id.info)
    LinearLayout mInfo;
    @BindView(R.id.pass)
    LinearLayout mPass;
    @BindView(R.id.qq_text)
    TextImageView mQqText;
    @BindView(R.id.qq)
    LinearLayout mQq;
    @BindView(R.id.wechat_text)
    TextImageView mWechatText;
    @BindView(R.id.wechat)
    LinearLayout mWechat;
    /**
     * Snapshot of MyApplication.cUser taken by freshUser; onViewClicked reads the phone, QQ and
     * WeChat values from this copy, not from the shared field.
     */
    private User mCUser;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_safty;
    }

    @Override
    protected void initData() {
        super.initData();

        initTop(getString(R.string.set_account));
        freshUser();

    }

    /**
     * A null shared user leaves the labels unchanged. An empty phone shows the unbind string,
     * while QQ and WeChat text is shown as stored, which after a successful bind is the binded
     * string.
     */
    private void freshUser() {
        mCUser = MyApplication.cUser;
        if (mCUser != null) {
            if (TextUtils.isEmpty(mCUser.getPhone())) {
                mPhoneText.setText(getString(R.string.unbind));
            } else {
                mPhoneText.setText(mCUser.getPhone());
            }
            mQqText.setText(mCUser.getQQ());
            mWechatText.setText(mCUser.getWeixin());
        }
    }

    @OnClick({R.id.phone, R.id.info, R.id.pass, R.id.qq, R.id.wechat, R.id.delete_user})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.phone:
                // The phone row and the password row use the same RegexUtils.checkMobile test in
                // opposite ways: a valid mobile makes the phone row only report that it is already
                // bound, while the password row needs a valid mobile and otherwise sends the user
                // to bind one first.
                if (!RegexUtils.checkMobile(mCUser.getPhone())) {
                    startActivity(new Intent(mActivity, BindPhoneActivity.class));
                } else {
                    MyApplication.show(getString(R.string.binded));
                }

                break;
            case R.id.info:
                startActivity(new Intent(mActivity, UserInfoActivity.class));
                break;
            case R.id.pass:
                if (RegexUtils.checkMobile(mCUser.getPhone())) {
                    startActivity(new Intent(mActivity, ChangePassActivity.class));
                } else {
                    MyApplication.show(getString(R.string.go_bind_phone));
                    startActivity(new Intent(mActivity, BindPhoneActivity.class));
                }

                break;
            case R.id.qq:
                String qq = mCUser.getQQ();
                // Binding starts only when the value is empty or equals the unbind string; any
                // other value, including the binded string written after success, makes the tap do
                // nothing.
                if (TextUtils.isEmpty(qq) || qq.equals(getString(R.string.unbind))) {
                    bindQQ();
                }
                break;
            case R.id.wechat:
                String weixin = mCUser.getWeixin();
                if (TextUtils.isEmpty(weixin) || weixin.equals(getString(R.string.unbind))) {
                    bindWechar();
                }
                break;
            case R.id.delete_user:
                // Only a logged-in user gets the confirmation popup; otherwise a not-logged-in
                // message is shown.
                if (UserManager.isLogin()) {
                    deleteUser(UserManager.getUserId());
                } else {
                    MyApplication.show("当前未登录");
                }
                break;
        }
    }

    /**
     * 绑定微信
     */

    private void bindWechar() {
        final Platform plat = ShareSDK.getPlatform(Wechat.NAME);
        plat.setPlatformActionListener(platListener);
        plat.SSOSetting(false);
        // The not-installed message is only a notice; authorize is still called afterwards.
        if (!plat.isClientValid()) {
            MyApplication.show("微信未安装,请先安装微信");
        }
        authorize(plat);
    }

    /**
     * 绑定QQ
     */


    private void bindQQ() {
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.setPlatformActionListener(platListener);
        qq.SSOSetting(false);
        if (!qq.isClientValid()) {
            MyApplication.show("QQ未安装,请先安装QQ");
        }
        authorize(qq);
    }

    /**
     * Written by onComplete with the platform's user id; separate from the userId parameter of
     * deleteUser.
     */
    private String userId;
    /**
     * One listener serves both platforms, so onComplete decides by platform.getName(): QQ posts
     * thirdType 1 and WeChat posts thirdType 2. Errors and cancellations are ignored.
     */
    private PlatformActionListener platListener = new PlatformActionListener() {
        @Override
        public void onComplete(final Platform platform, int i, HashMap<String, Object> hashMap) {
            userId = platform.getDb().getUserId();
            String userName = platform.getDb().getUserName();
            String userIcon = platform.getDb().getUserIcon();
            // The gender value is read but not used.
            platform.getDb().getUserGender();
            HashMap<String, String> map = new HashMap<>();
            map.put("thirdAuth", userId);
            map.put("appuserId", UserManager.getUserId());
            map.put("nickName", userName);
            map.put("photo", userIcon);
            if (platform.getName().equals(QQ.NAME)) {
                map.put("thirdType", "1");
            } else if (platform.getName().equals(Wechat.NAME)) {
                map.put("thirdType", "2");
            }
            // Sends the platform id as thirdAuth, together with the app user id, nickname and
            // avatar, so the server links the third-party account to this user.
            HttpUtls.getInstance(mActivity).post("https://app1.example/app/frontAPI/updatePersonalThirdInfo", map, new HttpUtls.RealCallback() {
                @Override
                public void onResponse(Call call, String response) {
                    super.onResponse(call, response);
                    // The stored QQ or WeChat field is set to the binded string, not the platform
                    // id. That value makes the tap check in onViewClicked skip binding, and
                    // saveUser persists it.
                    if (platform.getName().equals(QQ.NAME)) {
                        MyApplication.cUser.setQQ(getString(R.string.binded));
                    } else if (platform.getName().equals(Wechat.NAME)) {
                        MyApplication.cUser.setWeixin(getString(R.string.binded));
                    }
                    UserManager.saveUser(MyApplication.cUser);
                }

                @Override
                public void onFailure(Call call, Exception e) {
                    super.onFailure(call, e);
                    MyApplication.show(e.getMessage());
                }
            });

        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
        }

        @Override
        public void onCancel(Platform platform, int i) {
        }
    };

    /**
     * A null platform is ignored. An existing valid authorization is removed first so the user
     * signs in again, and showUser(null) requests the profile, whose result reaches platListener.
     */
    private void authorize(Platform plat) {
        if (plat == null) {
            return;
        }

        if (plat.isAuthValid()) {
            plat.removeAccount(true);
        }

        plat.showUser(null);
    }

    /**
     * 删除用户（先弹出确认框）
     */
    public void deleteUser(final String userId) {
        // Cancel only dismisses the popup; sure dismisses it and then calls delete with the same
        // id, so nothing is sent without confirmation.
        final BasePopUpWindow popUpWindow = new BasePopUpWindow(this, false);
        View inflate = LayoutInflater.from(this).inflate(R.layout.delete_user_layout, null);
        inflate.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popUpWindow.dismiss();
            }
        });
        inflate.findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popUpWindow.dismiss();
                delete(userId);
            }
        });
        popUpWindow.setContentView(inflate);
        // The popup is centred over the root layout bound to mAccountSafty.
        popUpWindow.showAtLocation(mAccountSafty, Gravity.CENTER, 0, 0);
    }

    private void delete(String userId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", userId);
        // On a response the user is logged out, the message parsed from the JSON as a NetBean is
        // shown, and the screen finishes. On failure a generic network-error retry message is
        // shown.
        HttpUtls.getInstance(mActivity).post("https://app1.example/app/frontAPI/cancelUser", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                UserManager.loginOut();
                MyApplication.show(new Gson().fromJson(response, NetBean.class).getMessage());
                finish();
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                MyApplication.show("网络出错，请重试");
            }
        });
    }

    @Override
    public void onUserChange(User user) {
        super.onUserChange(user);
        if (user != null)
            freshUser();
    }
}
