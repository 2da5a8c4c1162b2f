/*
 * Hosts the main screen: five tab fragments share one container and are switched by show and hide.
 * A version check can lead to downloading an update package and opening it. initData styles the
 * tabs, checks the app signature, adds the fragments, selects home, registers a network listener
 * that re-runs the version check on Wi-Fi, offers a one-time push prompt and passes the "data"
 * extra to JpushManager. The fields manager, notification, mProgressDialog and mInfo are shared
 * between the update popup, sendNotificotaion and the download callbacks. onActivityResult
 * dispatches on request codes 1, 2, the file picker code and ZXing scan results.
 */
package com.bradetro.bCheng;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.NotificationManagerCompat;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.bradetro.bCheng.activity.BaseActivity;
import com.bradetro.bCheng.activity.FileSelectActivity;
import com.bradetro.bCheng.activity.ScanResultActivity;
import com.bradetro.bCheng.bean.AppBean;
import com.bradetro.bCheng.bean.FileBean;
import com.bradetro.bCheng.bean.NetBean;
import com.bradetro.bCheng.fragment.BrokeFragment;
import com.bradetro.bCheng.fragment.FocusFragment;
import com.bradetro.bCheng.fragment.HomeFragment;
import com.bradetro.bCheng.fragment.MineFragment;
import com.bradetro.bCheng.fragment.ServiceFragment;
import com.bradetro.bCheng.manager.JpushManager;
import com.bradetro.bCheng.receiver.NetReceiver;
import com.bradetro.bCheng.receiver.NetworkStateHelper;
import com.bradetro.bCheng.utils.CommontStyleUtils;
import com.bradetro.bCheng.utils.DownloadUtil;
import com.bradetro.bCheng.utils.FileUtils;
import com.bradetro.bCheng.utils.HttpUtls;
import com.bradetro.bCheng.utils.InfoUtils;
import com.bradetro.bCheng.utils.OpenFileUtils;
import com.bradetro.bCheng.utils.SPUtils;
import com.bradetro.bCheng.utils.SignCheck;
import com.bradetro.bCheng.utils.StatusBarUtils;
import com.bradetro.bCheng.views.BasePopUpWindow;
import com.bradetro.bCheng.views.TabLinearLayout;
import com.bradetro.bCheng.views.WindowInsetsFrameLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.io.File;
import java.util.HashMap;

import okhttp3.Call;

public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Assigned by MainActivity_ViewBinding, as are the five tab fields below. initData relies on
     * mMainHome being set when it calls performClick, and checkUpdate relies on mMainContainer for
     * anchoring the popup.
     */
    WindowInsetsFrameLayout mMainContainer;
    TabLinearLayout mMainHome;
    TabLinearLayout mMainLib;
    TabLinearLayout mMainLesson;
    TabLinearLayout mMainCopy;
    TabLinearLayout mMainMine;
    private FragmentManager mManager;
    private HomeFragment mHomeFragment;
    private ServiceFragment mLibraryFragment;
    private BrokeFragment mLessonFragment;
    private FocusFragment mCopyrightFragment;
    private MineFragment mMineFragment;
    /**
     * Held so that onDestroy can unregister the same instance it registered.
     */
    private NetReceiver.IOnNetworkStateChangedListener mNetListener;
    /**
     * Latest server version info, set by each successful checkUpdate. download reads its apk URL,
     * so a download only makes sense after a check has filled this.
     */
    private AppBean mInfo;
    private BasePopUpWindow mWindow;
    /**
     * Created only on the download path taken when notifications are disabled.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Starts true, so the first onResume runs checkUpdate and then clears it. Later resumes of the
     * same instance skip the check.
     */
    private boolean isUpdate = true;
    private ImageView ivImgTabFive;
    private ImageView ivImgTabFour;
    private ImageView ivImgTabThree;
    private ImageView ivImgTabTwo;
    private ImageView ivImgTabOne;
    /**
     * Set by sendNotificotaion. The download callbacks reuse this manager and builder to update
     * and cancel notification id 1, so they are null when progress goes to the dialog instead.
     */
    private NotificationManager manager;
    private Notification.Builder notification;
    private TextView tvTabOne;
    private TextView tvTabtwo;
    private TextView tvTabFour;
    private TextView tvTabFive;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        // The middle tab image is looked up by iv_img, and no text view is fetched for it, so only
        // four labels are styled below.
        ivImgTabFive = findViewById(R.id.img_tab5);
        ivImgTabFour = findViewById(R.id.img_tab4);
        ivImgTabThree = findViewById(R.id.iv_img);
        ivImgTabTwo = findViewById(R.id.img_tab2);
        ivImgTabOne = findViewById(R.id.img_tab1);

        tvTabOne = findViewById(R.id.tv_tab1);
        tvTabtwo = findViewById(R.id.tv_tab2);
        tvTabFour = findViewById(R.id.tv_tab4);
        tvTabFive = findViewById(R.id.tv_tab5);

        CommontStyleUtils.setMainDrawableImg(ivImgTabOne, ivImgTabTwo, ivImgTabThree, ivImgTabFour, ivImgTabFive);
        CommontStyleUtils.setMainTvColor(this,tvTabOne,tvTabtwo,tvTabFour,tvTabFive);
        // The signature check runs before any fragment is created.
        singCheck();
        mManager = getSupportFragmentManager();

        // All five fragments are added once, in one transaction, to the same container. Tab
        // switching only hides and shows them, so each keeps its views and state.
        FragmentTransaction transaction = mManager.beginTransaction();
        mHomeFragment = new HomeFragment();
        mLibraryFragment = new ServiceFragment();
        mLessonFragment = new BrokeFragment();
        mCopyrightFragment = new FocusFragment();
        mMineFragment = new MineFragment();

        transaction.add(R.id.main_container, mHomeFragment);
        transaction.add(R.id.main_container, mLibraryFragment);
        transaction.add(R.id.main_container, mLessonFragment);
        transaction.add(R.id.main_container, mCopyrightFragment);
        transaction.add(R.id.main_container, mMineFragment);
        transaction.commitAllowingStateLoss();
        // Fires the bound click listener, which calls onViewClicked with main_home, showing home
        // and hiding the other four in their own transaction.
        mMainHome.performClick();

        // Only a change to Wi-Fi triggers a version check. Switching to mobile or losing the
        // connection does nothing.
        mNetListener = new NetReceiver.IOnNetworkStateChangedListener() {
            @Override
            public void onChangeToWifi() {
                checkUpdate();
            }

            @Override
            public void onChangeToMobile() {
            }

            @Override
            public void onDisconnected() {
            }
        };
        NetworkStateHelper.INSTANCE.register(mNetListener);
        openNotification();
        // The extra is null when the activity was started without "data".
        JpushManager.handleIntent(mActivity, getIntent().getStringExtra("data"));
    }

    private void openNotification() {
        // Shows the prompt only while "firstEnter" is unset or true, and only if "notification"
        // has not been stored as true. Both default so that a fresh install sees it.
        if (SPUtils.getSP().getBoolean("firstEnter", true) && !SPUtils.getSP().getBoolean("notification", false)){
            AlertDialog.Builder  builder = new AlertDialog.Builder(MainActivity.this, R.style.AlertDialogTheme);
            builder.setMessage("是否允许接收通知？");
            builder.setPositiveButton("允许", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Stores consent, so later launches skip this prompt even if "firstEnter" were
                    // reset.
                    SPUtils.getSP().edit().putBoolean("notification", true).apply();
                    JPushInterface.init(getApplicationContext());
                }
            });
            builder.setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    JPushInterface.stopPush(getApplicationContext());
                    dialog.dismiss();
                }
            });
            builder.show();
            // Written right after show, before the user answers, so dismissing the dialog without
            // choosing still counts as the first entry.
            SPUtils.getSP().edit().putBoolean("firstEnter", false).apply();
        }
    }

    private void singCheck() {
        // SignCheck compares the app's signing fingerprint with this fixed value. On mismatch it
        // shows its own error tips, and the method then returns normally.
        SignCheck signCheck = new SignCheck(this,"2D:52:C3:2B:88:44:A4:1D:92:2B:43:C9:03:ED:A3:A4:B5:55:73:20");
//需要验证的签名指纹
        boolean checkPass = signCheck.check();
//验证
        if (!checkPass){
            signCheck.showCheckErrorTips();
        }

    }

    /**
     * Each branch disables only the tapped tab and enables the other four. A disabled view does
     * not receive taps, so tapping the current tab again does nothing. Each branch shows one
     * fragment and hides the rest. An id outside the five commits an empty transaction.
     */
    public void onViewClicked(View view) {
        FragmentTransaction transaction = mManager.beginTransaction();
        switch (view.getId()) {
            case R.id.main_home:
                StatusBarUtils.setAndroidNativeLightStatusBar(this, false);
                mMainHome.setEnabled(false);
                mMainCopy.setEnabled(true);
                mMainLesson.setEnabled(true);
                mMainLib.setEnabled(true);
                mMainMine.setEnabled(true);
                transaction.show(mHomeFragment);
                transaction.hide(mLibraryFragment);
                transaction.hide(mCopyrightFragment);
                transaction.hide(mMineFragment);
                transaction.hide(mLessonFragment);
                break;
            case R.id.main_lib:
                StatusBarUtils.setAndroidNativeLightStatusBar(this, false);
                mMainHome.setEnabled(true);
                mMainCopy.setEnabled(true);
                mMainLesson.setEnabled(true);
                mMainLib.setEnabled(false);
                mMainMine.setEnabled(true);
                transaction.hide(mHomeFragment);
                transaction.show(mLibraryFragment);
                transaction.hide(mCopyrightFragment);
                transaction.hide(mMineFragment);
                transaction.hide(mLessonFragment);
                break;
            case R.id.main_lesson:
                StatusBarUtils.setAndroidNativeLightStatusBar(this, false);
                mMainHome.setEnabled(true);
                mMainCopy.setEnabled(true);
                mMainLesson.setEnabled(false);
                mMainLib.setEnabled(true);
                mMainMine.setEnabled(true);
                transaction.hide(mHomeFragment);
                transaction.hide(mLibraryFragment);
                transaction.hide(mCopyrightFragment);
                transaction.hide(mMineFragment);
                transaction.show(mLessonFragment);
                break;
            case R.id.main_copy:
                StatusBarUtils.setAndroidNativeLightStatusBar(this, false);
                mMainHome.setEnabled(true);
                mMainCopy.setEnabled(false);
                mMainLesson.setEnabled(true);
                mMainLib.setEnabled(true);
                mMainMine.setEnabled(true);
                transaction.hide(mHomeFragment);
                transaction.hide(mLibraryFragment);
                transaction.show(mCopyrightFragment);
                transaction.hide(mMineFragment);
                transaction.hide(mLessonFragment);
                break;
            case R.id.main_mine:
                StatusBarUtils.setAndroidNativeLightStatusBar(this, false);
                mMainHome.setEnabled(true);
                mMainCopy.setEnabled(true);
                mMainLesson.setEnabled(true);
                mMainLib.setEnabled(true);
                mMainMine.setEnabled(false);
                transaction.hide(mHomeFragment);
                transaction.hide(mLibraryFragment);
                transaction.hide(mCopyrightFragment);
                transaction.show(mMineFragment);
                transaction.hide(mLessonFragment);
                break;
        }
        transaction.commitAllowingStateLoss();
    }


    private void checkUpdate() {
        SharedPreferences sp = SPUtils.getSP();
        long last_check_update = sp.getLong("last_check_update", 0);
        // The timestamp is overwritten on every check, including ones started by the Wi-Fi
        // listener.
        sp.edit().putLong("last_check_update", System.currentTimeMillis()).apply();
        HashMap<String, String> params = new HashMap<>();
        // Posts with an empty parameter map. The popup is built inside the response callback.
        HttpUtls.getInstance(mActivity).post("https://app1.news.example/frontAPI/getApkVersion", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);

                Gson gson = new Gson();
                NetBean<AppBean> net = gson.fromJson(response, new TypeToken<NetBean<AppBean>>() {
                }.getType());
                // A response without info leaves mInfo null and shows nothing.
                mInfo = net.getInfo();
                if (mInfo != null) {
                    // The popup appears only when the installed version is strictly lower. For
                    // example, "1.2.9" against "1.10" gives -1, because 2 is less than 10 at the
                    // second part, so the popup is shown.
                    if (compareVersion(InfoUtils.getVersionName(mActivity), mInfo.getApkVersion()) < 0) {
                        MyApplication.show("有新版本");
                        mWindow = new BasePopUpWindow(mActivity, false);
                        View view = LayoutInflater.from(mActivity).inflate(R.layout.update_layout, null);
                        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mWindow.dismiss();
                            }
                        });
                        view.findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mWindow.dismiss();
                                // With notifications off, the user is sent to settings with
                                // request code 2. onActivityResult then continues with the storage
                                // permission and download. Otherwise storage permission is
                                // requested with 1001, or the download starts at once if it is
                                // already granted.
                                if (!isNotification()) {
                                    rquestPremission(mActivity);
                                } else {

                                    if (ActivityCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                        ActivityCompat.requestPermissions(MainActivity.this,
                                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                                1001);
                                    } else {
                                        download();
                                    }
                                }
                            }
                        });

                        TextView info = view.findViewById(R.id.info);
                        // The server text is rendered as HTML markup.
                        info.setText(Html.fromHtml(mInfo.getContent()));
                        mWindow.setContentView(view);
                        // Anchored, centered, to the parent of the main container.
                        mWindow.showAtLocation((ViewGroup) (mMainContainer.getParent()), Gravity.CENTER, 0, 0);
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
     * Splits both strings on dots and compares the parts as numbers, left to right. A missing part
     * counts as 0, so "2.0" and "2.0.0" return 0. The result is -1, 0 or 1, and the sign says
     * whether a is older or newer than b.
     */
    private int compareVersion(String a, String b) {
        String[] pa = a.trim().split("\\.");
        String[] pb = b.trim().split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            long x = i < pa.length ? versionPart(pa[i]) : 0;
            long y = i < pb.length ? versionPart(pb[i]) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    private long versionPart(String s) {
        // Keeps only the leading digits: "3beta" gives 3, and "rc1" gives an empty string and so
        // 0. A digit run beyond long range makes Long.parseLong throw NumberFormatException.
        String d = s.trim().replaceAll("\\D.*", "");
        return d.isEmpty() ? 0 : Long.parseLong(d);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For 1001, the download starts only if no result is denied. An empty result array passes
        // the loop and also downloads.
        if (requestCode == 1001) {
            for (int i : grantResults) {
                if (i != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
            download();
        }else if (requestCode == 1111){
            // For 1111, a denial shows a toast. A full grant does nothing further here.
            for (int i : grantResults) {
                if (i != PackageManager.PERMISSION_GRANTED) {
                      Toast.makeText(mActivity,"请授权后在进行操作！",Toast.LENGTH_SHORT).show();
                      return;
                }
            }
        }

    }

    @Override
    public void onClick(View v) {
        // cancel only dismisses. sure dismisses and downloads directly, without the notification
        // and storage checks that the popup's own confirm listener performs.
        switch (v.getId()) {
            case R.id.cancel:
                mWindow.dismiss();
                break;
            case R.id.sure:
                mWindow.dismiss();
                download();
                break;
        }
    }


    private boolean isNotification() {
        NotificationManagerCompat manager = NotificationManagerCompat.from(MainActivity.this);

        boolean isOpen = manager.areNotificationsEnabled();
        if (isOpen) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Builds and posts notification id 1 with progress 0 of 100, but only when notifications are
     * enabled. Otherwise rquestPremission opens settings and nothing is posted. download calls
     * this only after seeing notifications enabled.
     */
    public void sendNotificotaion(BaseActivity activity, String title, String text) {

        if (rquestPremission(activity)) {
            manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
            notification = null;

            // API 26 and later reject notifications without a channel, so one is created first.
            // Creating an existing channel id again is allowed.
            if (Build.VERSION.SDK_INT >= 26) {
                //sdk版本不低于26时需要通知渠道
                String id = "id";
                String name = "name";
                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel channel = new NotificationChannel(id, name, importance);

                manager.createNotificationChannel(channel);
                notification = new Notification.Builder(activity, id)
                        .setContentTitle(title)
                        .setContentText(text)
                        .setSmallIcon(R.mipmap.logo);
            } else {
                notification = new Notification.Builder(activity)
                        .setContentTitle(title)
                        .setContentText(text)
                        .setSmallIcon(R.mipmap.logo);
            }

            notification.setProgress(100, 0, false);
            manager.notify(1, notification.build());
        }
    }


    /**
     * Returns true when notifications are enabled. Otherwise it opens a settings screen with
     * request code 2 and returns false, so the caller's action resumes in onActivityResult.
     */
    private boolean rquestPremission(BaseActivity activity) {
        NotificationManagerCompat manager = NotificationManagerCompat.from(activity);

        boolean isOpen = manager.areNotificationsEnabled();
        if (!isOpen) {
            Intent intent = new Intent();
            // From Android 8 the app details screen is opened for this package. Between 5.0 and
            // 7.1 the notification settings screen is opened with package and uid extras.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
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
     * Opens the unknown-sources settings for this package with request code 1. onActivityResult
     * then tries to open the downloaded package again.
     */
    private void startInstallPermissionSettingActivity() {
        //注意这个是8.0新API
        Uri packageURI = Uri.parse("package:com.bradetro.bCheng");
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        startActivityForResult(intent, 1);
    }

    private void download() {
        // Read once, so every callback of this download uses the same progress UI even if the
        // setting changes mid-download.
        final boolean useNotification = isNotification();
        if (!useNotification) {
            mProgressDialog = new ProgressDialog(mActivity);
            mProgressDialog.setCancelable(false);
            mProgressDialog.setTitle(getString(R.string.notify));
            mProgressDialog.setMessage("下载中请稍等！");
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mProgressDialog.show();
        } else {
            sendNotificotaion(mActivity, "冰城新闻：下载中", "当前进度");
        }
        // Saved under FileUtils.APP as "app.apk". The success path opens FileUtils.APK, so these
        // two must point at the same file.
        DownloadUtil.get(mActivity).download(mActivity, mInfo.getApkUrl(), FileUtils.APP, "app.apk", new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess() {
                if (!useNotification) {
                    mProgressDialog.dismiss();
                }
                Log.i("下载", "onDownloadSuccess: ");
                //下载完成，打开安装界面
                OpenFileUtils.openFile(mActivity, new File(FileUtils.APK));
                // manager stays null on the dialog path unless an earlier notification set it. Id
                // 1 matches the id used when the notification was posted.
                if (manager != null) {
                    manager.cancel(1);
                }
                MyApplication.show(getString(R.string.download_success));
            }

            @Override
            public void onDownloading(int progress) {
                if (!useNotification) {
                    // Both the dialog and the notification use a maximum of 100, so progress is
                    // expected in percent.
                    mProgressDialog.setProgress(progress);
                } else {
                    notification.setProgress(100, progress, false);
                    notification.setContentText("当前进度" + progress + "%");
                    manager.notify(1, notification.build());
                }
                Log.w("6666", progress + "");
            }

            @Override
            public void onDownloadFailed() {
                if (!useNotification) {
                    mProgressDialog.dismiss();
                }
                if (manager != null) {
                    manager.cancel(1);
                }
                MyApplication.show(getString(R.string.download_faild));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // These checks are separate ifs rather than else-ifs, so each code is tested
        // independently, and ZXing parsing below runs for every result.
        if (requestCode == 1) {
            //从安装未知应用设置返回后再次打开安装界面
            OpenFileUtils.openFile(mActivity, new File(FileUtils.APK));
        }
        // Code 2 returns from the notification settings screen. The same storage permission and
        // download step as the popup's confirm button runs here whether or not notifications were
        // turned on.
        if (requestCode == 2) {
            if (ActivityCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(MainActivity.this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1001);
            } else {
                download();
            }
        }
        // The file picker reports success with result code 200 and a serializable FileBean under
        // "data", which is passed to the fragment shown for the main_lesson tab.
        if (requestCode == FileSelectActivity.REQEST_FILE_SINGLE && resultCode == 200 && data != null) {
            FileBean fb = (FileBean) data.getSerializableExtra("data");
            mLessonFragment.setFile(fb);
        }

        // parseActivityResult returns null unless the request code is ZXing's own. Within a scan
        // result, null contents mean the scan was cancelled.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            if (result.getContents() == null) {
                MyApplication.show("取消扫描");
            } else {
                startActivityWithData(result.getContents(), ScanResultActivity.class);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isUpdate) {
            checkUpdate();
            isUpdate = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the same listener registered in initData, so the helper stops calling back
        // into this activity.
        NetworkStateHelper.INSTANCE.unregister(mNetListener);
        isUpdate = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses shared video playback whenever the activity leaves the foreground.
        GSYVideoManager.onPause();
    }
}
