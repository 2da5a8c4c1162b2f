/*
 * Shows an about screen and drives an in-app update from the version check through to install.
 * initData fills in the version text, loads a fixed page into a web view that refuses to follow
 * links, and calls checkUpdate. checkUpdate asks the server for the latest version and, when it is
 * newer, shows a popup with the release notes. Confirming leads through notification and storage
 * permission to download, which reports progress in a notification when notifications are enabled
 * and in a dialog otherwise. After a successful download, installApk opens the file only if its
 * package name and signatures match the installed app.
 */
package com.bradetro.bCheng.activity;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetro.bCheng.MyApplication;
import com.bradetro.bCheng.R;
import com.bradetro.bCheng.bean.AppBean;
import com.bradetro.bCheng.bean.MediaBean;
import com.bradetro.bCheng.bean.NetBean;
import com.bradetro.bCheng.utils.DownloadUtil;
import com.bradetro.bCheng.utils.FileUtils;
import com.bradetro.bCheng.utils.HttpUtls;
import com.bradetro.bCheng.utils.InfoUtils;
import com.bradetro.bCheng.utils.OpenFileUtils;
import com.bradetro.bCheng.utils.SPUtils;
import com.bradetro.bCheng.views.BasePopUpWindow;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class AboutActivity extends BaseActivity<MediaBean> implements View.OnClickListener {

    WebView mAboutWeb;
    private WebSettings mSettings;
    private String mUrl;
    /**
     * manager and notification are set only by sendNotificotaion. The download callbacks reuse
     * them to update and cancel notification id 1.
     */
    private NotificationManager manager;
    private ProgressDialog mProgressDialog;
    ImageView icon;
    TextView name;
    TextView info;
    private Notification.Builder notification;
    /**
     * Latest version info from checkUpdate. download reads its APK URL, and the popup that leads
     * to download appears only once this is set.
     */
    private AppBean mInfo;
    /**
     * The update popup; onClick dismisses it, and it exists only after checkUpdate has shown it.
     */
    private BasePopUpWindow mWindow;

    @Override
    protected void initData() {
        super.initData();
        initTop("关于");
        String cVersion = InfoUtils.getVersionName(mActivity);
        // String.format fills %s with the installed version name; the app name is concatenated
        // into the format string itself.
        name.setText(String.format(getResources().getString(R.string.app_name) + "版权所有-示例媒体\n当前版本%s", cVersion));

        mSettings = mAboutWeb.getSettings();
        //支持javascript
        mSettings.setJavaScriptEnabled(true);
        // LOAD_NO_CACHE makes every visit fetch the page from the network.
        mSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //禁止密码保存提示
        mSettings.setSavePassword(false);

        mUrl = "https://baike.baidu.com/item/%E6%B8%A0%E5%8E%BF/879300?fr=aladdin";
        mAboutWeb.loadUrl(mUrl);
        mAboutWeb.setWebChromeClient(new WebChromeClient());
        mAboutWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Returning true cancels every navigation the page starts, so tapping a link
                // leaves the loaded page in place.
                return true;
            }
        });

        checkUpdate();
    }


    private void checkUpdate() {
        long time = System.currentTimeMillis();
        SharedPreferences sp = SPUtils.getSP();
        sp.getLong("last_check_update", 0);
        // Stores the time of this check under last_check_update before the request is sent,
        // whether or not the request later succeeds.
        sp.edit().putLong("last_check_update", time).apply();

        Map<String, String> params = new HashMap<>();
        HttpUtls.getInstance(mActivity).post("https://api.newsapp.example/bingcheng/frontAPI/getApkVersion", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String content) {
                super.onResponse(call, content);
                // TypeToken keeps the generic NetBean<AppBean> type so Gson can build the nested
                // bean.
                NetBean<AppBean> bean = new Gson().fromJson(content, new TypeToken<NetBean<AppBean>>() {
                }.getType());
                mInfo = bean.getInfo();
                if (mInfo != null) {
                    String cVersion = InfoUtils.getVersionName(mActivity);
                    // Compares dot-separated components numerically: "1.2.0" against "1.10.0"
                    // is negative, so the prompt shows. A null info skips the
                    // prompt.
                    if (compareVersions(cVersion, mInfo.getApkVersion()) < 0) {
                        MyApplication.show("有新版本");
                        // 显示升级提示
                        mWindow = new BasePopUpWindow(mActivity, false);
                        View inflate = LayoutInflater.from(mActivity).inflate(R.layout.update_layout, null);
                        // Both buttons route to this activity's onClick, which tells them apart by
                        // view id.
                        inflate.findViewById(R.id.cancel).setOnClickListener(AboutActivity.this);
                        inflate.findViewById(R.id.sure).setOnClickListener(AboutActivity.this);
                        TextView info = inflate.findViewById(R.id.info);
                        // Release notes from the server are rendered as HTML in the popup.
                        info.setText(Html.fromHtml(mInfo.getContent()));
                        mWindow.setContentView(inflate);
                        mWindow.showAtLocation(((ViewGroup) mAboutWeb.getParent()), Gravity.CENTER, 0, 0);
                    }
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });

    }

    /**
     * Walks both dot-separated strings part by part, trimming each part and treating a missing
     * part as "0", so "1.2" and "1.2.0" compare equal. Each pair of parts is compared as longs; if
     * either fails to parse, the two are compared as text ignoring case, so "2a" against "2b" is
     * negative. The first unequal pair decides the sign, and equal pairs throughout give 0.
     */
    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            String p = i < x.length ? x[i].trim() : "0";
            String q = i < y.length ? y[i].trim() : "0";
            int c;
            try {
                c = Long.compare(Long.parseLong(p), Long.parseLong(q));
            } catch (NumberFormatException e) {
                c = p.compareToIgnoreCase(q);
            }
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                mWindow.dismiss();
                break;
            // The order matters. Notification permission comes first; that branch opens settings
            // and resumes in onActivityResult with code 2. Storage permission comes next and
            // resumes in onRequestPermissionsResult with 1001. Only then does the download run.
            case R.id.sure:
                mWindow.dismiss();
                if (!isNotification()) {
                    rquestPremission(mActivity);
                } else if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    //尚未获得存储写入权限，先申请
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001);
                } else {
                    download();
                }
                break;
        }
    }

    private boolean isNotification() {
        return NotificationManagerCompat.from(this).areNotificationsEnabled();
    }

    /**
     * Does nothing unless notifications are enabled; when they are not, rquestPremission opens the
     * settings screen as a side effect. On Android 8.0 and later the channel is created first so
     * the notification has a channel to post on. Posts id 1 with a progress bar at 0 of 100, which
     * download's callbacks later update and cancel.
     */
    public void sendNotificotaion(BaseActivity activity, String title, String content) {
        if (rquestPremission(activity)) {
            manager = ((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE));
            notification = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = null;
                channel = new NotificationChannel("id", "name", NotificationManager.IMPORTANCE_HIGH);
                manager.createNotificationChannel(channel);
                notification = new Notification.Builder(activity, "id")
                        .setContentTitle(title)
                        .setContentText(content)
                        .setSmallIcon(R.mipmap.logo);
            } else {
                notification = new Notification.Builder(activity)
                        .setContentTitle(title)
                        .setContentText(content)
                        .setSmallIcon(R.mipmap.logo);
            }
            notification.setProgress(100, 0, false);
            manager.notify(1, notification.build());
        }
    }

    /**
     * Returns true when notifications are enabled. Otherwise it opens a settings screen for result
     * code 2, which onActivityResult handles, and returns false. Android 8.0 and later get the app
     * details page for this package; API 21 to 25 get the notification settings page, identified
     * by the app_package and app_uid extras.
     */
    private boolean rquestPremission(BaseActivity activity) {
        boolean notify = NotificationManagerCompat.from(activity).areNotificationsEnabled();
        if (!notify) {
            //通知未开启时跳转到设置页
            Intent intent = new Intent();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //Android8.0以上
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            } else if (Build.VERSION.SDK_INT >= 21) {
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("app_package", activity.getPackageName());
                intent.putExtra("app_uid", activity.getApplicationInfo().uid);
            }
            activity.startActivityForResult(intent, 2);
            return false;

        } else {
            return true;
        }

    }

    /**
     * Opens the system page that allows installs from unknown sources for this package. Its
     * result, code 1, is handled in onActivityResult by calling installApk.
     */
    private void startInstallPermissionSettingActivity() {
        //注意这个是8.0新API
        Uri packageURI = Uri.parse("package:" + "com.bradetro.bCheng");
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityForResult(intent, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 goes straight to installApk regardless of grantResults.
        if (requestCode == 1) {
            installApk();
        }
        if (requestCode == 1001) {
            // Any denied entry stops here, so the download starts only when no result is a denial.
            // An empty array also passes the loop and reaches download.
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
            download();
        }
    }

    /**
     * Shows a non-cancelable horizontal progress dialog when notifications are off and posts the
     * progress notification otherwise. Each callback re-checks isNotification to update the
     * matching indicator.
     */
    private void download() {
        if (!isNotification()) {
            mProgressDialog = new ProgressDialog(mActivity);
            mProgressDialog.setCancelable(false);
            mProgressDialog.setTitle(getString(R.string.notify));
            mProgressDialog.setMessage("下载中请稍等！");
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mProgressDialog.show();
        } else {
            sendNotificotaion(mActivity, "冰城新闻：下载中", "当前进度");
        }
        // Saves the file as app.apk under FileUtils.APP, from the URL in mInfo.
        DownloadUtil.get(mActivity).download(mActivity, mInfo.getApkUrl(), FileUtils.APP, "app.apk", new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess() {
                if (!isNotification()) {
                    mProgressDialog.dismiss();
                }
                //下载完成进行相关逻辑操作
                installApk();
                // manager is still null when the notification path never ran, as with the dialog.
                if (manager != null) {
                    manager.cancel(1);
                }
                MyApplication.show(getString(R.string.download_success));
            }

            @Override
            public void onDownloading(int progress) {
                if (!isNotification()) {
                    mProgressDialog.setProgress(progress);
                } else {
                    // A progress of 42 shows as 当前进度42% with the bar at 42 of 100. Re-posting id 1
                    // replaces the existing notification rather than adding a new one.
                    notification.setProgress(100, progress, false);
                    notification.setContentText("当前进度" + progress + "%");
                    manager.notify(1, notification.build());
                }
                Log.w("6666", progress + "");
            }

            @Override
            public void onDownloadFailed() {
                if (!isNotification()) {
                    mProgressDialog.dismiss();
                }//下载异常进行相关提示操作
                if (manager != null) {
                    manager.cancel(1);
                }
                MyApplication.show(getString(R.string.download_faild));
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 returns from the unknown-sources settings page.
        if (requestCode == 1) {
            installApk();
        }
        // Code 2 returns from the notification settings opened by rquestPremission. The download
        // still proceeds if notifications stayed off, using the dialog instead, once storage
        // permission is held.
        if (requestCode == 2) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001);
            } else {
                download();
            }
        }
    }

    private void installApk() {
        // Opens the file at FileUtils.APK only after the signature check. A mismatch or an
        // unreadable file shows the download-failed message instead.
        File apk = new File(FileUtils.APK);
        if (hasSameSignature(apk)) {
            OpenFileUtils.openFile(mActivity, apk);
        } else {
            MyApplication.show(getString(R.string.download_faild));
        }
    }

    /**
     * Returns false unless the archive parses, carries signatures and declares this app's package
     * name. After that, Arrays.equals requires both signature arrays to hold equal entries in the
     * same order. A missing installed package also yields false.
     */
    private boolean hasSameSignature(File apk) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return installed.signatures != null && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
