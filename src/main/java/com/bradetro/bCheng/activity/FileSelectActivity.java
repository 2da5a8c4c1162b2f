/*
 * Lists media or documents from device storage for the user to pick and returns the choice to the
 * caller with result code 200 under the extra "data". startSingle and startMuti put the wanted
 * FileBean.Type and a pick limit in the intent. initData reads the limit into max, chooses a grid
 * or a linear layout by type, and fills fileBeans through the refresh listener, which calls
 * loadData. loadData sends image and video types to MediaStore queries on worker threads, and
 * documents to a cached list or a full scan of external storage; each loader posts the list
 * refresh back to the UI thread. With max 1 a tap returns that file at once; otherwise taps toggle
 * selection, checkCurSelect keeps selectFiles in step, and the handle button returns them.
 */
package com.bradetro.bCheng.activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bradetro.bCheng.MyApplication;
import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.activity.rec.GridItemDecoration;
import com.bradetro.bCheng.activity.rec.SimpleItemDecoration;
import com.bradetro.bCheng.adapter.FileAdapter;
import com.bradetro.bCheng.adapter.fresh.RecyclerWrapView;
import com.bradetro.bCheng.adapter.fresh.RefreshLoadListener;
import com.bradetro.bCheng.bean.FileBean;
import com.bradetro.bCheng.utils.FileUtils;
import com.bradetro.bCheng.utils.OpenFileUtils;
import com.bradetro.bCheng.utils.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FileSelectActivity extends BaseActivity<FileBean.Type> {
    /**
     * Request codes for single and multi pick, which callers match in onActivityResult, as
     * FeedbackActivity does with REQEST_FILE_SINGLE.
     */
    public static final int REQEST_FILE_SINGLE = 8000;
    public static final int REQEST_FILE_MUTI = 8001;
    RecyclerWrapView mRec;
    ImageView handle;
    /**
     * Backing list handed to FileAdapter; the loaders append to it and then call
     * mRec.notifyDataChange.
     */
    public ArrayList<FileBean> fileBeans;
    public FileAdapter adapter;
    /**
     * True whenever max is not 1, which also shows the handle button used to return a multi
     * selection.
     */
    private boolean mutiAble = false;
    /**
     * Selected files in list order, rebuilt from the selected flags on each checkCurSelect call
     * and sent back by the handle button.
     */
    private ArrayList<FileBean> selectFiles;
    /**
     * 最大选中
     */
    public int max;
    /**
     * Upper limit accepted by startMuti; a larger selectMax shows a message and starts nothing.
     */
    private static final int MAX = 9;

    /**
     * Single pick fixes max at 1, so the first tap in the list returns that file.
     */
    public static void startSingle(Activity mActivity, FileBean.Type type) {
        Intent intent = new Intent(mActivity, FileSelectActivity.class);
        intent.putExtra("data", type);
        intent.putExtra("max", 1);
        mActivity.startActivityForResult(intent, REQEST_FILE_SINGLE);
    }

    /**
     * 多选
     *
     * @param mActivity
     * @param type
     */
    public static void startMuti(Activity mActivity, FileBean.Type type, int selectMax) {
        Intent intent = new Intent(mActivity, FileSelectActivity.class);
        intent.putExtra("data", type);
        // Any selectMax up to 9 passes, including 1, which makes the screen act as single pick
        // while the reply still comes under REQEST_FILE_MUTI.
        if (selectMax > MAX) {
            MyApplication.show("超过最大限制");
            return;
        }
        intent.putExtra("max", selectMax);
        mActivity.startActivityForResult(intent, REQEST_FILE_MUTI);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_file_select;
    }
    @Override
    protected void initData() {
        super.initData();
        max = getIntent().getIntExtra("max", 1);
        initTop(getString(R.string.file_upload));
        mutiAble = (max != 1);
        handle.setVisibility(mutiAble ? View.VISIBLE : View.GONE);
        handle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                // Sends selectFiles as it stood after the last toggle; if nothing was picked, the
                // list is empty.
                data.putExtra("data", selectFiles);
                setResult(200, data);
                finish();
            }
        });
        selectFiles = new ArrayList<>();
        // Image, video and mixed types get a three-column grid; documents and any other type get a
        // single-column list.
        if (mData == FileBean.Type.IMAGE || mData == FileBean.Type.VIDEO || mData == FileBean.Type.IMAGEANDVIDEO) {
            mRec.setLayoutManager(new GridLayoutManager(mActivity, 3));
            mRec.addItemDecoration(new GridItemDecoration(mActivity, 1));
        } else {
            mRec.setLayoutManager(new LinearLayoutManager(mActivity));
            mRec.addItemDecoration(new SimpleItemDecoration(mActivity));
        }
        fileBeans = new ArrayList<>();
        adapter = new FileAdapter(fileBeans, new BaseRecAdapter.AdapterListener<FileBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<FileBean> holder, int position) {
                FileBean fileBean = fileBeans.get(position);
                // Single mode ends on the first tap and never touches the selection flags.
                if (max == 1) {
                    Intent data = new Intent();
                    data.putExtra("data", fileBean);
                    setResult(200, data);
                    finish();
                } else {
                    // The count is taken before the toggle. With max 3 and three selected, a
                    // tap on an unselected item shows the over-size message.
                    boolean canSelect = checkCurSelect();
                    // A selected item can always be unselected, even when the limit is reached.
                    if (canSelect || fileBean.isSelected()) {
                        fileBean.setSelected(!fileBean.isSelected());
                        // Runs again after the toggle so that selectFiles matches the new flags
                        // before the handle button can send it.
                        checkCurSelect();
                        mRec.notifyDataChange();
                    } else {
                        MyApplication.show(getString(R.string.over_size));
                    }
                }
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<FileBean> holder, int position) {

            }
        });
        mRec.setAdapter(adapter);
        mRec.setLoadAble(false);
        mRec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void refresh() {
                // The refresh callback is the only caller of loadData in this class; curPager is
                // reset to 0 first and later passed to stopRefresh when loading ends.
                curPager = 0;
                loadData();
            }

            @Override
            public void upload() {

            }
        });
        mRec.startFresh();
    }

    private void loadData() {
        adapter.clear();
        if (mData == FileBean.Type.IMAGE) {
            loadImage();
        } else if (mData == FileBean.Type.VIDEO) {
            loadVideo();
        } else if (mData == FileBean.Type.TEXT) {
            loadDoc();
        } else if (mData == FileBean.Type.IMAGEANDVIDEO) {
            // Both loaders start at once, and each appends its items when its own thread posts
            // back, so whichever finishes first comes first in the list.
            loadVideo();
            loadImage();
        }
    }

    /**
     * Returns true while fewer than max items are selected: with max 3 it returns true for two
     * selected and false for three. It also rebuilds selectFiles, so one call both tests the limit
     * and refreshes the selection.
     */
    private boolean checkCurSelect() {
        selectFiles.clear();
        boolean canSelect = false;
        for (int i = 0; i < fileBeans.size(); i++) {
            FileBean fileBean = fileBeans.get(i);
            if (fileBean.isSelected()) {
                selectFiles.add(fileBean);
            }
        }
        if (selectFiles.size() < max) {
            canSelect = true;
        }
        return canSelect;
    }

    /**
     * 加载图片
     */
    private void loadImage() {
        // The MediaStore query runs off the UI thread, and only adding to the list and its refresh
        // are posted back with runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<FileBean> list = new ArrayList<>();
                HashMap<String, List<FileBean>> maps = new HashMap<>();
                Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                ContentResolver resolver = getContentResolver();
                String[] projections = new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                        MediaStore.Images.Media.SIZE, MediaStore.Images.Media.DISPLAY_NAME};
                // Only JPEG and PNG rows are requested, newest modification first, so the grid
                // opens on the most recent photos.
                String selection = MediaStore.Images.Media.MIME_TYPE + "=? or "
                        + MediaStore.Images.Media.MIME_TYPE + "=?";
                String[] args = new String[]{"image/jpeg", "image/png"};
                Cursor cursor = resolver.query(uri, projections, selection, args, MediaStore.Images.Media.DATE_MODIFIED + " desc");
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        String data = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
                        long size = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.ImageColumns.SIZE));
                        String parentPath = null;
                        String name = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DISPLAY_NAME));
                        list.add(new FileBean(FileBean.Type.IMAGE, data, size, name));
                        // 文件夹相关
                        try {
                            File parentFile = new File(data);
                            if (!parentFile.exists()) {
                                continue;
                            }
                            if (parentFile.exists()) {
                                parentFile = parentFile.getParentFile();
                                parentPath = parentFile.getAbsolutePath();
                                if (!TextUtils.isEmpty(parentPath)) {
                                    if (maps.containsKey(parentPath)) {
                                        maps.get(parentPath).add(new FileBean(FileBean.Type.IMAGE, data, size, name));
                                    } else {
                                        List<FileBean> files = new ArrayList<>();
                                        files.add(new FileBean(FileBean.Type.IMAGE, data, size, name));
                                        maps.put(parentPath, files);
                                    }
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                    cursor.close();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Appends rather than replaces, which lets loadVideo and loadImage both
                        // add to the same list in the mixed case.
                        fileBeans.addAll(list);
                        mRec.notifyDataChange();
                        mRec.stopRefresh(curPager, true);
                    }
                });
            }
        }).start();
    }

    /**
     * 加载视频
     */
    private void loadVideo() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final HashMap<String, List<FileBean>> maps = new HashMap<>();
                Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                ContentResolver resolver = getContentResolver();
                String[] projections = new String[]{MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA,
                        MediaStore.Video.Media.DURATION, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DISPLAY_NAME,
                        MediaStore.Video.Media.DATE_MODIFIED};
                String selection = MediaStore.Video.Media.MIME_TYPE + "=?";
                // Only MP4 videos are listed, newest modification first.
                String[] args = new String[]{"video/mp4"};
                Cursor cursor = resolver.query(uri, projections, selection, args, MediaStore.Video.Media.DATE_MODIFIED
                        + " desc");
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media._ID));
                        String data = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
                        int duration = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media.DURATION));
                        long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.SIZE));
                        // A negative size from the media store falls back to the file's length on
                        // disk.
                        if (size < 0) {
                            File file = new File(data);
                            size = file.length();
                        }
                        String name = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME));
                        cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DATE_MODIFIED));
                        MediaStore.Video.Thumbnails.getThumbnail(getContentResolver(), id, MediaStore.Images
                                .Thumbnails.MICRO_KIND, null);
                        //获取该视频的截图路径
                        String thumbPath;
                        String[] thumbProjection = new String[]{MediaStore.Video.Thumbnails._ID
                                , MediaStore.Video.Thumbnails.DATA};

                        Cursor thumbCursor = getContentResolver().query(

                                MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,

                                thumbProjection,

                                MediaStore.Video.Thumbnails.VIDEO_ID + "=?",

                                new String[]{id + ""},

                                null);
                        // Starts empty and keeps the last thumbnail row found for this video id;
                        // with no row, the FileBean gets an empty thumbPath.
                        thumbPath = "";
                        while (thumbCursor.moveToNext()) {
                            thumbPath = thumbCursor.getString(thumbCursor.getColumnIndex(MediaStore.Video.Thumbnails.DATA));
                        }
                        thumbCursor.close();
                        // Videos are grouped by parent folder, and within a folder the
                        // newest-first order of the query is kept.
                        File parent = new File(data).getParentFile();
                        String parentPath = parent.getAbsolutePath();
                        if (maps.containsKey(parentPath)) {
                            maps.get(parentPath).add(new FileBean(FileBean.Type.VIDEO, data, thumbPath, duration, size, name));
                        } else {
                            List<FileBean> files = new ArrayList<>();
                            files.add(new FileBean(FileBean.Type.VIDEO, data, thumbPath, duration, size, name));
                            maps.put(parentPath, files);
                        }
                    }
                    cursor.close();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Folders come out in HashMap order, which is unspecified, so the list is
                        // grouped by folder but the folders are not ordered by date.
                        for (Map.Entry<String, List<FileBean>> obj : maps.entrySet()) {
                            List<FileBean> values = obj.getValue();
                            fileBeans.addAll(values);
                        }
                        // An exception from the refresh calls is printed and swallowed, so it
                        // cannot escape the posted Runnable.
                        try {
                            mRec.notifyDataChange();
                            mRec.stopRefresh(curPager, true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }).start();
    }

    private void loadDoc() {
        // The document list from the last full scan is cached as JSON under cache_file_list in
        // SPUtils' cache preferences.
        String s = SPUtils.getCacheSp().getString("cache_file_list", "");
        // The cache is used only when fileBeans is empty and a cached string exists; otherwise
        // storage is rescanned and the cache is rewritten.
        if (fileBeans.isEmpty() && !TextUtils.isEmpty(s)) {
            // This local list shadows the field; this.fileBeans is the list that is shown.
            List<FileBean> fileBeans = new Gson().fromJson(s, new TypeToken<List<FileBean>>() {
            }.getType());
            // Walks backwards so that removing an entry does not shift the ones not yet checked;
            // entries whose path is gone or is a directory are dropped.
            for (int i = fileBeans.size() - 1; i >= 0; i--) {
                FileBean fileBean = fileBeans.get(i);
                File file = new File(fileBean.getPath());
                if (!file.exists() || !file.isFile()) {
                    fileBeans.remove(fileBean);
                }
            }
            this.fileBeans.addAll(fileBeans);
            mRec.notifyDataChange();
            // Passes whether the list ended up empty, while the image and video loaders always
            // pass true.
            mRec.stopRefresh(curPager, this.fileBeans.isEmpty());
        } else {
            this.fileBeans.clear();
            mRec.notifyDataChange();
            // The recursive scan runs on a worker thread and puts items straight into fileBeans;
            // the view is told once, after the whole walk and the cache write.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    String sdcard = Environment.getExternalStorageDirectory().getAbsolutePath();
                    loadAllFile(sdcard);
                    // Even an empty result is saved, and Gson writes it as "[]", which is not an
                    // empty string, so the next load with an empty list reads the cache instead of
                    // rescanning.
                    SPUtils.getCacheSp().edit().putString("cache_file_list", new Gson().toJson(fileBeans)).apply();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mRec.notifyDataChange();
                            mRec.stopRefresh(curPager, fileBeans.isEmpty());
                        }
                    });
                }
            }).start();
        }
    }

    /**
     * Depth-first walk from the given directory; a path that is empty or is not a directory adds
     * nothing.
     */
    private void loadAllFile(String sdcard) {
        File sdFile = new File(sdcard);
        if (!TextUtils.isEmpty(sdcard) && sdFile.isDirectory()) {
            File[] files = sdFile.listFiles();
            // 无权限读取的目录返回 null
            if (files == null) {
                return;
            }
            for (int i = 0; i < files.length; i++) {
                File file = files[i];
                if (file.isDirectory()) {
                    loadAllFile(file.getAbsolutePath());
                } else {
                    // Only files that OpenFileUtils maps to one of the four listed MIME types are
                    // kept, as TEXT beans with their absolute path, length and name.
                    String type = OpenFileUtils.getFileType(file);
                    switch (type) {
                        case "application/msword":
                        case "application/vnd.ms-excel":
                        case "application/vnd.ms-powerpoint":
                        case "application/pdf":
                            FileBean bean = new FileBean(FileBean.Type.TEXT, file.getAbsolutePath(), file.length(), file.getName());
                            fileBeans.add(bean);
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    /**
     * @param fileType 文件类型
     */
    public List<FileBean> getFilesByType(int fileType) {
        // Scans the whole external Files table and keeps rows whose path FileUtils.getFileType
        // maps to fileType, skipping paths no longer on disk; each match becomes a TEXT bean,
        // whatever fileType was asked for.
        List<FileBean> data = new ArrayList<FileBean>();
        Cursor c = null;
        try {
            c = getContentResolver().query(MediaStore.Files.getContentUri("external"),
                    new String[]{MediaStore.Files.FileColumns._ID,
                            MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.SIZE},

                    null, null, null);

            int fdataindex = c.getColumnIndex(MediaStore.Files.FileColumns.DATA);
            int fSizeIndex = c.getColumnIndex(MediaStore.Files.FileColumns.SIZE);
            while (c.moveToNext()) {
                String path = c.getString(fdataindex);
                int type = FileUtils.getFileType(path);

                if (type == fileType) {
                    File file = new File(path);
                    if (!file.exists()) { //媒体库中的文件可能已被删除
                        continue;
                    }

                    long fileSize = c.getLong(fSizeIndex);
                    FileBean item = new FileBean(FileBean.Type.TEXT, path, fileSize, file.getName());

                    data.add(item);
                }
            }
        } catch (Exception e) {
            // Any exception, including one from a null cursor, ends the scan and returns the
            // matches gathered so far; the cursor is closed in finally either way.
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return data;
    }
}
