package com.bradetro.bCheng.utils;

import com.bradetro.bCheng.MyApplication;
import com.bumptech.glide.load.engine.cache.DiskCache;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

public class FileUtils {

    private static final File ROOT = MyApplication.APP.getExternalFilesDir(null) != null
            ? MyApplication.APP.getExternalFilesDir(null) : MyApplication.APP.getFilesDir();

    /**
     * Folder of the downloaded update; APK is the file DownloadUtil saves there as "app.apk".
     */
    public static final String APP = new File(ROOT, "app").getAbsolutePath();
    public static final String APK = APP + File.separator + "app.apk";
    /**
     * Root of the user's downloaded files.
     */
    public static final String DOWNLOAD = new File(ROOT, "download").getAbsolutePath();
    /**
     * Glide's disk cache.
     */
    public static final String IMG_CACHE = new File(MyApplication.APP.getCacheDir(),
            DiskCache.Factory.DEFAULT_DISK_CACHE_DIR).getAbsolutePath();

    /**
     * Deletes everything inside path, and path itself when deleteThisPath.
     */
    public static void deleteFolderFile(String path, boolean deleteThisPath) {
        File file = new File(path);
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                deleteFolderFile(f.getAbsolutePath(), true);
            }
        }
        if (deleteThisPath) {
            file.delete();
        }
    }

    public static long getFolderSize(File file) throws Exception {
        File[] files = file.listFiles();
        if (files == null) {
            return file.length();
        }
        long size = 0;
        for (File f : files) {
            size += getFolderSize(f);
        }
        return size;
    }

    /**
     * Bytes as B, KB, MB, GB or TB with two decimals.
     */
    public static String getFormatSize(double size) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        int i = 0;
        while (size >= 1024 && i < units.length - 1) {
            size /= 1024;
            i++;
        }
        return i == 0 ? (long) size + "B" : String.format(Locale.US, "%.2f%s", size, units[i]);
    }

    /**
     * 1 image, 2 video, 3 audio, 4 document, 0 other, judged by the MIME type of the name.
     */
    public static int getFileType(String path) {
        String mime = OpenFileUtils.getFileType(new File(path));
        if (mime.startsWith("image/")) {
            return 1;
        } else if (mime.startsWith("video/")) {
            return 2;
        } else if (mime.startsWith("audio/")) {
            return 3;
        } else if (mime.startsWith("text/") || mime.equals("application/pdf") || mime.contains("ms")
                || mime.contains("officedocument")) {
            return 4;
        }
        return 0;
    }

    /**
     * Copies the file or folder at src into the folder targetDir. Returns false if any file could
     * not be copied.
     */
    public static boolean copyPath2Path(String src, String targetDir) {
        File from = new File(src);
        File to = new File(targetDir, from.getName());
        File[] files = from.listFiles();
        if (files != null) {
            to.mkdirs();
            boolean ok = true;
            for (File f : files) {
                ok &= copyPath2Path(f.getAbsolutePath(), to.getAbsolutePath());
            }
            return ok;
        }
        to.getParentFile().mkdirs();
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
