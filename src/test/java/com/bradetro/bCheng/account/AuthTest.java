/*
 * Drives the sign-up, sign-in, password-reset and account-binding screens end to end under
 * Robolectric, checking both the toasts the app shows and the rows the server keeps. Server data
 * lives across the tests of the class. Tests that create accounts use new phone numbers, and
 * changePassword posts its change back.
 */
package com.bradetro.bCheng.account;

import static com.bradetro.bCheng.account.Acc.*;
import static org.junit.Assert.*;

import android.widget.CheckBox;

import com.bradetro.bCheng.MyApplication;
import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.AccountSaftyActivity;
import com.bradetro.bCheng.activity.BindPhoneActivity;
import com.bradetro.bCheng.activity.ChangePassActivity;
import com.bradetro.bCheng.activity.LoginActivity;
import com.bradetro.bCheng.activity.RegisterActivity;
import com.bradetro.bCheng.activity.ResetPassActivity;
import com.bradetro.bCheng.manager.UserManager;
import com.bradetro.bCheng.utils.MD5Utils;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AuthTest {

    @BeforeClass
    public static void server() {
        // Started once per class. The same server instance serves every later class too.
        start();
    }

    @Before
    public void setUp() {
        // Clears the signed-in user and screen statics, and grants permissions, before each test.
        fresh();
    }

    /**
     * Each call opens a new LoginActivity. The agreement checkbox is set before the tap because an
     * unchecked box stops the login with a toast.
     */
    private void loginWith(String phone, String pass, boolean agree) throws Exception {
        LoginActivity a = open(LoginActivity.class);
        type(a, R.id.login_number_text, phone);
        type(a, R.id.login_pass_text, pass);
        ((CheckBox) a.findViewById(R.id.check)).setChecked(agree);
        click(a, R.id.login);
    }

    @Test
    public void registerThenLogin() throws Exception {
        RegisterActivity a = open(RegisterActivity.class);
        // "1234" is rejected with check_phone before any code is requested.
        type(a, R.id.reg_number_text, "1234");
        click(a, R.id.reg_get_verify);
        assertTrue(toast(s(R.string.check_phone)));
        type(a, R.id.reg_number_text, "13700000011");
        type(a, R.id.reg_nick_text, "新用户");
        click(a, R.id.reg_get_verify);
        assertTrue(toast(s(R.string.get_verify_success)));
        // The password checks run in order (length, then match, then code). Each step corrects one
        // field, so the next check is the one that fires.
        type(a, R.id.reg_pass_text, "abc");
        click(a, R.id.register);
        assertTrue(toast(s(R.string.check_pass)));
        type(a, R.id.reg_pass_text, "abc123");
        type(a, R.id.reg_pass1_text, "abc124");
        click(a, R.id.register);
        assertTrue(toast(s(R.string.check_pass_unity)));
        type(a, R.id.reg_pass1_text, "abc123");
        click(a, R.id.register);
        // No code has been typed yet, so check_verify is the expected failure.
        assertTrue(toast(s(R.string.check_verify)));
        type(a, R.id.reg_verify_text, sms("13700000011"));
        click(a, R.id.register);
        assertTrue(toast("注册成功，请登录"));
        // The server stores the lowercase MD5 of the typed password.
        assertEquals(MD5Utils.getMD5("abc123").toLowerCase(), row("users", "phone", "13700000011").get("passWord").getAsString());

        loginWith("13700000011", "abc123", false);
        // With the box unchecked, only the agreement toast appears.
        assertTrue(toast("请勾选隐私保护政策和会员服务协议"));
        loginWith("13700000011", "wrong123", true);
        // settle waits for the rejected reply to be handled, so isLogin is checked after the app
        // has seen it.
        settle();
        assertFalse(UserManager.isLogin());
        loginWith("13700000011", "abc123", true);
        assertTrue(toast(s(R.string.login_success)));
        // The nickname typed at registration comes back on the signed-in user.
        assertEquals("新用户", MyApplication.cUser.getNickName());
    }

    @Test
    public void qqAndWechatLogin() throws Exception {
        LoginActivity a = open(LoginActivity.class);
        ((CheckBox) a.findViewById(R.id.check)).setChecked(true);
        click(a, R.id.login_qq);
        assertTrue(toast(s(R.string.login_success)));
        String qqUser = UserManager.getUserId();
        // The QQ login's avatar URL must serve content whose type is image.
        Request avatar = new Request.Builder().url(MyApplication.cUser.getHeadIcon()).build();
        assertEquals("image", new OkHttpClient().newCall(avatar).execute().body().contentType().type());
        // Logging out first makes the WeChat login start signed-out. Its user id must then differ
        // from the QQ one.
        UserManager.loginOut();
        a = open(LoginActivity.class);
        ((CheckBox) a.findViewById(R.id.check)).setChecked(true);
        click(a, R.id.login_wechat);
        // WeChat login is checked by polling isLogin rather than by a toast.
        assertTrue(until(UserManager::isLogin));
        assertNotEquals(qqUser, UserManager.getUserId());
    }

    @Test
    public void resetPasswordThenLogin() throws Exception {
        // Seeds the account straight through the server: request a code, then register with the
        // MD5 of the old password and that code.
        post("achieveSMSCode", "phone", "13700000013");
        post("regiWithText", "phone", "13700000013", "passWord", MD5Utils.getMD5("oldpass1"), "smsCode", sms("13700000013"));
        ResetPassActivity a = open(ResetPassActivity.class);
        type(a, R.id.reset_number_text, "13700000013");
        click(a, R.id.reset_get_verify);
        assertTrue(toast(s(R.string.get_verify_success)));
        type(a, R.id.reset_pass_text, "newpass1");
        type(a, R.id.reset_pass1_text, "newpass1");
        type(a, R.id.reset_verify_text, sms("13700000013"));
        click(a, R.id.reset);
        assertTrue(toast(s(R.string.reset_info_success)));
        loginWith("13700000013", "newpass1", true);
        assertTrue(toast(s(R.string.login_success)));
    }

    @Test
    public void changePassword() throws Exception {
        login();
        ChangePassActivity a = open(ChangePassActivity.class);
        // The screen fills the phone field from the signed-in user.
        assertEquals("13900000001", text(a, R.id.phone));
        type(a, R.id.old_pass_text, "000000");
        type(a, R.id.reset_pass_text, "654321");
        type(a, R.id.reset_pass1_text, "654321");
        click(a, R.id.reset);
        // A wrong old password shows change_faild, and the screen stays open for a retry.
        assertTrue(toast(s(R.string.change_faild)));
        assertFalse(a.isFinishing());
        type(a, R.id.old_pass_text, "123456");
        type(a, R.id.reset_pass_text, "654321");
        type(a, R.id.reset_pass1_text, "654321");
        click(a, R.id.reset);
        assertTrue(toast(s(R.string.change_success)));
        assertEquals(MD5Utils.getMD5("654321").toLowerCase(), row("users", "phone", "13900000001").get("passWord").getAsString());
        // Posts the change back for appuserId 2 (new hash as arg1, old as arg2), so later logins
        // with login() still match.
        post("updatePassword", "appuserId", "2", "arg1", MD5Utils.getMD5("654321"), "arg2", MD5Utils.getMD5("123456"));
    }

    @Test
    public void bindPhone() throws Exception {
        LoginActivity a = open(LoginActivity.class);
        ((CheckBox) a.findViewById(R.id.check)).setChecked(true);
        // A WeChat login gives a user without this phone, which the bind screen then attaches.
        click(a, R.id.login_wechat);
        assertTrue(until(UserManager::isLogin));
        BindPhoneActivity b = open(BindPhoneActivity.class);
        type(b, R.id.reg_number_text, "13600000012");
        click(b, R.id.reg_get_verify);
        assertTrue(toast(s(R.string.get_verify_success)));
        type(b, R.id.reg_pass_text, "bind123");
        type(b, R.id.reg_pass1_text, "bind123");
        type(b, R.id.reg_verify_text, sms("13600000012"));
        click(b, R.id.register);
        // Success is seen as the screen finishing. The server row for the new phone then carries
        // this user's id.
        assertTrue(until(b::isFinishing));
        assertEquals("13600000012", MyApplication.cUser.getPhone());
        assertEquals(UserManager.getUserId(), row("users", "phone", "13600000012").get("appuserId").getAsString());
    }

    @Test
    public void accountSecurityBindAndDelete() throws Exception {
        // This seeded user's row is appuserId 4, which the later checks rely on.
        login("13900000003", "e14fcd72fc01736928c70c08a0328de5");
        AccountSaftyActivity a = open(AccountSaftyActivity.class);
        click(a, R.id.qq);
        // After binding, the user's QQ field holds the binded string text, and the server row
        // gains a QQ key.
        assertTrue(until(() -> s(R.string.binded).equals(MyApplication.cUser.getQQ())));
        assertTrue(row("users", "appuserId", "4").has("QQ"));
        click(a, R.id.wechat);
        assertTrue(until(() -> s(R.string.binded).equals(MyApplication.cUser.getWeixin())));
        // Signing out and logging in with QQ must return user 4, which shows the binding reached
        // the server.
        UserManager.loginOut();
        LoginActivity l = open(LoginActivity.class);
        ((CheckBox) l.findViewById(R.id.check)).setChecked(true);
        click(l, R.id.login_qq);
        assertTrue(until(() -> "4".equals(UserManager.getUserId())));
        // The first AccountSaftyActivity is still open. Delete asks for confirmation in a popup,
        // and sure confirms it.
        click(a, R.id.delete_user);
        click(popup(R.id.sure));
        assertTrue(until(a::isFinishing));
        assertFalse(UserManager.isLogin());
        // After deletion the screen finishes, the user is signed out and the server row is gone.
        assertNull(row("users", "appuserId", "4"));
    }

    @Test
    public void bindPhoneRefusedKeepsOldPhone() throws Exception {
        login("13900000002", "e14fcd72fc01736928c70c08a0328de5");
        BindPhoneActivity b = open(BindPhoneActivity.class);
        // 13900000001 already belongs to another seeded user, so binding it to this user is
        // refused.
        type(b, R.id.reg_number_text, "13900000001");
        click(b, R.id.reg_get_verify);
        assertTrue(toast(s(R.string.get_verify_success)));
        type(b, R.id.reg_pass_text, "bind123");
        type(b, R.id.reg_pass1_text, "bind123");
        type(b, R.id.reg_verify_text, sms("13900000001"));
        click(b, R.id.register);
        settle();
        // After the reply, the screen stays open and the user keeps its old phone.
        assertFalse(b.isFinishing());
        assertEquals("13900000002", MyApplication.cUser.getPhone());
    }

    @Test
    public void registerWithTakenPhoneIsNotReportedAsDone() throws Exception {
        RegisterActivity a = open(RegisterActivity.class);
        // Registering a phone that the seeded data already holds must show the failure toast and
        // keep the screen open.
        type(a, R.id.reg_number_text, "13900000001");
        type(a, R.id.reg_nick_text, "新用户");
        click(a, R.id.reg_get_verify);
        assertTrue(toast(s(R.string.get_verify_success)));
        type(a, R.id.reg_pass_text, "abc123");
        type(a, R.id.reg_pass1_text, "abc123");
        type(a, R.id.reg_verify_text, sms("13900000001"));
        click(a, R.id.register);
        assertTrue(toast("注册失败"));
        assertFalse(a.isFinishing());
    }

    @Test
    public void resetWithWrongCodeIsNotReportedAsDone() throws Exception {
        // The stored password is read first so the end of the test can show it did not change.
        String before = row("users", "phone", "13900000002").get("passWord").getAsString();
        ResetPassActivity a = open(ResetPassActivity.class);
        type(a, R.id.reset_number_text, "13900000002");
        click(a, R.id.reset_get_verify);
        assertTrue(toast(s(R.string.get_verify_success)));
        type(a, R.id.reset_pass_text, "newpass1");
        type(a, R.id.reset_pass1_text, "newpass1");
        // Picks a code that cannot equal the real one: "0000", or "1111" when the real code is
        // "0000".
        type(a, R.id.reset_verify_text, sms("13900000002").equals("0000") ? "1111" : "0000");
        click(a, R.id.reset);
        assertTrue(toast(s(R.string.reset_info_faild)));
        assertFalse(a.isFinishing());
        assertEquals(before, row("users", "phone", "13900000002").get("passWord").getAsString());
    }
}
