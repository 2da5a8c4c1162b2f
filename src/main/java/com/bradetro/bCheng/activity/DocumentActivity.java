/*
 * Browses folders on device storage, starting at FileUtils.DOWNLOAD, and lets the user open files,
 * open subfolders in a new instance, create folders, and delete, move or copy selected items.
 * loadFile lists one folder into mDataList, the list shared with the adapter. A long press puts
 * the adapter into edit mode, where taps toggle selection and the bottom bar is shown. Move and
 * copy open the same folder picker; delectOld records which button was pressed, and
 * onActivityResult then copies each selected item, deletes the source for a move, and reloads. An
 * adapter observer recounts the selection whenever the data changes.
 */
package com.bradetro.bCheng.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradetro.bCheng.MyApplication;
import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.activity.rec.SimpleItemDecoration;
import com.bradetro.bCheng.adapter.DocAdapter;
import com.bradetro.bCheng.adapter.fresh.RecyclerWrapView;
import com.bradetro.bCheng.adapter.fresh.RefreshLoadListener;
import com.bradetro.bCheng.bean.FileBean;
import com.bradetro.bCheng.utils.FileUtils;
import com.bradetro.bCheng.utils.OpenFileUtils;
import com.bradetro.bCheng.views.BasePopUpWindow;
import com.bradetro.bCheng.views.TabLinearLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class DocumentActivity extends BaseActivity<FileBean> implements View.OnClickListener {

    @BindView(R.id.title_left)
    ImageView mTitleLeft;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.title_right)
    ImageView mTitleRight;
    @BindView(R.id.title)
    ConstraintLayout mTitle;
    @BindView(R.id.rec)
    RecyclerWrapView mRec;
    @BindView(R.id.delete)
    TabLinearLayout mDelete;
    @BindView(R.id.move)
    TabLinearLayout mMove;
    @BindView(R.id.copy)
    TabLinearLayout mCopy;
    @BindView(R.id.other)
    TabLinearLayout mOther;
    @BindView(R.id.handle)
    LinearLayout mHandle;
    @BindView(R.id.cancel)
    TextView mCancel;
    @BindView(R.id.current)
    TextView mCurrent;
    @BindView(R.id.all)
    TextView mAll;
    @BindView(R.id.info)
    View mInfo;
    private BasePopUpWindow mWindow;
    /**
     * This is shared with DocAdapter, so every edit goes through this list and is followed by
     * notifyDataChange.
     */
    private ArrayList<FileBean> mDataList;
    private DocAdapter mAdapter;
    private EditText mNewFileEdit;
    /**
     * Flips on each press of the select-all button, which decides whether that press selects or
     * clears every item.
     */
    private boolean isSelectAll = false;
    private List<FileBean> selectedDatas;
    public boolean delectOld;//delete the source after copying (move)
    /**
     * Shown while a move or copy runs and dismissed when the work ends.
     */
    public ProgressDialog dialog;

    @Override
    protected void initData() {
        super.initData();
        initTop(getString(R.string.mine_document));
        selectedDatas = new ArrayList<>();
        mRec.setLayoutManager(new LinearLayoutManager(mActivity));
        mRec.addItemDecoration(new SimpleItemDecoration(mActivity));
        mDataList = new ArrayList<>();
        mAdapter = new DocAdapter(mDataList, new BaseRecAdapter.AdapterListener<FileBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<FileBean> holder, int position) {
                FileBean bean = mDataList.get(position);
                if (mAdapter.isEditEnable()) {//in edit mode toggle selection
                    bean.setSelected(!bean.isSelected());
                    mRec.notifyDataChange();
                } else {
                    // The view type follows the type set in loadFile: 0 for a directory, 1 for a
                    // file.
                    if (holder.getItemViewType() == 0) {//folder
                        // Opens a new DocumentActivity for the folder, so each folder level is its
                        // own screen and Back returns to the parent.
                        startActivityWithData(bean, DocumentActivity.class);
                    } else {
                        File file = new File(bean.getPath());
                        // Files are handed to OpenFileUtils together with this activity's context.
                        OpenFileUtils.openFile(mActivity, file);
                    }
                }
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<FileBean> holder, int position) {
                // A long press only switches edit mode on. It does nothing when edit mode is
                // already on, and the pressed item is not selected.
                if (!mAdapter.isEditEnable()) {//enter edit mode
                    mAdapter.setEditEnable(true);
                    mInfo.setVisibility(View.VISIBLE);
                    mHandle.setVisibility(View.VISIBLE);
                    mRec.notifyDataChange();
                }
            }
        });
        mRec.setAdapter(mAdapter);
        // The observer sits on the wrapping adapter and overrides only onChanged, so the count is
        // redone on full change notifications, such as those that follow the notifyDataChange
        // calls here.
        mAdapter.getRefreshWrapAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                int count = 0;
                for (int i = 0; i < mDataList.size(); i++) {
                    FileBean bean = mDataList.get(i);
                    if (bean.isSelected()) {
                        count++;
                    }
                }
                // The count is taken over the whole list on each change. Example: three selected
                // beans give "当前已选中3个".
                mCurrent.setText(String.format("当前已选中%d个", count));
            }
        });
        // Load-more is off, and loadFile lists the whole folder in one pass.
        mRec.setLoadAble(false);
        mRec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void upload() {
                loadFile(mData);
            }

            @Override
            public void refresh() {
                curPager = 0;
                loadFile(mData);
            }
        });
        mRec.startFresh();
    }

    /**
     * load file from path
     */
    private void loadFile(FileBean parentFold) {
        File parentFile;
        // A non-null bean is the folder to list. Null means no folder was given, so a root bean
        // for FileUtils.DOWNLOAD is built and stored in mData, and later refreshes and new folders
        // use it.
        if (parentFold != null) {
            parentFile = new File(parentFold.getPath());
        } else {//first entering
            mData = new FileBean();
            mData.setName(getString(R.string.mine_document));
            mData.setPath(FileUtils.DOWNLOAD);
            parentFile = new File(FileUtils.DOWNLOAD);
        }
        // mkdirs creates the folder when it is missing, so a new root lists as empty.
        if (!parentFile.exists()) {
            parentFile.mkdirs();
        }
        // listFiles returns null when the path is not a readable directory; in that case the list
        // stays empty after the clear.
        File[] files = parentFile.listFiles();
        if (curPager == 0) {
            mDataList.clear();
        }
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                File file = files[i];
                FileBean bean = new FileBean();
                bean.setName(file.getName());
                bean.setPath(file.getAbsolutePath());
                // Type 0 marks a directory and 1 a file, the values that onItemClick checks as the
                // view type.
                bean.setType(file.isDirectory() ? 0 : 1);
                bean.setMineType(OpenFileUtils.getFileType(file));
                mDataList.add(bean);
            }
        }
        mRec.notifyDataChange();
        // Always signals no more data, because a folder is listed in full at once.
        mRec.stopRefresh(curPager, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_document;
    }


    @OnClick({R.id.title_right, R.id.delete, R.id.move, R.id.copy, R.id.other
            , R.id.cancel, R.id.all})
    public void onViewClicked(View view) {
        FileBean bean;
        switch (view.getId()) {
            case R.id.title_right:
                create();
                break;
            case R.id.delete:
                // The loop walks backwards, so removing an item never shifts the items not yet
                // visited. Walking forwards with items 1 and 2 selected, removing 1 would move 2
                // into index 1 and skip it.
                for (int i = mDataList.size() - 1; i >= 0; i--) {
                    bean = mDataList.get(i);
                    if (bean.isSelected()) {
                        // The file or folder is removed from disk first, then its bean is removed
                        // from the list.
                        FileUtils.deleteFolderFile(bean.getPath(), true);
                        mDataList.remove(bean);
                    }
                }
                mRec.notifyDataChange();
                break;
            case R.id.move:
                // delectOld is read later, when the folder picker returns under REQUEST_PATH.
                delectOld = true;
                startActivityForResult(new Intent(mActivity, DownloadPathActivity.class), DownloadPathActivity.REQUEST_PATH);
                break;
            case R.id.copy:
                // Copy uses the same picker and request code as move; only the flag differs.
                delectOld = false;
                startActivityForResult(new Intent(mActivity, DownloadPathActivity.class), DownloadPathActivity.REQUEST_PATH);
                break;
            case R.id.other:

                break;
            case R.id.cancel:
                // Leaving edit mode clears every selection and hides the bottom bars. Back also
                // comes here through performClick.
                mAdapter.setEditEnable(false);
                for (int i = 0; i < mDataList.size(); i++) {
                    mDataList.get(i).setSelected(false);
                }
                mRec.notifyDataChange();
                mInfo.setVisibility(View.GONE);
                mHandle.setVisibility(View.GONE);
                break;
            case R.id.all:
                // The button label is set to the opposite action after each press, and isSelectAll
                // is flipped only after the list is updated.
                if (!isSelectAll) {
                    for (int i = 0; i < mDataList.size(); i++) {
                        bean = mDataList.get(i);
                        bean.setSelected(true);
                    }
                    mAll.setText(getString(R.string.select_none));
                } else {
                    for (int i = 0; i < mDataList.size(); i++) {
                        bean = mDataList.get(i);
                        bean.setSelected(false);
                    }
                    mAll.setText(getString(R.string.select_all));
                }
                mRec.notifyDataChange();
                isSelectAll = !isSelectAll;
                break;
        }
    }

    /**
     * create new folder
     */
    private void create() {
        // A new popup and input field are built on each call, and mNewFileEdit always points to
        // the latest field.
        mWindow = new BasePopUpWindow(mActivity, false);
        View view = LayoutInflater.from(mActivity).inflate(R.layout.pop_input, null);
        // The popup's buttons go to onClick, not onViewClicked. The popup's cancel shares its ID
        // with the bottom-bar cancel, but only this listener handles it.
        view.findViewById(R.id.cancel).setOnClickListener(this);
        view.findViewById(R.id.sure).setOnClickListener(this);
        TextView textView = view.findViewById(R.id.pop_title);
        textView.setText(getString(R.string.create_file));
        mNewFileEdit = view.findViewById(R.id.info);
        mWindow.setContentView(view);
        mWindow.showAtLocation((ViewGroup) mRec.getParent(), Gravity.CENTER, 0, 0);
    }

    /**
     * Handles only the two buttons of the new-folder popup.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                mWindow.dismiss();
                break;
            case R.id.sure:
                String name = mNewFileEdit.getText().toString().trim();
                // An empty or all-blank name shows a message and keeps the popup open.
                if (TextUtils.isEmpty(name)) {
                    MyApplication.show(getString(R.string.check_content));
                    return;
                }
                mWindow.dismiss();
                // The popup closes before the checks below, so a name that already exists needs a
                // new popup to try again.
                File file = new File(mData.getPath(), name);
                if (file.exists()) {
                    MyApplication.show(getString(R.string.file_exist));
                    return;
                }
                // When mkdirs returns false, nothing is added and no message is shown.
                boolean result = file.mkdirs();
                if (result) {
                    FileBean bean = new FileBean();
                    bean.setName(name);
                    bean.setPath(file.getAbsolutePath());
                    // The new folder goes to the end of the list without a reload, so it stays
                    // there until the next refresh.
                    mDataList.add(bean);
                    mRec.notifyDataChange();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Move and copy share REQUEST_PATH. Code 200 carries the chosen folder in "path".
        if (requestCode == DownloadPathActivity.REQUEST_PATH && resultCode == 200) {
            String path = data.getStringExtra("path");
            if (TextUtils.isEmpty(path)) {
                return;
            }
            // inner is set when the target path contains a selected item's path, or equals its
            // parent folder. Example: with /a/b selected, /a/b/c is rejected because it contains
            // /a/b, and /a is rejected because it is the item's own folder.
            boolean inner = false;
            File targetFile;
            for (int i = mDataList.size() - 1; i >= 0; i--) {
                FileBean bean = mDataList.get(i);
                if (bean.isSelected()) {
                    String path1 = bean.getPath();
                    targetFile = new File(path1);
                    String parent = targetFile.getParent();
                    if (path.contains(path1) || path.equals(parent)) {
                        inner = true;
                        break;
                    }
                }
            }
            if (inner) {
                MyApplication.show(getString(R.string.target_path_error));
            } else {
                // The dialog is shown before the work starts.
                dialog = new ProgressDialog(mActivity);
                dialog.setTitle("提示:");
                dialog.setMessage("文件处理中....");
                dialog.show();
                // postDelayed runs the work on the UI thread 1000 ms later, which gives the dialog
                // time to appear first. The copying itself still runs on the UI thread.
                mRec.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The walk is backwards over the same selected beans that were checked
                        // above, and no bean is removed here.
                        for (int i = mDataList.size() - 1; i >= 0; i--) {
                            FileBean bean = mDataList.get(i);
                            if (bean.isSelected()) {
                                // The source is deleted only after a successful copy, and only for
                                // a move.
                                boolean copied = FileUtils.copyPath2Path(bean.getPath(), path);
                                if (delectOld && copied) {
                                    FileUtils.deleteFolderFile(bean.getPath(), true);
                                }
                            }
                        }
                        dialog.dismiss();
                        // startFresh rebuilds the beans from disk, so moved items disappear and
                        // the list reflects the new state.
                        mRec.startFresh();
                    }
                }, 1000);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // In edit mode, Back leaves edit mode through the cancel button instead of closing the
        // screen.
        if (mAdapter.isEditEnable()) {
            mCancel.performClick();
        } else {
            super.onBackPressed();
        }
    }
}
