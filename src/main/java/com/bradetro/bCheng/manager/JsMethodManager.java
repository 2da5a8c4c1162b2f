/*
 * Exposes a login check to JavaScript running in a WebView. islogin returns the current user's id
 * as a string, or returns an empty string and opens the login screen when no user is loaded.
 */
package com.bradetro.bCheng.manager;

import android.webkit.JavascriptInterface;

import com.bradetro.bCheng.MyApplication;

/**
 * 与js通信的类
 */
public class JsMethodManager {


    /**
     * 判断是否登录
     *
     * @return 已登录--》userid
     * 未登录--》""
     */
    @JavascriptInterface
    public String islogin() {
        return UserManager.isLoginOr2login() ? ("" + MyApplication.cUser.getAppuserId()) : "";
    }

}
