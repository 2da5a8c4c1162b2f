/*
 * Robolectric tests for the settings and about screens, covering cache size and clearing, the
 * notification switch, the version check, policy links, and logout. The tests that raise
 * apkVersion in server.data("appVersion") restore it to 2.1.9 in a finally block. This keeps the
 * value the other tests compare against intact even when an assertion fails.
 */
package com.bradetro.bCheng.account;

import static com.bradetro.bCheng.account.Acc.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import com.bradetro.bCheng.MainActivity;
import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.AboutActivity;
import com.bradetro.bCheng.activity.PolicyActivity;
import com.bradetro.bCheng.activity.SettingActivity;
import com.bradetro.bCheng.manager.UserManager;
import com.bradetro.bCheng.utils.FileUtils;
import com.bradetro.bCheng.utils.SPUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @BeforeClass
    public static void server() {
        start();
    }

    @Before
    public void setUp() {
        fresh();
    }

    @Test
    public void cacheSizeAndClear() throws Exception {
        File cached = new File(FileUtils.IMG_CACHE, "img.0");
        cached.getParentFile().mkdirs();
        // A 4096-byte file in the image cache makes the reported size differ before and after
        // clearing.
        Files.write(cached.toPath(), new byte[4096]);
        SettingActivity a = open(SettingActivity.class);
        String before = text(a, R.id.set_cache_size);
        click(a, R.id.set_cache);
        // Pressing the positive button of the latest AlertDialog confirms the clear.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(cached.exists());
        assertNotEquals(before, text(a, R.id.set_cache_size));
    }

    @Test
    public void notificationSwitch() throws Exception {
        SettingActivity a = open(SettingActivity.class);
        View sw = a.findViewById(R.id.an_gexinghua);
        long t = SystemClock.uptimeMillis();
        // A touch down and up at the same point toggles the custom switch. The new state is saved
        // under the notification key and must still be shown by a fresh SettingActivity.
        sw.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        sw.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
        assertTrue(SPUtils.getSP().getBoolean("notification", false));
        assertTrue(open(SettingActivity.class).<com.bradetro.bCheng.views.XjStateChangeButton>findViewById(R.id.an_gexinghua).isChecked());
    }

    @Test
    public void aboutVersionAndUpdate() throws Exception {
        AboutActivity a = open(AboutActivity.class);
        // The shown version must end with 2.1.9, matching the server data, so no update toast is
        // expected after settle().
        assertTrue(text(a, R.id.name).endsWith("当前版本2.1.9"));
        settle();
        assertNotEquals("有新版本", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        JsonObject v = server.data("appVersion").getAsJsonObject();
        // Raising the server's version makes the next About screen show the update toast and a
        // confirm popup.
        v.addProperty("apkVersion", "2.2.0");
        try {
            open(AboutActivity.class);
            assertTrue(toast("有新版本"));
            assertNotNull(popup(R.id.sure));
        } finally {
            v.addProperty("apkVersion", "2.1.9");
        }
    }

    @Test
    public void policyPages() throws Exception {
        SettingActivity a = open(SettingActivity.class);
        click(a, R.id.set_policy);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(PolicyActivity.class.getName(), i.getComponent().getClassName());
        // Privacy and the second entry both open PolicyActivity, each with a different string
        // resource as data.
        assertEquals(s(R.string.cmzk_privacy), i.getSerializableExtra("data"));
        click(a, R.id.set_privacy);
        assertEquals(s(R.string.cmzk_vip), shadowOf(a).getNextStartedActivity().getSerializableExtra("data"));
    }

    @Test
    public void logOut() throws Exception {
        login();
        MainActivity host = open(MainActivity.class);
        click(host, R.id.main_mine);
        View page = host.getSupportFragmentManager().getFragments().get(4).getView();
        assertEquals("139****0001", text(page, R.id.des));
        SettingActivity a = open(SettingActivity.class);
        // Exiting must finish settings, clear the login, and reset the already-open Mine header to
        // the placeholder without reopening it.
        click(a, R.id.set_exit);
        assertTrue(a.isFinishing());
        assertFalse(UserManager.isLogin());
        assertEquals("手机号", text(page, R.id.des));
    }

    @Test
    public void aboutOffersUpdateWithHigherPatchNumber() throws Exception {
        JsonObject v = server.data("appVersion").getAsJsonObject();
        // The test expects 2.1.10 to count as newer than 2.1.9, which a plain string comparison
        // would get wrong, since "2.1.10" sorts before "2.1.9".
        v.addProperty("apkVersion", "2.1.10");
        try {
            open(AboutActivity.class);
            assertTrue(toast("有新版本"));
        } finally {
            v.addProperty("apkVersion", "2.1.9");
        }
    }
}
