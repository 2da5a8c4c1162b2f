/*
 * Singleton downloader. download builds a request on the routed URL, records the Call under the
 * target file's absolute path and enqueues it. The response body is streamed into the file while
 * progress percentages are posted to the main thread. finish then drops the entry and reports
 * success or failure, unless the call was cancelled. cancel uses the same key, so it needs a path
 * that resolves to the same file. The Context and filePath arguments are ignored.
 */
package com.bradetro.bCheng.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a URL to a file with okhttp on its worker threads; the listener is called on the main
 * thread. Running downloads are keyed by the absolute path of their file (cancel, delectFaild).
 */
public class DownloadUtil {

    private static DownloadUtil downloadUtil;

    private final OkHttpClient okHttpClient = new OkHttpClient();
    /**
     * A concurrent map, because entries are added on the caller's thread and removed on okhttp
     * worker threads. A second download to the same file replaces the earlier entry.
     */
    private final Map<String, Call> calls = new ConcurrentHashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Created lazily under the class lock, so concurrent first calls share one instance.
     */
    public static synchronized DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    public static DownloadUtil get(Context context) {
        // Both overloads ignore their argument and return the shared instance.
        return get();
    }

    public static DownloadUtil get(String filePath) {
        return get();
    }

    /**
     * Saves into the folder dir under the name getNameFromUrl(url).
     */
    public void download(Context context, String url, String dir, OnDownloadListener listener) {
        download(context, url, dir, getNameFromUrl(url), listener);
    }

    public void download(Context context, String url, String dir, String fileName, final OnDownloadListener listener) {
        final File file = new File(dir, fileName);
        final String key = file.getAbsolutePath();
        Request request;
        try {
            // A malformed URL makes the builder throw. The failure is still posted to the main
            // thread, and nothing is recorded in calls.
            request = new Request.Builder().url(HttpUtls.route(url)).build();
        } catch (RuntimeException e) {
            handler.post(listener::onDownloadFailed);
            return;
        }
        Call call = okHttpClient.newCall(request);
        // Recorded before enqueue so that a cancel issued right after download can find the call.
        calls.put(key, call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish(call, key, listener, false);
            }

            @Override
            public void onResponse(Call call, Response response) {
                boolean ok = false;
                try {
                    if (response.isSuccessful()) {
                        // A reply outside 2xx writes nothing and reports failure. An IOException
                        // during writing also reports failure and leaves the partly written file
                        // on disk.
                        write(response, file, listener);
                        ok = true;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // Closed in finally so the connection is released on every path.
                    response.close();
                }
                finish(call, key, listener, ok);
            }
        });
    }

    private void write(Response response, File file, final OnDownloadListener listener) throws IOException {
        file.getParentFile().mkdirs();
        // contentLength is -1 when the length is unknown, and then total <= 0 keeps progress at 0.
        long total = response.body().contentLength();
        long sum = 0;
        int last = -1;
        byte[] buf = new byte[8192];
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
                sum += len;
                // Percentage of bytes so far: 4096 of 16384 gives 25. It is posted only when the
                // whole percentage changes, so there are at most 101 progress posts.
                final int progress = total > 0 ? (int) (sum * 100 / total) : 0;
                if (progress != last) {
                    last = progress;
                    handler.post(() -> listener.onDownloading(progress));
                }
            }
        }
    }

    /**
     * A cancelled call reports nothing: pausing is not a failure.
     */
    private void finish(Call call, String key, final OnDownloadListener listener, boolean ok) {
        // The two-argument remove drops the entry only if it still maps to this call, so a newer
        // download to the same file keeps its entry.
        calls.remove(key, call);
        if (call.isCanceled()) {
            return;
        }
        handler.post(ok ? listener::onDownloadSuccess : listener::onDownloadFailed);
    }

    public void cancel(String path) {
        // Removing before cancelling means finish finds nothing to remove, and the cancelled call
        // then reports nothing.
        Call call = calls.remove(new File(path).getAbsolutePath());
        if (call != null) {
            call.cancel();
        }
    }

    public void delectFaild(String path) {
        // Deletes a single file or an empty folder, and the result is not checked.
        new File(path).delete();
    }

    /**
     * Last path segment of the url, without query.
     */
    public String getNameFromUrl(String url) {
        // For example, a/b.apk?x=1 is cut to a/b.apk and gives b.apk. A URL ending in '/' gives an
        // empty name.
        int query = url.indexOf('?');
        String name = query < 0 ? url : url.substring(0, query);
        return name.substring(name.lastIndexOf('/') + 1);
    }


    /**
     * DownloadUtil calls all three methods on the main thread through its Handler.
     */
    public interface OnDownloadListener {
        void onDownloadSuccess();

        void onDownloading(int progress);

        void onDownloadFailed();
    }
}
