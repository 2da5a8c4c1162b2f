package com.bradetro.bCheng.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradetro.bCheng.AppStart;
import com.bradetro.bCheng.bean.NetBean;
import com.bradetro.bCheng.bean.User;
import com.bradetro.bCheng.manager.UserManager;
import com.bradetro.bCheng.utils.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Callable;

import backend.StandInServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Shared steps of the Home-area tests: the backend stand-in in process, waiting for replies and
 * finding what the screen shows.
 */
final class H {
    static StandInServer server;

    static void start() {
        if (server == null) server = StandInServer.start(0);
        System.setProperty("bcheng.server", "http://127.0.0.1:" + server.port());
    }

    /** Per test: no user, terms accepted. */
    static void fresh() {
        AppStart.reset();
        SPUtils.getSP().edit().putBoolean("isReadVip", true).putBoolean("isReadPrivacy", true).apply();
    }

    /** Idles the main looper until the condition holds (replies arrive on other threads). */
    static boolean until(Callable<Boolean> c) throws Exception {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (c.call()) return true;
            Thread.sleep(20);
        }
        return false;
    }

    /** Signs in a seeded user the way LoginActivity stores one. */
    static User login() throws Exception {
        FormBody body = new FormBody.Builder().add("phone", "13900000001").add("passWord", "e10adc3949ba59abbe56e057f20f883e").build();
        Request r = new Request.Builder().url("http://127.0.0.1:" + server.port() + "/app/frontAPI/loginByPhone").post(body).build();
        NetBean<User> n = new Gson().fromJson(new OkHttpClient().newCall(r).execute().body().string(), new TypeToken<NetBean<User>>() {
        }.getType());
        UserManager.saveUser(n.getInfo());
        return n.getInfo();
    }

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static Intent with(Class<?> cls, String key, java.io.Serializable value) {
        return new Intent(RuntimeEnvironment.getApplication(), cls).putExtra(key, value);
    }

    /** The visible view showing this text, searched depth-first below root; null when none does. */
    static View text(View root, String s) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && s.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = text(g.getChildAt(i), s);
                if (v != null) return v;
            }
        }
        return null;
    }

    static boolean shows(Activity a, String s) throws Exception {
        return until(() -> text(a.getWindow().getDecorView(), s) != null);
    }

    /** Taps the list row showing this text. */
    static void tapRow(Activity a, String s) throws Exception {
        View v = text(a.getWindow().getDecorView(), s);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view with this id inside the list row showing this text. */
    static void tapIn(Activity a, String s, int id) throws Exception {
        View v = text(a.getWindow().getDecorView(), s);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int fans(String mediaId) {
        for (com.google.gson.JsonElement m : server.data("medias").getAsJsonArray())
            if (m.getAsJsonObject().get("mediaId").getAsString().equals(mediaId)) return m.getAsJsonObject().get("fsNum").getAsInt();
        return -1;
    }

    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }
}
