/*
 * Runs file downloads and keeps a list of their DownloadBean records that bound clients observe. A
 * download starts from an Intent whose "data" extra is a DownloadBean. download() registers it
 * through the internal DownloadListener and hands the URL and path to DownloadUtil. DownloadUtil's
 * progress, success and failure callbacks are moved onto the UI thread before they change the
 * bean. Every listener event then pushes the whole list to each UpdateListener; clients add and
 * remove these through DownloadBinder, which also retries or pauses downloads. Destroying or
 * stopping the service cancels each listed download via HttpUtls.
 */
package com.bradetro.bCheng.service;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import bolts.Task;

import com.bradetro.bCheng.MyApplication;
import com.bradetro.bCheng.R;
import com.bradetro.bCheng.bean.DownloadBean;
import com.bradetro.bCheng.utils.DownloadUtil;
import com.bradetro.bCheng.utils.HttpUtls;
import com.bradetro.bCheng.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class DownloadService extends Service {

    /**
     * Binder clients share this list by reference through getLoadings. Entries are added only by
     * onStart and removed only by retry. The states set in this class are 0 for fresh or retried,
     * 1 for finished, 2 for paused and -1 for failed.
     */
    private List<DownloadBean> downloads = new ArrayList<>();

    private List<UpdateListener> mListeners = new ArrayList<>();

    public DownloadBean data;
    public DownloadBinder downloadBinder;

    /**
     * Passes the live list itself, so listeners see every bean, including finished, failed and
     * paused ones.
     */
    private void update() {
        for (int i = 0; i < mListeners.size(); i++) {
            mListeners.get(i).onAllUpdate(downloads);
        }
    }

    public interface DownloadListener {
        void onStart(DownloadBean data);

        void onProgress(DownloadBean data);

        void onFinish(DownloadBean data);

        void onFaild(DownloadBean data);

        void onPause(DownloadBean data);
    }

    private DownloadListener downloadListener = new DownloadListener() {

        @Override
        public void onStart(DownloadBean data) {
            // Membership uses DownloadBean's equality. Starting a bean that is already listed only
            // shows the download_exit message and re-notifies, with no second entry, while
            // download() still goes on to request the file.
            if (!downloads.contains(data)) {
                downloads.add(data);
            } else {
                MyApplication.show(getString(R.string.download_exit));
            }
            update();
        }

        @Override
        public void onProgress(DownloadBean data) {

            update();

        }

        @Override
        public void onFinish(DownloadBean data) {
            // Only beans still in the list are marked finished (state 1); listeners are notified
            // either way.
            if (downloads.contains(data)) {
                data.setState(1);
            }
            update();
        }

        @Override
        public void onFaild(DownloadBean data) {
            // Deletes the partial file at the bean's absolute path before marking it failed (-1).
            // The bean stays in the list so retry can find it.
            DownloadUtil.get().delectFaild(data.getFileAbsPath());
            data.setState(-1);
            update();
        }

        @Override
        public void onPause(DownloadBean data) {
            update();
        }
    };

    @Override
    public ComponentName startService(Intent service) {
        return super.startService(service);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // The bean is also kept in the public data field. A null intent or a missing extra
            // starts nothing.
            DownloadBean data = (DownloadBean) intent.getSerializableExtra("data");
            this.data = data;
            if (data != null) {
                download(data);
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 开始下载
     *
     * @param data
     */
    private void download(final DownloadBean data) {
        // Registering before the request keeps the bean in the list before any DownloadUtil
        // callback can arrive.
        downloadListener.onStart(data);
        DownloadUtil.get(data.getFileAbsPath()).download(this, data.getData().getFileUrl(),
                data.getPath(), new DownloadUtil.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess() {
                        // Each DownloadUtil callback is re-posted to bolts' UI-thread executor, so
                        // list changes and listener calls happen on the main thread.
                        Task.call(new Callable<Object>() {
                            @Override
                            public Object call() throws Exception {
                                //UI操作
                                downloadListener.onFinish(data);
                                return null;
                            }
                        }, Task.UI_THREAD_EXECUTOR);
                    }

                    @Override
                    public void onDownloading(final int progress) {
                        Task.call(new Callable<Object>() {
                            @Override
                            public Object call() throws Exception {
                                //UI操作
                                data.setProgress(progress);
                                downloadListener.onProgress(data);
                                return null;
                            }
                        }, Task.UI_THREAD_EXECUTOR);
                    }

                    @Override
                    public void onDownloadFailed() {
                        Task.call(new Callable<Object>() {
                            @Override
                            public Object call() throws Exception {
                                //UI操作
                                downloadListener.onFaild(data);
                                return null;
                            }
                        }, Task.UI_THREAD_EXECUTOR);
                    }
                });
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind creates a fresh binder and overwrites the field; every binder acts on the same
        // service state.
        return downloadBinder = new DownloadBinder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // No client is bound any more, so no registered listener should stay referenced.
        mListeners.clear();
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        // Cancels the request of every listed bean, whatever its state.
        for (int i = 0; i < downloads.size(); i++) {
            HttpUtls.getInstance(downloads.get(i)).cancel(this);
        }
        super.onDestroy();
    }

    @Override
    public boolean stopService(Intent name) {
        for (int i = 0; i < downloads.size(); i++) {
            HttpUtls.getInstance(downloads.get(i)).cancel(this);
        }
        return super.stopService(name);
    }

    /**
     * 检查服务状态
     */
    private void checkServiceState() {
        if (downloads.isEmpty()) {
            stopSelf();
        }
    }

    public class DownloadBinder extends Binder {

        public DownloadService getService() {
            return DownloadService.this;
        }

        public List<DownloadBean> getLoadings() {
            return downloads;
        }

        public void retry(DownloadBean data) {
            // Removing the bean first lets the onStart inside download() add it back instead of
            // treating it as a duplicate. Its state is reset to 0 before the restart.
            downloads.remove(data);
            data.setState(0);
            download(data);
        }

        public void addUpdateListener(UpdateListener listener) {
            // Null and already-registered listeners are ignored.
            if (listener != null && mListeners != null
                    && !mListeners.contains(listener)) {
                mListeners.add(listener);
            }
        }

        public void removeUpdateListener(UpdateListener listener) {
            mListeners.remove(listener);
        }

        public void pause(DownloadBean data) {
            // The bean is marked paused (2) before the request keyed by its file path is
            // cancelled. It stays in the list, so it can be restarted through retry.
            data.setState(2);
            LogUtils.w(data.getFileAbsPath());
            DownloadUtil.get().cancel(data.getFileAbsPath());
            downloadListener.onPause(data);
        }

    }

    public interface UpdateListener {
        void onAllUpdate(List<DownloadBean> data);
    }
}
