/*
 * Gives the article-area test classes a set of shared steps. One StandInServer is reused across
 * all of them. Helpers cover a polling wait, form posts straight to the server's /frontAPI/
 * endpoints, and sign-in and news rows fetched through those posts. Others open screens with a
 * "data" extra and look rows up in the server's tables. start() must run first in each test,
 * because post() reads the address it publishes in bcheng.server.
 */
package com.bradetro.bCheng.article;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.bradetro.bCheng.AppStart;
import com.bradetro.bCheng.bean.NetBean;
import com.bradetro.bCheng.bean.NewsBean;
import com.bradetro.bCheng.bean.User;
import com.bradetro.bCheng.manager.UserManager;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.util.concurrent.Callable;

import backend.StandInServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the article-area tests: the backend stand-in in process, waiting for replies,
 * a signed-in seeded user and screens opened with their "data".
 */
final class Art {
    /**
     * Static and created only once, so every test class in the same JVM shares one server and its
     * data. Changes one test makes stay visible to the next.
     */
    static StandInServer server;

    static void start() {
        if (server == null) server = StandInServer.start(0);
        System.setProperty("bcheng.server", "http://127.0.0.1:" + server.port());
        // Reset on every start, so each test begins with fresh app state even though the server is
        // reused.
        AppStart.reset();
    }

    /** Idles the main looper until the condition holds (replies arrive on other threads). */
    static boolean until(Callable<Boolean> c) throws Exception {
        // Up to 1000 rounds with 20 ms sleeps, about 20 s in all, before returning false.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (c.call()) return true;
            Thread.sleep(20);
        }
        return false;
    }

    static boolean toast(final String text) throws Exception {
        // Compares with the latest toast only, so identical text left by an earlier step already
        // satisfies it.
        return until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static String post(String name, String... kv) throws Exception {
        FormBody.Builder b = new FormBody.Builder();
        // kv holds alternating keys and values; for example, "dataId", "3" adds dataId=3. An odd
        // count throws on kv[i + 1].
        for (int i = 0; i < kv.length; i += 2) b.add(kv[i], kv[i + 1]);
        Request r = new Request.Builder().url(System.getProperty("bcheng.server") + "/frontAPI/" + name).post(b.build()).build();
        // Runs synchronously on the calling thread and returns the whole reply body as text.
        return new OkHttpClient().newCall(r).execute().body().string();
    }

    /** Signs in the seeded user 2 the way LoginActivity stores one. */
    static User login() throws Exception {
        // The TypeToken keeps the generic NetBean<User> type that Gson needs, which a plain class
        // literal would lose.
        NetBean<User> n = new Gson().fromJson(post("loginByPhone", "phone", "13900000001", "passWord",
                "e10adc3949ba59abbe56e057f20f883e"), new TypeToken<NetBean<User>>() {
        }.getType());
        UserManager.saveUser(n.getInfo());
        return n.getInfo();
    }

    /** A news row as a list hands it to the article screens. */
    static NewsBean news(int id) throws Exception {
        // Sends whatever getUserId returns. After login() the row is fetched as the signed-in user
        // sees it; otherwise it goes out with the id the app reports when nobody is signed in.
        NetBean<NewsBean> n = new Gson().fromJson(post("achieveAppuserNewsInfo", "dataId", "" + id, "appuserId",
                UserManager.getUserId()), new TypeToken<NetBean<NewsBean>>() {
        }.getType());
        return n.getInfo();
    }

    static <T extends Activity> T open(Class<T> cls, Serializable data) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("data", data);
        // setup() drives the screen through create, start and resume before it is returned.
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    static void click(View v) {
        // Idling first lets pending layout and replies land; idling afterwards runs whatever the
        // click posted.
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Class<?> started(Activity a) throws Exception {
        // getNextStartedActivity removes the intent it returns, so a second call reports the next
        // start, or null when there is none.
        Intent next = shadowOf(a).getNextStartedActivity();
        return next == null ? null : Class.forName(next.getComponent().getClassName());
    }

    static JsonObject row(String table, String key, String value) {
        // Scans the table's array in order and returns the first object whose key, read as a
        // string, equals value; stored 3 and "3" both match "3".
        for (JsonElement e : server.data(table).getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && o.get(key).getAsString().equals(value)) return o;
        }
        return null;
    }

    static int num(String table, String key, String value, String field) {
        // Throws a NullPointerException when no row matches, since row returns null.
        return row(table, key, value).get(field).getAsInt();
    }
}
