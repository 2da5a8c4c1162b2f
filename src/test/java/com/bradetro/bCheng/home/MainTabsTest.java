/*
 * Exercises the main screen: the first-start notification prompt, switching among five bottom
 * tabs, the update popup with its install intent, and the scan round trip to a result screen. The
 * first test raises the server's apkVersion so that an update is offered. The second test builds
 * MainActivity through an ActivityController so it can take the activity all the way to destroy.
 * It then sends connectivity broadcasts and expects that no toast follows.
 */
package com.bradetro.bCheng.home;

import static com.bradetro.bCheng.home.H.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.widget.PopupWindow;

import com.bradetro.bCheng.MainActivity;
import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.PolicyActivity;
import com.bradetro.bCheng.activity.ScanActivity;
import com.bradetro.bCheng.activity.ScanResultActivity;
import com.bradetro.bCheng.fragment.BrokeFragment;
import com.bradetro.bCheng.fragment.FocusFragment;
import com.bradetro.bCheng.fragment.HomeFragment;
import com.bradetro.bCheng.fragment.MineFragment;
import com.bradetro.bCheng.fragment.ServiceFragment;
import com.bradetro.bCheng.utils.SPUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    @BeforeClass
    public static void server() {
        start();
    }

    @Test
    public void tabsPromptUpdateAndScan() throws Exception {
        fresh();
        // Storage write permission is granted before MainActivity starts, ahead of the update flow
        // that ends in an install intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        server.data("appVersion").getAsJsonObject().addProperty("apkVersion", "2.2.0");
        MainActivity main = open(MainActivity.class, new Intent());

        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否允许接收通知？", shadowOf(prompt).getMessage().toString());
        // Accepting the prompt must store notification=true. until polls for it, and firstEnter
        // must have been written as false (the read defaults to true).
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(until(() -> SPUtils.getSP().getBoolean("notification", false)));
        assertFalse(SPUtils.getSP().getBoolean("firstEnter", true));

        // The fragment list is read once; its order must match kinds and ids. After clicking tab
        // i, fragment j is hidden exactly when j != i. For example, a click on main_copy (i=3)
        // leaves only FocusFragment shown.
        List<Fragment> tabs = main.getSupportFragmentManager().getFragments();
        Class<?>[] kinds = {HomeFragment.class, ServiceFragment.class, BrokeFragment.class, FocusFragment.class, MineFragment.class};
        int[] ids = {R.id.main_home, R.id.main_lib, R.id.main_lesson, R.id.main_copy, R.id.main_mine};
        for (int i = 0; i < ids.length; i++) {
            main.findViewById(ids[i]).performClick();
            until(() -> true);
            for (int j = 0; j < ids.length; j++) {
                assertTrue(kinds[j].isInstance(tabs.get(j)));
                assertEquals(i != j, tabs.get(j).isHidden());
            }
        }

        assertTrue(until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null));
        PopupWindow update = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        update.getContentView().findViewById(R.id.sure).performClick();
        // A one-element array lets the lambda keep the intent that next returns, since a lambda
        // cannot assign a local variable.
        Intent[] install = new Intent[1];
        assertTrue(until(() -> (install[0] = next(main)) != null));
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());

        // The test returns to the home tab first, because the scan button is tapped there.
        main.findViewById(R.id.main_home).performClick();
        main.findViewById(R.id.scan).performClick();
        Intent capture = next(main);
        assertEquals(ScanActivity.class.getName(), capture.getComponent().getClassName());
        assertNotNull(open(ScanActivity.class, capture).findViewById(R.id.zxing_barcode_scanner));
        // The scan activity's result is fed back as RESULT_OK with SCAN_RESULT. Main must then
        // start ScanResultActivity with that same string as its "data" extra.
        shadowOf(main).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "https://example.com/x"));
        Intent scan = next(main);
        assertEquals(ScanResultActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals("https://example.com/x", scan.getSerializableExtra("data"));
    }

    @Test
    public void closedMainScreenNoLongerHearsNetworkChanges() throws Exception {
        fresh();
        // setup() takes the activity through create, start and resume, so the destroy below
        // follows a full lifecycle.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        open(PolicyActivity.class, new Intent().putExtra("data", "p"));
        main.pause().stop().destroy();
        // Forty 50 ms sleeps, about two seconds in all, each followed by an until call, before
        // toasts are cleared.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            until(() -> true);
        }
        // Clearing earlier toasts means only toasts raised by the two broadcasts below can make
        // the final assertNull fail.
        ShadowToast.reset();
        for (int type : new int[]{ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            // A connected network is broadcast first as mobile and then as wifi. A destroyed
            // MainActivity must react to neither.
            NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED);
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                    .putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, info));
            until(() -> true);
        }
        assertNull(ShadowToast.getLatestToast());
    }
}
