/*
 * Encodes a string's default-charset bytes as Base64. The DEFAULT flag wraps long output and ends
 * it with a newline.
 */
package com.bradetro.bCheng.utils;

import android.util.Base64;

/**
 *
 * Base64工具类
 */
public class Base64Utils {

    /**
     * 字符串转Base64格式
     */
    public static String str2Base64(String str){
        return Base64.encodeToString(str.getBytes(),Base64.DEFAULT);
    }
}
