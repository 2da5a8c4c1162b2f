package com.bradetro.bCheng.tv;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.VideoView;

import com.bradetro.bCheng.AppStart;
import com.bradetro.bCheng.MyApplication;
import com.bradetro.bCheng.bean.User;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import backend.StandInServer;

/** Starts the backend stand-in for each test and gives the TV tests their small tools. */
@RunWith(RobolectricTestRunner.class)
public abstract class TvTestBase {
    StandInServer server;
    String base;

    @Before
    public void startServer() {
        AppStart.reset();
        server = StandInServer.start(0);
        base = "http://127.0.0.1:" + server.port();
        System.setProperty("bcheng.server", base);
    }

    @After
    public void stopServer() {
        MyApplication.cUser = null;
        System.clearProperty("bcheng.server");
        server.stop();
    }

    /** Lets ms of app time pass, then waits until the stand-in has answered and the app has handled the replies. */
    static void idle(long ms) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        AppStart.settle();
    }

    /** Lets app time pass (100 ms a step) until the condition holds; false after 20 s. */
    static boolean until(Callable<Boolean> c) throws Exception {
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (c.call()) return true;
        }
        return false;
    }

    static void login(int appuserId, long score) {
        User u = new User();
        u.setAppuserId(appuserId);
        u.setScore(score);
        MyApplication.cUser = u;
    }

    static <T> T bean(String json, Class<T> cls) {
        return new Gson().fromJson(json, cls);
    }

    /** Taps a row, laying the list out first when it has not been drawn yet. */
    static void click(RecyclerView rv, int position) {
        if (rv.findViewHolderForAdapterPosition(position) == null) {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 1920);
        }
        tap(rv.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Clicks a view and lets the main looper run (ButterKnife's click listeners take one click per frame). */
    static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The address the player (or a VideoView) under root was last given. */
    static String playing(View root) {
        VideoView v = find(root, VideoView.class);
        String uri = shadowOf(v).getVideoURIString();
        return uri != null ? uri : shadowOf(v).getVideoPath();
    }

    static String webUrl(View root) {
        return shadowOf(find(root, WebView.class)).getLastLoadedUrl();
    }

    static <V extends View> V find(View v, Class<V> cls) {
        if (cls.isInstance(v)) return cls.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                V found = find(((ViewGroup) v).getChildAt(i), cls);
                if (found != null) return found;
            }
        }
        return null;
    }

    JsonObject row(String table, String key, int id) {
        for (JsonElement e : server.data(table).getAsJsonArray()) {
            if (e.getAsJsonObject().get(key).getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    boolean has(String table, String field, String value) {
        for (JsonElement e : server.data(table).getAsJsonArray()) {
            JsonElement f = e.getAsJsonObject().get(field);
            if (f != null && !f.isJsonNull() && f.getAsString().equals(value)) return true;
        }
        return false;
    }
}
