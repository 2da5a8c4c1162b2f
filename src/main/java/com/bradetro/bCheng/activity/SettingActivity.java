/*
 * Settings screen. initData sets the title, shows the cache size and the app version, and restores
 * the push-notification switch from shared preferences. One click handler routes each settings row
 * by its view id. A row can open another screen, apply a login or verification check, show a
 * confirm dialog that clears the cache, or log out. The switch stores its state under
 * "notification" and stops or restarts JPush to match. Login and verification decisions read
 * MyApplication.cUser and UserManager.
 */
package com.bradetro.bCheng.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import cn.jpush.android.api.JPushInterface;

import com.bradetro.bCheng.MyApplication;
import com.bradetro.bCheng.R;
import com.bradetro.bCheng.manager.UserManager;
import com.bradetro.bCheng.utils.CacheUtils;
import com.bradetro.bCheng.utils.InfoUtils;
import com.bradetro.bCheng.utils.RegexUtils;
import com.bradetro.bCheng.utils.SPUtils;
import com.bradetro.bCheng.views.XjStateChangeButton;

public class SettingActivity extends BaseActivity{
    @BindView(R.id.set_account)
    LinearLayout mSetAccount;
    @BindView(R.id.set_verify)
    LinearLayout mSetVerify;
    @BindView(R.id.set_vip)
    LinearLayout mSetVip;
    @BindView(R.id.an_gexinghua)
    XjStateChangeButton an_gexinghua;
    @BindView(R.id.set_download)
    LinearLayout mSetDownload;
    @BindView(R.id.set_cache)
    LinearLayout mSetCache;
    @BindView(R.id.set_cache_size)
    TextView mCacheSize;
    @BindView(R.id.set_about)
    LinearLayout mSetAbout;
    @BindView(R.id.set_exit)
    LinearLayout mSetExit;
    @BindView(R.id.version)
    TextView mVersion;
    /**
     * Both fields are rebuilt on every cache-row click, so they only ever hold the most recent
     * dialog.
     */
    private AlertDialog.Builder mBuilder;
    private AlertDialog mAlertDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initData() {
        super.initData();
        initTop(getString(R.string.setting));
        mCacheSize.setText(CacheUtils.getCacheSize());
        String name= InfoUtils.getVersionName(mActivity);
        // The version name gets a "V-" prefix, so "1.2.0" is shown as "V-1.2.0".
        mVersion.setText("V-"+name);
        initNotificationButton();
    }

    /**
     * Handles all ten listed ids. set_notify, set_policy and set_privacy have no bound field, but
     * their clicks still arrive here and are told apart by getId.
     */
    @OnClick({R.id.set_account, R.id.set_verify, R.id.set_vip,R.id.set_download, R.id.set_cache, R.id.set_about,
            R.id.set_exit,R.id.set_notify,R.id.set_policy,R.id.set_privacy})
    public void onViewClicked(View v) {
        switch (v.getId()){
            case R.id.set_account:
                // Account settings open only when UserManager.isLoginOr2login() returns true.
                // Otherwise the click does nothing.
                if(UserManager.isLoginOr2login())
                    startActivity(new Intent(mActivity,AccountSaftyActivity.class));
                break;

            case R.id.set_verify:
                // Any nonzero getIsTalent() only shows the verified message. With 0, a phone that
                // fails RegexUtils.checkMobile first sends the user to bind a phone and returns
                // early. VerifyActivity therefore opens only once the stored phone matches the
                // mobile pattern.
                if(MyApplication.cUser.getIsTalent()==0) {
                    if(!RegexUtils.checkMobile(MyApplication.cUser.getPhone())) {
                        MyApplication.show(getString(R.string.go_bind_phone));
                        startActivity(new Intent(mActivity, BindPhoneActivity.class));
                        return;
                    }
                    startActivity(new Intent(mActivity, VerifyActivity.class));
                }else {
                    MyApplication.show(getString(R.string.verified));
                }
                break;
            case R.id.set_vip:
                startActivity(new Intent(mActivity,VipActivity.class));
                break;
            case R.id.set_download:
                startActivity(new Intent(mActivity,DownloadActivity.class));
                break;
            case R.id.set_cache:
                // The negative button only dismisses. The positive button clears the cache and
                // then rereads its size, so the label shows the size left after clearing.
                mBuilder=new AlertDialog.Builder(mActivity);
                mBuilder.setTitle(getString(R.string.notify));
                mBuilder.setMessage("确定要清除缓存数据吗？");
                mBuilder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                mBuilder.setPositiveButton(getString(R.string.sure), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        CacheUtils.clearCache();
                        mCacheSize.setText(CacheUtils.getCacheSize());
                    }
                });
                mAlertDialog=mBuilder.create();
                mAlertDialog.show();
                break;
            case R.id.set_about:
                startActivity(new Intent(mActivity,AboutActivity.class));
                break;
            case R.id.set_exit:
                // The screen is finished only after logging out a logged-in user. Otherwise a "not
                // logged in" toast appears and the screen stays open.
                if(UserManager.isLogin()){
                    UserManager.loginOut();
                    finish();
                }else {
                    MyApplication.show("当前未登录");
                }

                break;
            case R.id.set_notify:
                startActivity(new Intent(mActivity,NotifyActivity.class));
                break;
            case R.id.set_policy:
                // Both rows open PolicyActivity and differ only in the string resource passed
                // through startActivityWithData.
                startActivityWithData(getString(R.string.cmzk_privacy),PolicyActivity.class);
                break;
            case R.id.set_privacy:
                startActivityWithData(getString(R.string.cmzk_vip),PolicyActivity.class);
                break;
        }
    }


    /**
     * 初始化开关
     */
    private void initNotificationButton() {
        // When the key has never been written, the default is false, so a fresh install shows the
        // switch off.
        boolean isNotification=SPUtils.getSP().getBoolean("notification",false);
        an_gexinghua.setChecked(isNotification);
        an_gexinghua.setmOnCheckedChangeListener(new XjStateChangeButton.OnCheckedChangeListener() {

            @Override
            public void OnCheckedChanged(boolean isChecked) {
                // The preference is written before the push service changes. apply() commits it
                // asynchronously. Turning the switch off calls stopPush, and turning it on calls
                // JPushInterface.init again.
                SPUtils.getSP().edit().putBoolean("notification",isChecked).apply();
                if(!isChecked){
                    JPushInterface.stopPush(getApplicationContext());
                }else{
                    JPushInterface.init(getApplicationContext());
                }
            }

        });

    }

    /**
     * 跳转应用商店
     *
     * @param packageName
     *            要跳转应用的包名
     */
    private void openApplicationMarket(String packageName) {
        try {
            String str = "market://details?id=" + packageName;
            Intent localIntent = new Intent(Intent.ACTION_VIEW);
            localIntent.setData(Uri.parse(str));
            startActivity(localIntent);
        } catch (Exception e) {
            // 打开应用商店失败
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "打开应用商店失败", Toast.LENGTH_SHORT).show();
            // 调用系统浏览器进入商城
            String url = "http://app.mi.com/detail/163525?ref=search";
            openLinkBySystem(url);
        }
    }

    /**
     * 使用系统默认的浏览器打开网页，并且可以跳转
     *
     * @param reference
     *            ,网址
     */
    private void openLinkBySystem(String reference) {
        Intent intent = new Intent(Intent.ACTION_VIEW);// 客户端系统打开浏览器
        intent.setData(Uri.parse(reference));// url为要跳转的网址
        startActivity(intent);// 打开浏览器
    }

}
