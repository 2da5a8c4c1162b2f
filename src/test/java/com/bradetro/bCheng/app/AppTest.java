/*
 * Runs application-wide behaviour under Robolectric against a StandInServer started once for the
 * class. The server's address is published in the bcheng.server system property before any test
 * and cleared after all of them. Each test starts from AppStart.reset(). Tests then drive the app
 * through static state such as MyApplication.serverInfo, resumActivityCount and UserManager, and
 * through broadcasts and activity lifecycles. Replies and posted work arrive asynchronously, so
 * until() alternates idling the main looper with a short sleep until a condition holds.
 */
package com.bradetro.bCheng.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.bradetro.bCheng.AppStart;
import com.bradetro.bCheng.MyApplication;
import com.bradetro.bCheng.activity.LoginActivity;
import com.bradetro.bCheng.activity.PolicyActivity;
import com.bradetro.bCheng.activity.WelcomeActivity;
import com.bradetro.bCheng.bean.User;
import com.bradetro.bCheng.manager.UserManager;
import com.bradetro.bCheng.receiver.NetReceiver;
import com.bradetro.bCheng.receiver.NetworkStateHelper;
import com.bradetro.bCheng.utils.SPUtils;
import com.bradetro.bCheng.utils.SignUtils;
import com.google.gson.Gson;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import backend.StandInServer;

/** The application-wide jobs: server time, user session, network fan-out, restart, toasts. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        // Port 0 is passed and the real port is read back through port(), so no test assumes a
        // fixed port.
        server = StandInServer.start(0);
        System.setProperty("bcheng.server", "http://127.0.0.1:" + server.port());
    }

    @AfterClass
    public static void stopServer() {
        // Cleared before stopping, so nothing left in this JVM keeps the address of a stopped
        // server.
        System.clearProperty("bcheng.server");
        server.stop();
    }

    @Before
    public void reset() {
        // Runs before every test so that one test's leftover app state does not feed the next.
        AppStart.reset();
    }

    /**
     * Polls up to 1000 times, idling the main looper before each check and sleeping 20 ms after a
     * miss. It gives up after roughly 20 s of sleeping plus idle time and returns false, which is
     * why callers wrap it in assertTrue.
     */
    private static boolean until(Callable<Boolean> c) throws Exception {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (c.call()) return true;
            Thread.sleep(20);
        }
        return false;
    }

    @Test
    public void serverTimeOffsetIsSavedAndNotAskedAgain() throws Exception {
        // Waits until the saved value falls below Integer.MAX_VALUE, which this test reads as the
        // offset having been stored.
        assertTrue(until(() -> SignUtils.loadTime() < Integer.MAX_VALUE));
        long saved = SignUtils.loadTime();
        // The server runs on the same machine, so the stored offset must stay under 60_000 in
        // either direction.
        assertTrue(Math.abs(saved) < 60_000);
        assertEquals(saved, MyApplication.serverInfo.getAppTime());
        // With -1 in memory and the server unreachable, the assertion below can only pass if
        // loadToken brings back the saved offset without a new answer.
        MyApplication.serverInfo.setAppTime(-1);
        // Port 1 on the loopback address serves as an address nothing is expected to listen on.
        System.setProperty("bcheng.server", "http://127.0.0.1:1");
        try {
            MyApplication.loadToken();
            assertEquals(saved, MyApplication.serverInfo.getAppTime());
        } finally {
            // Restored in finally, so a failed assertion cannot leave later tests pointed at the
            // dead port.
            System.setProperty("bcheng.server", "http://127.0.0.1:" + server.port());
        }
    }

    @Test
    public void userSessionIsKeptAndLoggedOut() {
        // Gson builds a User with only appuserId 7 and nickName u7, the two fields checked below.
        User user = new Gson().fromJson("{\"appuserId\":7,\"nickName\":\"u7\"}", User.class);
        UserManager.saveUser(user);
        // The user is persisted as JSON under user_json, so the nickname appears in the stored
        // text.
        assertTrue(SPUtils.getSP().getString("user_json", "").contains("u7"));
        // Dropping the cached user forces loadUser to read the user back from storage.
        MyApplication.cUser = null;
        assertEquals("7", UserManager.loadUser().getAppuserId() + "");
        assertEquals("7", UserManager.getUserId());
        // After logout the stored user is gone and the id is the empty string rather than null.
        // The app has also started LoginActivity, which the last assertion checks.
        UserManager.loginOut();
        assertNull(UserManager.loadUser());
        assertEquals("", UserManager.getUserId());
        assertFalse(UserManager.isLoginOr2login());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void connectivityChangeReachesListenersAgainAfterBackground() {
        // The started-screen counter is static, so it is zeroed here to keep an earlier test's
        // count from carrying over.
        MyApplication.resumActivityCount = 0;
        final List<String> seen = new ArrayList<>();
        NetworkStateHelper.INSTANCE.register(new NetReceiver.IOnNetworkStateChangedListener() {
            public void onChangeToWifi() { seen.add("wifi"); }
            public void onChangeToMobile() { seen.add("mobile"); }
            public void onDisconnected() { seen.add("none"); }
        });
        // A connected Wi-Fi NetworkInfo, carried in EXTRA_NETWORK_INFO of a CONNECTIVITY_ACTION
        // broadcast, must be reported to the listener as wifi.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, wifi);
        RuntimeEnvironment.getApplication().sendBroadcast(change);
        // Broadcast receivers run on the main looper, so it must be idled before seen is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[wifi]", seen.toString());

        ActivityController<PolicyActivity> screen = Robolectric.buildActivity(PolicyActivity.class,
                new Intent().putExtra("data", "p")).setup();
        // With the only screen stopped the app is in the background, and the same broadcast must
        // add nothing.
        screen.pause().stop();
        RuntimeEnvironment.getApplication().sendBroadcast(change);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[wifi]", seen.toString());
        // Starting the screen again makes the next broadcast reach the listener, giving two wifi
        // entries.
        screen.start();
        RuntimeEnvironment.getApplication().sendBroadcast(change);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[wifi, wifi]", seen.toString());
    }

    @Test
    public void backAfterHalfAnHourRestartsAtWelcome() throws Exception {
        MyApplication.resumActivityCount = 0;
        ActivityController<PolicyActivity> screen = Robolectric.buildActivity(PolicyActivity.class,
                new Intent().putExtra("data", "p")).setup();
        screen.pause().stop();
        // The private field time is set by reflection on MyApplication.APP to fake how long the
        // app has been away.
        Field time = MyApplication.class.getDeclaredField("time");
        time.setAccessible(true);
        // Set to 20 minutes ago, so returning must keep the screen open.
        time.setLong(MyApplication.APP, System.currentTimeMillis() - 20 * 60 * 1000);
        // Robolectric's start() after stop() reports the start twice; the app had no started screen.
        MyApplication.resumActivityCount = 0;
        screen.start().resume();
        assertFalse(screen.get().isFinishing());
        screen.pause().stop();
        // Set to 31 minutes ago, so starting again must finish the screen and start
        // WelcomeActivity with FLAG_ACTIVITY_NEW_TASK set.
        time.setLong(MyApplication.APP, System.currentTimeMillis() - 31 * 60 * 1000);
        MyApplication.resumActivityCount = 0;
        screen.start();
        assertTrue(screen.get().isFinishing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void showToastsFromAnyThread() throws Exception {
        // The toast is requested from a plain background thread, which is joined so the request
        // has been made before the check.
        Thread t = new Thread(() -> MyApplication.show("来自后台"));
        t.start();
        t.join();
        // until idles the main looper between checks, so any work the call handed to it runs
        // before the latest toast text is read.
        assertTrue(until(() -> "来自后台".equals(ShadowToast.getTextOfLatestToast())));
    }
}
