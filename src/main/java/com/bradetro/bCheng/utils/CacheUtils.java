/*
 * Measures the image cache folder and returns its size as formatted text, or clears that folder,
 * in both cases through FileUtils.
 */
package com.bradetro.bCheng.utils;

import java.io.File;

/**
 *
 * 缓存
 */
public class CacheUtils {

    public static String getCacheSize(){
        //网络图片存储目录
        File imgDir = new File(FileUtils.IMG_CACHE);
        // The folder is created if it is absent before measuring. If measuring throws, the size
        // stays 0 and is still formatted.
        if(!imgDir.exists()){
            imgDir.mkdirs();
        }
        long cacheSize = 0;
        try {
            cacheSize = FileUtils.getFolderSize(imgDir);
        }catch (Exception e){
            e.printStackTrace();
        }

        return FileUtils.getFormatSize(cacheSize);
    }

    public static void clearCache(){
        FileUtils.deleteFolderFile(FileUtils.IMG_CACHE,false);
    }

}
