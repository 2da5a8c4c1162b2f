/*
 * Sets up process-wide state when the app starts and then watches every activity for the rest of
 * its life. onCreate stores the instance in APP. initApp then starts the network helper, registers
 * this object for activity lifecycle callbacks, initializes SPUtils and calls loadToken. loadToken
 * keeps serverInfo's app-time offset current and runs again whenever the network switches to
 * mobile or Wi-Fi. The lifecycle callbacks keep a list of open BaseActivity screens and a count of
 * started ones; when the app returns to the foreground after more than half an hour away, every
 * listed screen is finished and WelcomeActivity starts fresh. getResources pins the font scale at
 * 1.
 */
package com.bradetro.bCheng;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.multidex.MultiDex;
import android.text.TextUtils;
import android.widget.Toast;

import bolts.Task;

import com.bradetro.bCheng.activity.BaseActivity;
import com.bradetro.bCheng.activity.WelcomeActivity;
import com.bradetro.bCheng.bean.NetBean;
import com.bradetro.bCheng.bean.SystemBean;
import com.bradetro.bCheng.bean.User;
import com.bradetro.bCheng.receiver.NetReceiver;
import com.bradetro.bCheng.receiver.NetworkStateHelper;
import com.bradetro.bCheng.utils.HttpUtls;
import com.bradetro.bCheng.utils.LogUtils;
import com.bradetro.bCheng.utils.SPUtils;
import com.bradetro.bCheng.utils.SignUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.Call;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks {


    /**
     * Set in onCreate and read by getInstance, loadToken, show and the network setup, so it is
     * null until onCreate has run.
     */
    public static MyApplication APP;

    public static final int APP_STATUS_KILLED = 0;

    public static final int APP_STATUS_NORMAL = 1;

    /**
     * Wall-clock time at which the last started activity stopped. It stays zero until the app
     * first goes to the background, which keeps the timeout check in onActivityStarted from firing
     * on first launch.
     */
    private long time;


    public static final int TYPE_ONE = 0;
    public static final int TYPE_TWO = 1;
    public static final int TYPE_THREE = 2;
    public static int TYPE = TYPE_TWO;

    public static int APP_STATUS;

    public static User cUser;

    /**
     * Holds the offset between the server clock and the device clock that loadToken sets. It is
     * created eagerly so it exists before the first loadToken result arrives.
     */
    public static SystemBean serverInfo = new SystemBean();

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            // The creator lambda runs for each SmartRefreshLayout that has no header of its own.
            // Registering it in a static block puts it in place as soon as this class loads, which
            // happens before any activity is built.
            layout.setPrimaryColorsId(R.color.bg_dark, R.color.text_normal);//全局设置主题颜色
            // The same color three times keeps the material spinner a single color instead of
            // cycling.
            return new MaterialHeader(context).setColorSchemeResources(R.color.colorPurple, R.color.colorPurple, R.color.colorPurple);
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            //指定为经典Footer
            return new ClassicsFooter(context).setPrimaryColor(context.getResources().getColor(R.color.bg_dark));
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.isDebug = false;
        // APP must be set before initApp, which passes it to NetworkStateHelper and SPUtils.
        APP = this;
        initApp();

    }

    public static MyApplication getInstance() {
        return APP;
    }

    /**
     * Reads the saved typeStyle preference on each call and falls back to TYPE_ONE when none is
     * stored, so it can differ from the static TYPE default of TYPE_TWO. It goes through SPUtils,
     * which initApp initializes during onCreate.
     */
    public static int getType() {
        return SPUtils.getSP().getInt("typeStyle", TYPE_ONE);
    }

    /**
     * 读取指定进程号对应的进程名
     */
    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            // /proc/<pid>/cmdline holds the process arguments separated by NUL characters.
            // readLine returns everything up to a newline or the end of the file, and trim drops
            // the trailing NULs because String.trim strips characters at or below U+0020.
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException exception) {
                    exception.printStackTrace();
                }
            }
        }
        // Reached after any failure, such as an unreadable or missing process entry, so callers
        // get null rather than an exception.
        return null;
    }


    /**
     * 解决Android方法超过65535错误
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext is the earliest application hook, so the secondary dex files are
        // installed before onCreate or any class they contain is needed.
        MultiDex.install(this);
    }

    private void initApp() {
        // The listener re-runs loadToken each time connectivity comes back as mobile or Wi-Fi,
        // refreshing the clock offset after an offline period; a disconnect does nothing.
        NetworkStateHelper.INSTANCE.init(APP);
        NetworkStateHelper.INSTANCE.register(new NetReceiver.IOnNetworkStateChangedListener() {
            @Override
            public void onDisconnected() {

            }

            @Override
            public void onChangeToMobile() {
                loadToken();
            }

            @Override
            public void onChangeToWifi() {
                loadToken();
            }
        });
        registerActivityLifecycleCallbacks(this);
        // Preferences are initialized here, before any activity starts and before anything reads
        // them through SPUtils.getSP.
        SPUtils.initSP(MyApplication.APP);
        loadToken();
    }

    public static void loadToken() {
        long l = SignUtils.loadTime();
        // Any value from SignUtils.loadTime below Integer.MAX_VALUE is used directly as the offset
        // and no request is sent. Anything else asks the server for its time.
        if (l < Integer.MAX_VALUE) {
            serverInfo.setAppTime(l);
            return;
        }
        HttpUtls.getInstance(APP).post("https://api.newsapp.example/bingcheng/frontAPI/achieveApplicationTime", new HashMap<>(), new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String content) {
                NetBean<SystemBean> bean = new Gson().fromJson(content, new TypeToken<NetBean<SystemBean>>() {
                }.getType());
                SystemBean bean1 = bean.getInfo();
                // The offset is server app time minus the device clock; for example, server 10,500
                // and device 10,000 give 500. It is kept in serverInfo and saved through
                // SignUtils.saveServerTime.
                long temp = bean1.getAppTime() - System.currentTimeMillis();
                serverInfo.setAppTime(temp);
                SignUtils.saveServerTime(temp);
            }

            @Override
            public void onFailure(Call call, Exception e) {
                // On failure only a warning is logged, and serverInfo keeps its previous value.
                LogUtils.w(e.getMessage() + "");
            }
        });
    }


    //lifecycle start
    // ---------------
    public static int resumActivityCount = 0;
    /**
     * Only BaseActivity instances enter this list, and each one is removed in onActivityDestroyed.
     * resumActivityCount above counts activities between onActivityStarted and onActivityStopped,
     * not resumed ones.
     */
    public static List<BaseActivity> mActivitys = new LinkedList<BaseActivity>();

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        addActivity(activity);
    }

    //退出所有activity
    public void exit() {
        // Finishes each tracked activity. The list itself is emptied later by onActivityDestroyed
        // as each activity is destroyed.
        for (Activity activity : mActivitys) {
            activity.finish();
        }
    }

    /**
     * 添加Activity
     */
    public void addActivity(Activity activity) {
        if (activity instanceof BaseActivity) {
            mActivitys.add((BaseActivity) activity);
        }
    }

    public void removeActivity(Activity act) {
        try {
            // Removing an activity that was never added, such as one not extending BaseActivity,
            // leaves the list unchanged.
            mActivitys.remove(act);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The count moves from 0 to 1 only when the app comes back from the background, because a
        // new screen starts before the old one stops. The timeout check therefore runs once per
        // return, not on every screen change.
        if (++resumActivityCount == 1) {
            long temp = System.currentTimeMillis();
            // 0.5f * 60 * 60 * 1000 is 1,800,000 ms. For example, stopping at 10,000 and starting
            // again at 1,810,001 gives 1,800,001, which exceeds the limit and restarts the app.
            if (time != 0 && temp - time > 0.5f * 60 * 60 * 1000) { //半个小时
                exit();
                Intent intent = new Intent(APP, WelcomeActivity.class);
                // NEW_TASK is required because the intent is started from the application context,
                // not from an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }

        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--resumActivityCount == 0) {
            // Records the moment the app left the foreground, when the started count reaches zero,
            // for the check in onActivityStarted.
            time = System.currentTimeMillis();
            NetworkStateHelper.INSTANCE.unReciver();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        removeActivity(activity);
    }
    // ---------------
    //lifecycle end

    public static void show(final String s) {
        // Task.call on UI_THREAD_EXECUTOR posts the toast to the main thread, so show can be
        // called from network callbacks or any other thread.
        Task.call(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                Toast.makeText(MyApplication.APP, s, Toast.LENGTH_SHORT).show();
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        // 字体缩放不为1时恢复为默认配置，不跟随系统字体大小
        if (configuration.fontScale != 1) {
            Configuration newConfig = new Configuration();
            // setToDefaults resets every field of the new Configuration, not only fontScale, and
            // updateConfiguration applies that whole configuration to the returned resources.
            newConfig.setToDefaults();
            resources.updateConfiguration(newConfig, resources.getDisplayMetrics());
        }
        return resources;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Re-applies the fixed scale through getResources before the framework passes the new
        // configuration on.
        if (newConfig.fontScale != 1) {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }
}
