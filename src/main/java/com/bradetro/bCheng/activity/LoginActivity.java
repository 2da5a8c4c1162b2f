/*
 * Logs the user in either by phone number and password or by a QQ or WeChat account, and requires
 * the policy checkbox to be ticked first. Phone login checks the storage permission, validates the
 * input in toLogin, then posts the phone number and an MD5 hash of the password. Third-party login
 * goes through authorize, which shows a shared progress dialog and asks ShareSDK for the user
 * profile; platListener then posts that profile to the server and dismisses the dialog. Both paths
 * save the returned User through UserManager on a 200 result and close this screen. Policy pages
 * open on first start and before third-party login until preference flags are set.
 */
package com.bradetro.bCheng.activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.bradetro.bCheng.MainActivity;
import com.bradetro.bCheng.MyApplication;
import com.bradetro.bCheng.R;
import com.bradetro.bCheng.bean.NetBean;
import com.bradetro.bCheng.bean.User;
import com.bradetro.bCheng.manager.UserManager;
import com.bradetro.bCheng.utils.CommontStyleUtils;
import com.bradetro.bCheng.utils.HttpUtls;
import com.bradetro.bCheng.utils.MD5Utils;
import com.bradetro.bCheng.utils.PermissionUtils;
import com.bradetro.bCheng.utils.RegexUtils;
import com.bradetro.bCheng.utils.SPUtils;
import com.bradetro.bCheng.utils.interfaces.PermissiClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import okhttp3.Call;

public class LoginActivity extends BaseActivity {
    EditText mLoginNumberText;
    LinearLayout mLoginNumber;
    EditText mLoginPassText;
    LinearLayout mLoginPassword;
    TextView mLoginForget;
    TextView mLogin;
    LinearLayout mLoginDivide;
    ImageView mLoginWechat;
    ImageView mLoginQq;
    CheckBox check;
    TextView mInfo;
    private String phoneNumber;
    private String passStr;
    /**
     * Registered in initData and unregistered in onDestroy; the null check there covers the case
     * where initData never ran.
     */
    private MyReceiver myReceiver;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
        super.initData();
        myReceiver = new MyReceiver();
        IntentFilter filter = new IntentFilter();
        // The receiver only sees broadcasts whose action equals this exact string.
        filter.addAction("www.login.com");

        registerReceiver(myReceiver, filter);

        // The right-hand title action is the register entry, which onViewClicked handles under
        // title_right.
        initTop("登录", getResources().getString(R.string.register));
        CommontStyleUtils.setViewBackGroundColor(this, mLogin);

        SpannableString spannableString = new SpannableString(getString(R.string.login_info));
        //会员服务协议的点击区域（9，19）
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivityWithData(getString(R.string.cmzk_vip), PolicyActivity.class);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Both links take the theme color from CommontStyleUtils and drop the underline,
                // so they read as colored text inside the sentence.
                ds.setColor(getResources().getColor(CommontStyleUtils.getColorId2()));
                ds.setUnderlineText(false);
            }
        }, 9, 19, 18);

        //隐私政策协议的点击区域（22，32）
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivityWithData(getString(R.string.cmzk_privacy), PolicyActivity.class);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(CommontStyleUtils.getColorId2()));
                ds.setUnderlineText(false);
            }
        }, 22, 32, 18);
        mInfo.setText(spannableString);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans, and
        // the links would do nothing.
        mInfo.setMovementMethod(LinkMovementMethod.getInstance());

        // Until the isReadPrivacy flag is stored as true, the privacy policy page opens each time
        // this screen initialises.
        if (!SPUtils.getSP().getBoolean("isReadPrivacy", false)) {
            startActivityWithData(getString(R.string.cmzk_privacy), PolicyActivity.class);
        }
    }


    /**
     * The click handler switches on view IDs, so a view whose ID is not listed is silently
     * ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_forget:
                // The shared-element transition animates mLogin into the next screen under the
                // transition name from resources; the same name must exist in the target layout.
                startActivity(new Intent(mActivity, ResetPassActivity.class)
                        , ActivityOptionsCompat.makeSceneTransitionAnimation(mActivity, mLogin, getString(R.string.daily_sign_tra_name)).toBundle());
                break;
            case R.id.login_wechat:
                // Third-party login stops here with a toast when the checkbox is not ticked, while
                // phone login checks it later in toLogin.
                if (!check.isChecked()) {
                    Toast.makeText(mActivity, "请勾选隐私保护政策和会员服务协议", Toast.LENGTH_SHORT).show();
                    return;
                }
                loginWechat();
                break;
            case R.id.login_qq:
                if (!check.isChecked()) {
                    Toast.makeText(mActivity, "请勾选隐私保护政策和会员服务协议", Toast.LENGTH_SHORT).show();
                    return;
                }
                loginQQ();
                break;
            case R.id.title_right:
                startActivity(new Intent(mActivity, RegisterActivity.class)
                        , ActivityOptionsCompat.makeSceneTransitionAnimation(mActivity, mLogin, getString(R.string.daily_sign_tra_name)).toBundle());
                break;
            case R.id.login:
                String[] PERMISSIONS = {
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE"};
                // Only the write permission is checked; when it is granted the read permission in
                // the array is not requested.
                int sdPermission = ActivityCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE");
                //检测是否有写的权限 没（！=0）有请求获取权限
                if (sdPermission != PackageManager.PERMISSION_GRANTED) {
                    PermissionUtils.showDialog(this, PERMISSIONS, "用于应用数据存储", new PermissiClickListener() {
                        @Override
                        public void onClick(boolean permissionSet) {
                            // The request code 1111 ties this request to the branch in
                            // onRequestPermissionsResult.
                            ActivityCompat.requestPermissions(LoginActivity.this, PERMISSIONS, 1111);
                        }
                    });
                } else {
                    toLogin();
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Login goes ahead whether or not the permissions were granted; a refusal only adds a
        // toast. An empty grantResults array leaves allGranted true.
        if (requestCode == 1111) {
            //查看是否有未允许的权限
            boolean allGranted = true;
            for (int gra : grantResults) {
                if (gra != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                }
            }

            if (!allGranted) {
                toLogin();
                Toast.makeText(mActivity, "请授权存储权限！", Toast.LENGTH_SHORT).show();
            } else {
                toLogin();
            }
        }
    }

    /**
     * Checks run in order (phone format, then password rule, then checkbox) and only the first
     * failure is reported; for example, a bad phone with an empty password shows only the phone
     * message.
     */
    private void toLogin() {
        phoneNumber = mLoginNumberText.getText().toString();
        passStr = mLoginPassText.getText().toString();

        if (!RegexUtils.checkMobile(phoneNumber)) {
            MyApplication.show(getString(R.string.check_phone));
        } else if (!RegexUtils.checkPassWord(passStr)) {
            MyApplication.show(getString(R.string.check_pass));
        } else if (!check.isChecked()) {
            Toast.makeText(mActivity, "请勾选隐私保护政策和会员服务协议", Toast.LENGTH_SHORT).show();
        } else {
            login(phoneNumber, passStr);
        }
    }

    //微信
    private void loginWechat() {
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.setPlatformActionListener(platListener);
        wechat.SSOSetting(false);
        // The installed check only shows a message; authorize still runs in either case.
        boolean installed = wechat.isClientValid();
        if (!installed) {
            MyApplication.show("微信未安装,请先安装微信");
        }

        authorize(wechat);
    }

    //QQ
    private void loginQQ() {
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.setPlatformActionListener(platListener);
        qq.SSOSetting(false);
        boolean installed = qq.isClientValid();
        if (!installed) {
            MyApplication.show("QQ未安装,请先安装QQ");
        }

        authorize(qq);
    }

    /**
     * 授权
     */
    private void authorize(Platform plat) {
        // Until the isReadVip flag is true, the member agreement page opens instead, no dialog is
        // shown, and the user has to tap the login button again.
        if (!SPUtils.getSP().getBoolean("isReadVip", false)) {
            startActivityWithData(getString(R.string.cmzk_vip), PolicyActivity.class);
            return;
        }

        ShareSDK.setActivity(mActivity);
        if (plat == null) {
            return;
        }
        // The dialog is created once and reused on later attempts; platListener and the HTTP
        // callbacks dismiss it, so it must exist before showUser starts the request.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mActivity);
            progressDialog.setTitle(getString(R.string.notify));
            progressDialog.setMessage("登录中...");
        }

        progressDialog.show();
        // 判断指定平台是否已经完成授权
        if (plat.isAuthValid()) {
            // Removing an existing authorization forces a fresh authorization, so the profile
            // passed to onComplete belongs to the account the user picks now.
            plat.removeAccount(true);//移除授权
        }

        // showUser with null asks for the current user's own profile, and the outcome arrives in
        // platListener.
        plat.showUser(null);
    }

    public ProgressDialog progressDialog;

    /**
     * One listener serves both platforms and tells them apart by plat.getName().
     */
    private PlatformActionListener platListener = new PlatformActionListener() {

        /**
         * 授权成功后，此方法被执行
         */
        @Override
        public void onComplete(final Platform plat, int action, HashMap<String, Object> hashMap) {
            // These values come from the platform's local database, filled when authorization
            // succeeds, rather than from the hashMap argument.
            final String openId = plat.getDb().getUserId();//用户在第三方平台中的唯一标识
            String nickname = plat.getDb().getUserName();//用户在第三方平台中的昵称
            String headImgUrl = plat.getDb().getUserIcon();//用户在第三方平台中的头像
            plat.getDb().getUserGender();

            final HashMap<String, String> params = new HashMap<>();
            params.put("thirdAuth", openId);
            params.put("nickName", nickname);
            params.put("photo", headImgUrl);
            // thirdType is 1 for QQ and 2 for WeChat; a platform with any other name is sent
            // without thirdType.
            params.put("regiType", "2");

            if (plat.getName().equals(QQ.NAME)) {
                params.put("thirdType", "1");
            } else if (plat.getName().equals(Wechat.NAME)) {
                params.put("thirdType", "2");
            }

            HttpUtls.getInstance(mActivity).post("https://app1.tvstation.example/bingcheng/frontAPI/thirdPartyLogin", params, new HttpUtls.RealCallback() {
                @Override
                public void onResponse(Call call, String response) {
                    super.onResponse(call, response);
                    Log.e("LoginActivity", "response:" + response);
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }

                    Gson gson = new Gson();
                    // A result other than 200, or a missing User, ends the flow with the dialog
                    // already dismissed and no message to the user.
                    NetBean<User> response1 = gson.fromJson(response, new TypeToken<NetBean<User>>() {
                    }.getType());
                    if (response1.getResult() != 200 || response1.getInfo() == null) {
                        return;
                    }


                    // After third-party login the main screen is started explicitly before this
                    // one closes.
                    UserManager.saveUser(response1.getInfo());
                    MyApplication.show(getString(R.string.login_success));
                    startActivity(new Intent(mActivity, MainActivity.class));
                    LoginActivity.this.finish();
                }

                @Override
                public void onFailure(Call call, Exception e) {
                    super.onFailure(call, e);
                    // The exception message is shown to the user as it is; the dialog is dismissed
                    // after it.
                    MyApplication.show(e.getMessage());
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                }
            });

        }

        /**
         * 授权失败后，此方法被执行
         */
        @Override
        public void onError(Platform plat, int arg1, Throwable arg2) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }

        /**
         * 授权取消后，此方法被执行
         */
        @Override
        public void onCancel(Platform plat, int arg1) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    };

    /**
     * 登陆
     */
    private void login(String phoneStr, String passStr) {
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phoneStr);
        // The server receives the MD5 hash of the password, not the password itself.
        params.put("passWord", MD5Utils.getMD5(passStr));
        HttpUtls.getInstance(mActivity).post("https://app1.tvstation.example/bingcheng/frontAPI/loginByPhone", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                Log.e("LoginActivity", "login response:" + response);
                Gson gson = new Gson();
                NetBean<User> response1 = gson.fromJson(response, new TypeToken<NetBean<User>>() {
                }.getType());
                // A rejected phone login returns with no message and leaves the screen open.
                if (response1.getResult() != 200 || response1.getInfo() == null) {
                    return;
                }
                UserManager.saveUser(response1.getInfo());
                MyApplication.show(getString(R.string.login_success));
                // Unlike third-party login, phone login only finishes, which returns to the screen
                // that opened this one.
                finish();
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                MyApplication.show(e.getMessage());
            }
        });
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        // The two text fields are listed so the base class can manage the soft keyboard for them.
        return new int[]{R.id.login_pass_text, R.id.login_number_text};
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (myReceiver != null)
            unregisterReceiver(myReceiver);
    }

    public class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }
}
