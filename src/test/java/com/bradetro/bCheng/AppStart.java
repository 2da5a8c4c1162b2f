package com.bradetro.bCheng;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bradetro.bCheng.utils.FileUtils;
import com.bradetro.bCheng.utils.HttpUtls;

import backend.StandInServer;
import butterknife.internal.DebouncingOnClickListener;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;

/**
 * Starts the backend stand-in (unless -Dbcheng.server names one), then the app as a launcher tap
 * would, under Robolectric: the manifest's launcher activity, then
 * every activity it starts, for -Dstart.seconds seconds (default 8), and prints the screen on top
 * with its views' ids and texts. Run by the README's start command; not a test (not named *Test).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        if (System.getProperty("bcheng.server") == null) {
            StandInServer server = StandInServer.start(0);
            System.setProperty("bcheng.server", "http://127.0.0.1:" + server.port());
        }
        System.out.println("== Backend: " + System.getProperty("bcheng.server"));
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            List<ResolveInfo> list = app.getPackageManager().queryIntentActivities(main, PackageManager.MATCH_ALL);
            launch = main.setClassName(app, list.get(0).activityInfo.name);
        }
        Class<?> cls;
        try {
            cls = Class.forName(launch.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            System.out.println("Launcher " + launch.getComponent().getClassName()
                    + " is not in the build yet; the Application alone started: " + app.getClass().getName());
            return;
        }
        Activity top = Robolectric.buildActivity((Class<? extends Activity>) cls, launch).setup().get();
        long seconds = Long.getLong("start.seconds", 8);
        top = run(app, top, seconds * 1000);
        System.out.println("== On screen: " + top.getClass().getName());
        print(top.getWindow().getDecorView(), "");
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            System.out.println("== Popup over it:");
            print(popup.getContentView(), "");
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== Dialog over it:");
            print(dialog.getWindow().getDecorView(), "");
        }
    }

    /** Runs the main looper for ms of app time, starting each activity the app asks for. */
    public static Activity run(Application app, Activity top, long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 100) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null) next = shadowOf(top).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                try {
                    Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                    System.out.println("== Started " + c.getName());
                    top = Robolectric.buildActivity(c, next).setup().get();
                } catch (ClassNotFoundException e) {
                    System.out.println("== Not in the build: " + next.getComponent().getClassName());
                }
            }
        }
        return top;
    }

    /**
     * Per test: drops what the app keeps in statics across the tests of one JVM (the user, the
     * tracked screens, the started-screen count, ButterKnife's one-tap-per-frame gate). FileUtils
     * keeps the app folder of the first test's external storage, so every test gets that storage.
     */
    public static void reset() {
        ShadowEnvironment.setExternalStoragePublicDirectory(Paths.get(FileUtils.APP, "../../../..").normalize());
        MyApplication.cUser = null;
        MyApplication.mActivitys.clear();
        MyApplication.resumActivityCount = 0;
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main looper (100 ms of app time a step) until the app has no backend call under
     * way and has handled every reply; false after 20 s.
     */
    public static boolean settle() throws InterruptedException {
        Dispatcher d = calls();
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            boolean replied = d.runningCallsCount() + d.queuedCallsCount() == 0;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (replied && d.runningCallsCount() + d.queuedCallsCount() == 0) return true;
        }
        return false;
    }

    private static Dispatcher calls() {
        try {
            Field client = HttpUtls.class.getDeclaredField("client");
            client.setAccessible(true);
            return ((OkHttpClient) client.get(null)).dispatcher();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static void print(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder(indent).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                line.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (Exception ignored) {
            }
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            line.append(" \"").append(((TextView) v).getText()).append('"');
        }
        System.out.println(line);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), indent + "  ");
        }
    }
}
