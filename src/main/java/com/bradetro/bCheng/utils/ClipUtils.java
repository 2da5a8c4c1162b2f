/*
 * Copies plain text to the system clipboard and reads text back from the clipboard's first item.
 */
package com.bradetro.bCheng.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

/**
 *
 *
 * 剪切板
 */
public class ClipUtils {

    public static void copy(String text, Context context){
        // Null or empty text is ignored, and the clipboard keeps its current content.
        if (TextUtils.isEmpty(text)){
            return;
        }
        //获取剪贴版
        ClipboardManager clipboard = (ClipboardManager) context .getSystemService(Context.CLIPBOARD_SERVICE);
        //创建ClipData对象
        ClipData clip = ClipData.newPlainText("clipText", text);
        //添加clip
        clipboard.setPrimaryClip(clip);
    }

    public static String paste(Context context){
        //获取剪贴版
        ClipboardManager clipboard = (ClipboardManager) context .getSystemService(Context.CLIPBOARD_SERVICE);
        //返回数据
        ClipData clipData = clipboard.getPrimaryClip();
        // No clip, or a clip with no items, yields an empty string rather than null. Only item 0
        // is read, and coerceToText turns non-text items such as URIs into text.
        if (clipData == null || clipData.getItemCount() == 0) {
            return "";
        }
        return clipData.getItemAt(0).coerceToText(context).toString();
    }
}
