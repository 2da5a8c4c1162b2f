/*
 * Lets the user pick a folder under the download directory and returns its path to the caller.
 * Each screen lists the subdirectories of its folder, which is mData or, when none is given,
 * FileUtils.DOWNLOAD. Tapping a folder opens another instance of this screen for REQUEST_PATH.
 * Pressing "choose" sets result 200 with the current path under "path". Each parent that gets 200
 * passes the same intent on and finishes, so the whole stack of screens closes at once. The
 * title's right button opens a popup that makes a new subfolder, and an edit mode lets rows be
 * toggled while a count of selected rows is shown.
 */
package com.bradetro.bCheng.activity;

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
import com.bradetro.bCheng.bean.FileBean;
import com.bradetro.bCheng.utils.FileUtils;
import com.bradetro.bCheng.utils.OpenFileUtils;
import com.bradetro.bCheng.views.BasePopUpWindow;
import com.bradetro.bCheng.views.TabLinearLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadPathActivity extends BaseActivity<FileBean> implements View.OnClickListener {
    /**
     * Request code for the nested folder screens; onActivityResult reacts only to this one.
     */
    public static final int REQUEST_PATH = 800;
    ImageView mTitleLeft;
    TextView mTitleName;
    ImageView mTitleRight;
    ConstraintLayout mTitle;
    RecyclerWrapView mRec;
    TabLinearLayout mDelete;
    TabLinearLayout mMove;
    TabLinearLayout mCopy;
    TabLinearLayout mOther;
    LinearLayout mHandle;
    TextView mCancel;
    TextView mCurrent;
    TextView mAll;
    View mInfo;
    View mChoose;
    private ArrayList<FileBean> mDataList;
    private DocAdapter mAdapter;
    private BasePopUpWindow mWindow;
    private EditText mNewFileEdit;

    private List<FileBean> selectedDatas;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_document;
    }

    /**
     * Tracks what the next press of "all" does: false selects every row, true clears them.
     */
    private boolean isSelectAll = false;
    @Override
    protected void initData() {
        super.initData();
        initTop(getString(R.string.mine_document));
        selectedDatas=new ArrayList<>();
        mRec.setLayoutManager(new LinearLayoutManager(mActivity));
        mRec.addItemDecoration(new SimpleItemDecoration(mActivity));
        mDataList = new ArrayList<>();
        mAdapter = new DocAdapter(mDataList, new BaseRecAdapter.AdapterListener<FileBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<FileBean> holder, int pos) {
                FileBean bean = mDataList.get(pos);
                // In edit mode a tap toggles the row's selection instead of opening it.
                if (mAdapter.isEditEnable()) {
                    bean.setSelected(!bean.isSelected());
                    mAdapter.notifyDataSetChanged();
                } else {//判断类型
                    // View type 0 marks a folder, which loadFile sets for directories; other types
                    // are opened as files with OpenFileUtils.
                    if (holder.getItemViewType() == 0) {//文件夹
                        Intent intent = new Intent(mActivity, DownloadPathActivity.class);
                        intent.putExtra("data", bean);
                        startActivityForResult(intent, REQUEST_PATH);
                    } else {//打开文件
                        OpenFileUtils.openFile(mActivity, new File(bean.getPath()));
                    }
                }
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<FileBean> holder, int pos) {

            }
        });
        // Each notifyDataSetChanged on the adapter fires onChanged, which recounts the selected
        // rows and shows the total. For example, three selected rows out of five show 当前已选中3个.
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                int tmp = 0;
                for (int i = 0; i < mDataList.size(); i++) {
                    if (mDataList.get(i).isSelected())
                        tmp++;
                }
                mCurrent.setText(String.format("当前已选中%d个",tmp));
            }
        });
        mRec.setAdapter(mAdapter);
        // Called with the bean this screen was opened with; null means the top-level download
        // folder.
        loadFile(mData);
        mChoose.setVisibility(View.VISIBLE);
    }

    private void loadFile(FileBean data) {
        File dir;
        if (data != null) {
            dir = new File(data.getPath());
        } else {
            // With no folder given, a root bean is built so that "choose" and folder creation
            // later use FileUtils.DOWNLOAD as the current path.
            mData = new FileBean();
            mData.setName(getString(R.string.mine_document));
            mData.setPath(FileUtils.DOWNLOAD);
            dir = new File(FileUtils.DOWNLOAD);
        }
        // File.listFiles gives no fixed order, so rows appear in whatever order the file system
        // returns. It returns null for a missing or unreadable folder.
        File[] files = dir.listFiles();
        // Only page 0 clears the list, so any other page appends to it.
        if (curPager == 0) {
            mDataList.clear();
        }
        // listFiles() returns null when the directory does not exist or cannot be read
        for (int i = 0; files != null && i < files.length; i++) {
            File filePath = files[i];
            FileBean fileBean = new FileBean();
            fileBean.setName(filePath.getName());
            fileBean.setPath(filePath.getAbsolutePath());
            // Only directories become rows and plain files are skipped, so every row added here
            // has type 0.
            if (filePath.isDirectory()) {
                fileBean.setType(filePath.isDirectory() ? 0 : 1);
                mDataList.add(fileBean);
            }
        }
        mRec.notifyDataChange();
        mRec.stopRefresh(curPager, true);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.delete:
                break;
            case R.id.move:
                break;
            case R.id.copy:
                break;
            case R.id.other:
                break;
            // Leaving edit mode clears every selection and hides the info and handle bars.
            case R.id.cancel:
                mAdapter.setEditEnable(false);
                for (int i = 0; i < mDataList.size(); i++) {
                    mDataList.get(i).setSelected(false);
                }
                mAdapter.notifyDataSetChanged();
                mInfo.setVisibility(View.GONE);
                mHandle.setVisibility(View.GONE);
                break;
            case R.id.all://全选
                // Example: with isSelectAll false, a press selects every row and relabels the
                // button to select_none. The flag then flips, so the next press clears the rows
                // and restores select_all.
                if (!isSelectAll) {
                    for (int i = 0; i < mDataList.size(); i++) {
                        mDataList.get(i).setSelected(true);
                    }
                    mAll.setText(getString(R.string.select_none));
                } else {
                    for (int i = 0; i < mDataList.size(); i++) {
                        mDataList.get(i).setSelected(false);
                    }
                    mAll.setText(getString(R.string.select_all));
                }
                mAdapter.notifyDataSetChanged();
                isSelectAll = !isSelectAll;
                break;
            case R.id.title_right:
                create();
                break;
            case R.id.choose:
                //返回当前路径
                Intent intent = getIntent();
                intent.putExtra("path", mData.getPath());
                setResult(200, intent);
                finish();
                break;
        }
    }

    /**
     * The popup's cancel and sure buttons report to onClick, not onViewClicked. Its cancel
     * therefore only closes the popup, even though it shares R.id.cancel with the bottom bar.
     */
    private void create() {
        mWindow = new BasePopUpWindow(mActivity, false);
        View view = LayoutInflater.from(mActivity).inflate(R.layout.pop_input, null);
        view.findViewById(R.id.cancel).setOnClickListener(this);
        view.findViewById(R.id.sure).setOnClickListener(this);
        TextView mTitleName = (TextView) view.findViewById(R.id.pop_title);
        mTitleName.setText(getString(R.string.create_file));
        mNewFileEdit = (EditText) view.findViewById(R.id.info);
        mWindow.setContentView(view);
        mWindow.showAtLocation((ViewGroup) mRec.getParent(), Gravity.CENTER, 0, 0);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                mWindow.dismiss();
                break;
            case R.id.sure://确定 创建文件夹
                // The name is trimmed. An empty name shows a hint and returns before dismiss, so
                // the popup stays open for another try.
                String info = mNewFileEdit.getText().toString().trim();
                if (TextUtils.isEmpty(info)) {
                    MyApplication.show(getString(R.string.check_content));
                    return;
                }
                mWindow.dismiss();
                // The folder is made inside the current path; for example, " docs " becomes a docs
                // folder there. mkdirs also creates any missing parent folders.
                File newFile = new File(mData.getPath(), info);
                if (newFile.exists()) {
                    MyApplication.show(getString(R.string.file_exist));
                } else {
                    if (newFile.mkdirs()) {
                        FileBean newBean = new FileBean();
                        newBean.setName(info);
                        newBean.setPath(newFile.getAbsolutePath());
                        // The new row is appended at the end without re-listing the directory.
                        mDataList.add(newBean);
                        mRec.notifyDataChange();
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_PATH:
                // A child screen returns 200 only from "choose" or by forwarding one. This screen
                // passes that intent on unchanged and finishes, so the deepest pick reaches the
                // first caller. Backing out of a child returns a different code and keeps this
                // screen open.
                if (resultCode == 200) {
                    setResult(200, data);
                    finish();
                }
                break;
        }
    }
}
