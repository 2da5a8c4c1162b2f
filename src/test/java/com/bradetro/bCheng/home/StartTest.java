/*
 * Covers the welcome flow on a first start. A terms popup is refused, which finishes the activity
 * and stores isReadVip=false. On a second launch the popup's two links must open the policy
 * screens, and the start image must open the server's link. Accepting the terms sets both read
 * flags, adds one to the server's open count, starts the skip countdown and finally reaches
 * MainActivity.
 */
package com.bradetro.bCheng.home;

import static com.bradetro.bCheng.home.H.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bradetro.bCheng.AppStart;
import com.bradetro.bCheng.MainActivity;
import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.PolicyActivity;
import com.bradetro.bCheng.activity.WelcomeActivity;
import com.bradetro.bCheng.utils.SPUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void server() {
        start();
    }

    /** The terms popup shown after the given one. */
    private static PopupWindow terms(PopupWindow before) throws Exception {
        // Comparison is by identity. With null it waits for any popup; with the first popup it
        // waits for the second launch's popup instead of returning the old one.
        assertTrue(until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before));
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void firstStart() throws Exception {
        WelcomeActivity refused = open(WelcomeActivity.class, new Intent());
        PopupWindow first = terms(null);
        first.getContentView().findViewById(R.id.cancel).performClick();
        assertTrue(refused.isFinishing());
        // The read defaults to true, so a passing check proves that cancel actually wrote false.
        assertFalse(SPUtils.getSP().getBoolean("isReadVip", true));

        WelcomeActivity w = open(WelcomeActivity.class, new Intent());
        PopupWindow pop = terms(first);
        TextView info = pop.getContentView().findViewById(R.id.info);
        Spanned text = (Spanned) info.getText();
        // The spans are picked by character offset in the info text: offset 8 holds the
        // service-terms link and offset 20 the privacy link. Changing the wording can move them.
        text.getSpans(8, 8, ClickableSpan.class)[0].onClick(info);
        Intent vip = next(w);
        text.getSpans(20, 20, ClickableSpan.class)[0].onClick(info);
        Intent privacy = next(w);
        assertEquals(PolicyActivity.class.getName(), vip.getComponent().getClassName());
        assertEquals(w.getString(R.string.cmzk_vip), vip.getSerializableExtra("data"));
        assertEquals(w.getString(R.string.cmzk_privacy), privacy.getSerializableExtra("data"));

        // typeStyle is saved from the server's styleConfig.type once its reply has been handled;
        // until waits for that.
        assertTrue(until(() -> SPUtils.getSP().contains("typeStyle")));
        assertEquals(server.data("styleConfig").getAsJsonObject().get("type").getAsInt(), SPUtils.getSP().getInt("typeStyle", -1));
        Intent[] view = new Intent[1];
        // The background is clicked again on each poll until a click is handled and an intent has
        // been started, because the start image may still be loading.
        assertTrue(until(() -> w.findViewById(R.id.bg).performClick() && (view[0] = next(w)) != null));
        assertEquals(Intent.ACTION_VIEW, view[0].getAction());
        assertTrue(view[0].getDataString().endsWith(server.data("startImage").getAsJsonObject().get("link").getAsString()));

        // The open count is read before accepting, so the check below requires an increase of
        // exactly one.
        int opens = server.data("stats").getAsJsonObject().get("opens").getAsInt();
        pop.getContentView().findViewById(R.id.sure).performClick();
        assertTrue(SPUtils.getSP().getBoolean("isReadVip", false) && SPUtils.getSP().getBoolean("isReadPrivacy", false));
        assertTrue(until(() -> server.data("stats").getAsJsonObject().get("opens").getAsInt() == opens + 1));
        assertTrue(until(() -> ((TextView) w.findViewById(R.id.go)).getText().toString().contains("S 跳过")));
        // The countdown label must show "S 跳过" before AppStart.run is expected to return a
        // MainActivity.
        assertTrue(AppStart.run(RuntimeEnvironment.getApplication(), w, 6000) instanceof MainActivity);
    }
}
