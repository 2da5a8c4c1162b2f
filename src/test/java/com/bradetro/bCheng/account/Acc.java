/*
 * Static helpers shared by the account tests. start points the app at an in-process StandInServer
 * through a system property. fresh resets per-test app state. type, click and until drive the
 * screens and the main looper. post, login, row and sms reach the server directly to seed or check
 * its data.
 */
package com.bradetro.bCheng.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bradetro.bCheng.AppStart;
import com.bradetro.bCheng.bean.NetBean;
import com.bradetro.bCheng.bean.User;
import com.bradetro.bCheng.manager.UserManager;
import com.bradetro.bCheng.utils.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import backend.StandInServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Shared steps of the account tests: the backend stand-in in process, waiting for replies, typing,
 * and signing in a seeded user.
 */
final class Acc {
    /**
     * One server is shared by every test class in the JVM. It is created on the first start and
     * then reused.
     */
    static StandInServer server;

    static void start() {
        // Port 0 lets the server take any free port. The property is set again on every call, so
        // each class reads the same address.
        if (server == null) server = StandInServer.start(0);
        System.setProperty("bcheng.server", "http://127.0.0.1:" + server.port());
    }

    /** Idles the main looper until the condition holds (replies arrive on other threads). */
    static boolean until(Callable<Boolean> c) throws Exception {
        // Gives up after 1000 rounds of roughly 20 ms each, so a condition that never holds fails
        // after about 20 s.
        for (int i = 0; i < 1000; i++) {
            // idle runs only the main-looper tasks already due. Network replies are posted from
            // other threads, which is why the loop sleeps and polls again.
            shadowOf(Looper.getMainLooper()).idle();
            if (c.call()) return true;
            Thread.sleep(20);
        }
        return false;
    }

    /** Lets a reply that changes nothing on screen arrive. */
    static void settle() throws Exception {
        AppStart.settle();
    }

    /** Per test: no user left from an earlier test, permissions granted, terms accepted. */
    static void fresh() {
        // AppStart.reset runs first, so permissions and preferences are set on a clean app state.
        AppStart.reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA");
        SPUtils.getSP().edit().putBoolean("isReadVip", true).putBoolean("isReadPrivacy", true).apply();
    }

    /**
     * Reads the most recent popup window. It fails with a NullPointerException if no popup has
     * been shown.
     */
    static View popup(int id) {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    static String s(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    static boolean toast(final String text) throws Exception {
        // Polls the latest toast only. An older toast with the same text still matches, and a
        // newer toast with other text hides it.
        return until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static <T extends Activity> T open(Class<T> cls) {
        // setup takes the activity through create, start and resume, so its views and listeners
        // exist on return.
        return Robolectric.buildActivity(cls).setup().get();
    }

    static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void click(View v) {
        // The idle before the click flushes pending posts so the click sees the current screen.
        // The idle after it runs what the click posted, but not later network replies.
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    static void click(View root, int id) {
        click(root.findViewById(id));
    }

    /** A form POST to the stand-in, as the app sends them. */
    static String post(String name, String... kv) throws Exception {
        FormBody.Builder b = new FormBody.Builder();
        // kv holds alternating keys and values. For example, ("phone", "13700000013") becomes one
        // form field.
        for (int i = 0; i < kv.length; i += 2) b.add(kv[i], kv[i + 1]);
        // Every call goes to /app/frontAPI/<name> on the shared server. A fresh OkHttpClient sends
        // it, so these calls are not counted by AppStart.settle.
        Request r = new Request.Builder().url("http://127.0.0.1:" + server.port() + "/app/frontAPI/" + name).post(b.build()).build();
        return new OkHttpClient().newCall(r).execute().body().string();
    }

    /** Signs in a seeded user the way LoginActivity stores one. */
    static User login(String phone, String md5) throws Exception {
        // The reply is parsed as NetBean<User>, and its info is stored through UserManager.
        NetBean<User> n = new Gson().fromJson(post("loginByPhone", "phone", phone, "passWord", md5),
                new TypeToken<NetBean<User>>() {
                }.getType());
        UserManager.saveUser(n.getInfo());
        return n.getInfo();
    }

    static User login() throws Exception {
        // This is the seeded account that changePassword signs in as and afterwards restores.
        return login("13900000001", "e14fcd72fc01736928c70c08a0328de5");
    }

    static JsonObject row(String table, String key, String value) {
        // A linear scan that returns the first row whose key's string value equals value, or null
        // when no row matches.
        for (com.google.gson.JsonElement e : server.data(table).getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && o.get(key).getAsString().equals(value)) return o;
        }
        return null;
    }

    /** Answers the screen's FileSelectActivity request with a picked file, as the picker does. */
    static void pick(Activity a, String name) throws Exception {
        java.io.File f = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        java.nio.file.Files.write(f.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        android.content.Intent data = new android.content.Intent().putExtra("data",
                new com.bradetro.bCheng.bean.FileBean(com.bradetro.bCheng.bean.FileBean.Type.IMAGE, f.getAbsolutePath(), 4, name));
        // Replies to the latest startActivityForResult with result code 200. It fails if the
        // screen started none.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, 200, data);
    }

    static String sms(String phone) {
        // Returns the last code the server recorded for that phone under "sms".
        return server.data("sms").getAsJsonObject().get(phone).getAsString();
    }
}
