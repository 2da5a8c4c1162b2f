/*
 * Robolectric tests for editing the user profile and submitting identity verification against the
 * shared server. edit() clicks a profile row, types the value into the popup's info field,
 * confirms, and expects the change-success toast. nicknameMoodAndAvatar logs in again and reopens
 * the screen, so the values shown come back from the server rather than from the old activity.
 */
package com.bradetro.bCheng.account;

import static com.bradetro.bCheng.account.Acc.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.SettingActivity;
import com.bradetro.bCheng.activity.UserInfoActivity;
import com.bradetro.bCheng.activity.VerifyActivity;
import com.bradetro.bCheng.activity.VerifyDetailActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @BeforeClass
    public static void server() {
        start();
    }

    @Before
    public void setUp() {
        fresh();
    }

    private void edit(UserInfoActivity a, int row, String value) throws Exception {
        click(a, row);
        ((EditText) popup(R.id.info)).setText(value);
        click(popup(R.id.sure));
        assertTrue(toast(s(R.string.change_success)));
    }

    @Test
    public void nicknameMoodAndAvatar() throws Exception {
        login("13900000002", "e14fcd72fc01736928c70c08a0328de5");
        UserInfoActivity a = open(UserInfoActivity.class);
        edit(a, R.id.nick, "冰城李明");
        edit(a, R.id.des, "今天很好");
        click(a, R.id.icon);
        pick(a, "head.png");
        // The avatar upload completes asynchronously, so user 3's headIcon on the server is polled
        // until it ends with the picked file name.
        assertTrue(until(() -> row("users", "appuserId", "3").get("headIcon").getAsString().endsWith("head.png")));
        login("13900000002", "e14fcd72fc01736928c70c08a0328de5");
        a = open(UserInfoActivity.class);
        assertEquals("冰城李明", text(a, R.id.nick_text));
        assertEquals("今天很好", text(a, R.id.des_text));
    }

    @Test
    public void verification() throws Exception {
        login();
        SettingActivity s = open(SettingActivity.class);
        click(s, R.id.set_verify);
        assertEquals(VerifyActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        VerifyActivity v = open(VerifyActivity.class);
        click(v, R.id.ver_per);
        Intent next = shadowOf(v).getNextStartedActivity();
        // The personal-verification entry passes 1 as data, and VerifyDetailActivity is built from
        // that same intent.
        assertEquals(1, next.getSerializableExtra("data"));
        VerifyDetailActivity d = Robolectric.buildActivity(VerifyDetailActivity.class, next).setup().get();
        type(d, R.id.ver_name_text, "王小明");
        type(d, R.id.ver_id_text, "110105198001011");
        // Submitting a name and ID without card photos must be refused with a toast. After front
        // and back photos are picked, the same button uploads them and the server marks user 2
        // with isTalent 1.
        click(d, R.id.reset);
        assertTrue(toast("请检查证件照是否全部上上传"));
        click(d, R.id.card_for);
        pick(d, "front.png");
        click(d, R.id.card_bg);
        pick(d, "back.png");
        click(d, R.id.reset);
        assertTrue(toast(s(R.string.upload_success)));
        assertEquals(1, row("users", "appuserId", "2").get("isTalent").getAsInt());
    }
}
