/*
 * Keeps the signed-in user in the global MyApplication.cUser and persists it as JSON in shared
 * preferences under "user_json". Loading, saving and logging out each update that field together
 * with the JPush alias. Saving and logging out also notify every tracked activity through
 * onUserChange.
 */
package com.bradetro.bCheng.manager;

import android.content.Intent;
import android.text.TextUtils;

import com.bradetro.bCheng.MyApplication;
import com.bradetro.bCheng.activity.BaseActivity;
import com.bradetro.bCheng.activity.LoginActivity;
import com.bradetro.bCheng.bean.User;
import com.bradetro.bCheng.utils.SPUtils;
import com.google.gson.Gson;

/**
 * 与user相关的 管理者
 */
public class UserManager {

    public static String getUserId() {
        return (MyApplication.cUser != null) ? MyApplication.cUser.getAppuserId() + "" : "";
    }
    /**
     * 加载user
     */
    public static User loadUser() {
        // An empty stored string, as written by loginOut, gives a null user, which also clears
        // cUser.
        String json = SPUtils.getSP().getString("user_json", "");
        User user = null;
        if (!TextUtils.isEmpty(json))
            user = new Gson().fromJson(json, User.class);
        MyApplication.cUser = user;
        if (MyApplication.cUser != null) {
            // The alias is registered again on each load, so pushes addressed to this user reach
            // the device.
            JpushManager.setalians(MyApplication.cUser.getAlias());

        }
        return user;
    }

    /**
     * 保存User
     */
    public static void saveUser(User user) {

        String json = new Gson().toJson(user);
        SPUtils.getSP().edit().putString("user_json", json).apply();
        MyApplication.cUser = user;
        for (BaseActivity a : MyApplication.mActivitys) {
            a.onUserChange(MyApplication.cUser);
        }
        // user must not be null, because its alias is read after it is stored.
        JpushManager.setalians(user.getAlias());
    }

    /*
   判断是否登录
    */
    public static boolean isLogin() {
        return MyApplication.cUser != null;
    }

    /*
判断是否登录 或者 去登录
 */
    public static boolean isLoginOr2login() {
        boolean islogin = MyApplication.cUser != null;
        if (!islogin) {
            Intent intentLogin = new Intent(MyApplication.APP, LoginActivity.class);
            // The application context is not an activity, so the new-task flag is needed to start
            // one from it.
            intentLogin.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MyApplication.APP.startActivity(intentLogin);
        }
        return islogin;
    }

    /*
    清除所有关于登录的资料
     */
    public static void loginOut() {
        // JPush is cleared first; the user is then nulled and the stored JSON emptied, so a later
        // loadUser returns null.
        JpushManager.clear();
        MyApplication.cUser = null;
        SPUtils.getSP().edit().putString("user_json", "").apply();
        for (BaseActivity a : MyApplication.mActivitys) {
            a.onUserChange(MyApplication.cUser);
        }
    }

}
