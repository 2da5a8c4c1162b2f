/*
 * Covers screens reached from notices, ads, images, QR scan results and push notifications,
 * against the shared server. Screens get their input through the "data" extra via Art.open, or
 * from the intent a notification handler starts. The push test first runs with one resumed screen,
 * where the receiver starts the article itself. It then runs as a cold start driven by
 * AppStart.run after AppStart.reset.
 */
package com.bradetro.bCheng.article;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bradetro.bCheng.AppStart;
import com.bradetro.bCheng.MainActivity;
import com.bradetro.bCheng.MyApplication;
import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.AdActivity;
import com.bradetro.bCheng.activity.ImageActivity;
import com.bradetro.bCheng.activity.LoginActivity;
import com.bradetro.bCheng.activity.NotifyActivity;
import com.bradetro.bCheng.activity.NotifyDetailActivity;
import com.bradetro.bCheng.activity.ScanResultActivity;
import com.bradetro.bCheng.activity.TextDetailActivity;
import com.bradetro.bCheng.activity.WebActivity;
import com.bradetro.bCheng.bean.CopyRecommendBean;
import com.bradetro.bCheng.bean.NewsBean;
import com.bradetro.bCheng.bean.NotifyBean;
import com.bradetro.bCheng.manager.JsMethodManager;
import com.bradetro.bCheng.receiver.JReciver;
import com.bradetro.bCheng.utils.SPUtils;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import cn.jpush.android.api.NotificationMessage;

import static com.bradetro.bCheng.article.Art.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NoticeScanPushTest {

    @Before
    public void setUp() {
        start();
    }

    private static String loaded(Activity a) {
        // Null when the screen loaded no URL at all.
        return shadowOf(ArticleTest.inner(a)).getLastLoadedUrl();
    }

    @Test
    public void noticesAdAndImage() throws Exception {
        NotifyActivity a = Robolectric.setupActivity(NotifyActivity.class);
        RecyclerView rec = ArticleTest.find(a.findViewById(R.id.rec), RecyclerView.class);
        // The notice list holds three notices on the server.
        assertTrue(until(() -> rec.getAdapter().getItemCount() == 3));
        rec.measure(0, 0);
        rec.layout(0, 0, 1000, 4000);
        click(rec.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(NotifyDetailActivity.class, started(a));
        // A NotifyBean with only a title and a link is enough for the detail screen to load the
        // link.
        NotifyBean notice = new Gson().fromJson("{\"title\":\"系统升级通知\",\"link\":\"http://127.0.0.1/article/1\"}", NotifyBean.class);
        assertEquals("http://127.0.0.1/article/1", loaded(open(NotifyDetailActivity.class, notice)));

        CopyRecommendBean ad = new CopyRecommendBean();
        // An ad's picsrc is the URL AdActivity loads.
        ad.setPicsrc("http://127.0.0.1/article/2");
        assertEquals("http://127.0.0.1/article/2", loaded(open(AdActivity.class, ad)));

        // A real 4x4 PNG in the cache dir gives ImageActivity a file it can decode into a
        // drawable.
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "a.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageActivity image = open(ImageActivity.class, png);
        android.widget.ImageView photo = image.findViewById(R.id.photo_view);
        assertTrue(until(() -> photo.getDrawable() != null));
        click(image.findViewById(R.id.left_back));
        assertTrue(image.isFinishing());
    }

    @Test
    public void scan() throws Exception {
        // An http text is loaded as a page.
        assertEquals("http://127.0.0.1/article/3", loaded(open(ScanResultActivity.class, "http://127.0.0.1/article/3")));
        // A scan text that is not a URL shows the failure toast and loads nothing.
        ScanResultActivity bad = open(ScanResultActivity.class, "WIFI:T:WPA;S:home;;");
        assertTrue(toast("打开连接失败，可以点击来源，打开连接"));
        assertNull(loaded(bad));
    }

    @Test
    public void push() throws Exception {
        Activity top = Robolectric.setupActivity(NotifyActivity.class);
        NotificationMessage m = new NotificationMessage();
        // The slashes in linkUrl are escaped inside the JSON string and must come out as a plain
        // URL; type 1 leads to an article.
        m.notificationExtras = "{\"contentId\":1,\"type\":1,\"title\":\"冰雪大世界今日开园\",\"linkUrl\":\"http:\\\\/\\\\/127.0.0.1\\\\/article\\\\/1\"}";
        // One resumed screen counts the app as in the foreground, so opening the notification
        // starts WebActivity right away.
        MyApplication.resumActivityCount = 1;
        new JReciver().onNotifyMessageOpened(top, m);
        android.content.Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("http://127.0.0.1/article/1", ((NewsBean) open.getSerializableExtra("data")).getLinkUrl());
        WebActivity web = Robolectric.buildActivity(WebActivity.class, open).setup().get();
        assertEquals("http://127.0.0.1/article/1", loaded(web));
        // Reset, then isReadVip and isReadPrivacy are stored as true before the notification is
        // opened again. AppStart.run must then end on WebActivity for content 1.
        AppStart.reset();
        SPUtils.getSP().edit().putBoolean("isReadVip", true).putBoolean("isReadPrivacy", true).apply();
        new JReciver().onNotifyMessageOpened(top, m);
        Activity article = AppStart.run(RuntimeEnvironment.getApplication(), top, 7000);
        assertEquals(WebActivity.class, article.getClass());
        assertEquals(1, ((NewsBean) article.getIntent().getSerializableExtra("data")).getContentId());
        AppStart.reset();
        // type 2 with fileType 4 leads to TextDetailActivity, titled with desc.
        m.notificationExtras = "{\"type\":2,\"fileType\":4,\"fileId\":5,\"desc\":\"冰城志（节选）\",\"wenkuLink\":\"http://127.0.0.1/files/doc.txt\"}";
        new JReciver().onNotifyMessageOpened(top, m);
        Activity doc = AppStart.run(RuntimeEnvironment.getApplication(), top, 7000);
        assertEquals(TextDetailActivity.class, doc.getClass());
        assertEquals("冰城志（节选）", ((android.widget.TextView) doc.findViewById(R.id.text_title)).getText().toString());
        // The text screen sits directly above MainActivity in MyApplication.mActivitys.
        assertTrue(MyApplication.mActivitys.get(MyApplication.mActivitys.size() - 2) instanceof MainActivity);

        // As a guest, islogin returns the empty string and starts LoginActivity; after login it
        // returns user 2's id.
        assertEquals("", new JsMethodManager().islogin());
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        login();
        assertEquals("2", new JsMethodManager().islogin());
    }
}
