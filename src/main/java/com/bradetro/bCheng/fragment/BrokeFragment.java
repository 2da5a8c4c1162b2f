/*
 * Collects a tip-off report (a title, body text of at most 500 characters, an optional phone
 * number and up to five attached files) and posts it to a PHP endpoint. Attached files live in
 * imgDatas, whose last element is always an empty FileBean acting as the add slot. Every insertion
 * goes just before it, and send() leaves it out. Tapping that slot checks permissions and opens
 * the Matisse picker, whose result returns through onActivityResult; setFile and the
 * REQEST_FILE_SINGLE result add one file at a time. After an accepted post the list is reset to
 * the placeholder and the inputs are cleared.
 */
package com.bradetro.bCheng.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.bradetro.bCheng.MyApplication;
import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.AskingListActivity;
import com.bradetro.bCheng.activity.FileSelectActivity;
import com.bradetro.bCheng.activity.OrgListActivity;
import com.bradetro.bCheng.bean.FileBean;
import com.bradetro.bCheng.bean.PhpNetCodeBean;
import com.bradetro.bCheng.manager.UserManager;
import com.bradetro.bCheng.utils.CommontStyleUtils;
import com.bradetro.bCheng.utils.HttpUtls;
import com.bradetro.bCheng.utils.LogUtils;
import com.bradetro.bCheng.utils.PermissionUtils;
import com.bradetro.bCheng.utils.interfaces.PermissiClickListener;
import com.bradetro.bCheng.views.ImagePicView;
import com.google.gson.Gson;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.PicassoEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 爆料
 */

public class BrokeFragment extends BaseFragment {

    /**
     * Request codes for the organisation list and the question-type list, started from
     * onViewClicked.
     */
    private static final int REQUEST_ORG = 500;
    private static final int REQUEST_TYPE = 600;
    /**
     * Character cap on the content field, enforced by the watcher in initData and shown in the
     * counter as length/500.
     */
    public final int MAX = 500;

    /**
     * The views below are assigned by BrokeFragment_ViewBinding and set back to null on unbind.
     */
    EditText inputTitle;
    EditText inputContent;
    TextView contentCount;
    ImagePicView picker;
    HorizontalScrollView bottom;
    EditText number;
    TextView send;
    FrameLayout title;

    @Override
    protected void initData() {
        CommontStyleUtils.setViewBackGroundColor(getContext(), title);
        CommontStyleUtils.setViewBackGroundColor(getContext(), send);

        inputContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    // Typing or pasting past the cap trims the tail back to 500 characters.
                    // setText runs this watcher again, but the length is then exactly 500, so it
                    // does not trim twice. setSelection puts the cursor back at the end.
                    if (s.length() > MAX) {
                        s.delete(MAX, s.length());
                        inputContent.setText(s);
                        inputContent.setSelection(s.length());
                    }
                    // Runs on every edit, so 37 characters show as 37/500.
                    contentCount.setText(s.length() + "/" + MAX);
                }
            }
        });

        // Starts with only the placeholder, so a size of 1 means no files are attached.
        imgDatas = new ArrayList<>();
        FileBean fileBean = new FileBean();
        imgDatas.add(fileBean);

        picker.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String[] permissions = {
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA};

                // Only the read-storage and camera grants are checked here; if either is missing,
                // the dialog branch below is taken instead.
                if (ActivityCompat.checkSelfPermission(getActivity(), permissions[1]) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), permissions[2]) == PackageManager.PERMISSION_GRANTED) {
                    // The tag is the tapped item's index in imgDatas; with two files attached, the
                    // size is 3 and lastPos is 2.
                    int tag = (int) v.getTag();
                    int lastPos = imgDatas.size() - 1;
                    // only the trailing placeholder item opens the picker
                    if (tag == lastPos) {
                        // A size above 5 means five real files plus the placeholder, which is the
                        // upload limit.
                        if (imgDatas.size() > 5) {
                            MyApplication.show("最多上传5个文件");
                            return;
                        }

                        // Lets the user pick up to five items of any supported type, in portrait
                        // only. The paths come back to onActivityResult under code 11111, where
                        // they are trimmed to the space left.
                        Matisse.from(BrokeFragment.this)
                            .choose(MimeType.ofAll())
                            .countable(true)
                            .maxSelectable(5)
                            .capture(false)
                            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                            .thumbnailScale(0.85f)
                            .captureStrategy(new CaptureStrategy(true, "com.bradetro.bCheng.file.provider"))
                            .imageEngine(new PicassoEngine())
                            .theme(CommontStyleUtils.getStyles())
                            .forResult(11111);
                    }
                } else {
                    // Shows the reason text first, then requests all three permissions under code
                    // 1111 when the dialog is answered; the picker is not opened on this tap.
                    PermissionUtils.showDialog(getActivity(), permissions, "用于访问本地数据和照片上传。", new PermissiClickListener() {
                        @Override
                        public void onClick(boolean yes) {
                            ActivityCompat.requestPermissions(getActivity(), permissions, 1111);
                        }
                    });
                }
            }
        });

        // An inner-class adapter of the picker built on the same imgDatas list, so later changes
        // to the list appear after notifyDataChanged.
        adapter = picker.new ImgAdapter(imgDatas);

        picker.setAdapter(adapter);
    }

    private ImagePicView.ImgAdapter adapter;

    private ArrayList<FileBean> imgDatas;

    /**
     * Trimmed values from the last send attempt; numStr may be empty because the phone number is
     * not required.
     */
    public String titleStr;
    public String contentStr;
    public String numStr;

    @Override
    protected int getLayoutId() {
        return R.layout.broke_fragment;
    }

    /**
     * Click dispatcher for the bound views. The send case posts only when
     * UserManager.isLoginOr2login() returns true.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.org:
                startActivityForResult(new Intent(mActivity, OrgListActivity.class), REQUEST_ORG);
                break;
            case R.id.type:
                startActivityForResult(new Intent(mActivity, AskingListActivity.class), REQUEST_TYPE);
                break;
            case R.id.send:
                if (UserManager.isLoginOr2login()) {
                    send();
                }

                break;
        }
    }

    private ProgressDialog progressDialog;

    /**
     * Title and content must be non-blank after trimming; the first empty one takes focus and
     * stops the send before any request is made.
     */
    private void send() {
        //上传
        titleStr = inputTitle.getText().toString().trim();
        if (TextUtils.isEmpty(titleStr)) {
            MyApplication.show("请输入标题");
            inputTitle.requestFocus();
            return;
        }
        contentStr = inputContent.getText().toString().trim();
        if (TextUtils.isEmpty(contentStr)) {
            MyApplication.show("请输入内容");
            inputContent.requestFocus();
            return;
        }
        numStr = number.getText().toString().trim();

        ArrayList<File>     list   = new ArrayList<>();
        // Stops one short of the end to leave out the trailing placeholder; each attached FileBean
        // becomes a File built from its path.
        for (int i = 0; i < imgDatas.size() - 1; i++) {
            FileBean fileBean    = imgDatas.get(i);
            File     file = new File(fileBean.getPath());
            list.add(file);
        }
        HashMap<String, String> params = new HashMap<>();
        // from_type is fixed at 2; the other fields are the trimmed inputs.
        params.put("from_type", "2");
        params.put("title", titleStr);
        params.put("content", contentStr);
        params.put("mobile", numStr);
        // Outside taps cannot close it; only the response or failure callback dismisses it.
        progressDialog = new ProgressDialog(mActivity);
        progressDialog.setTitle(getString(R.string.notify));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("保存中，请耐心等待");
        progressDialog.show();

        // Hands the form fields and the file list to HttpUtls.postPhp; both callbacks below
        // dismiss the dialog.
        HttpUtls.getInstance(mActivity).postPhp("https://clue.example:9999/api/cluegather/addHotclue.php", params, list, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String json) {
                super.onResponse(call, json);
                // The server's message is shown whatever the returned code is.
                PhpNetCodeBean fromJson = new Gson().fromJson(json, PhpNetCodeBean.class);
                MyApplication.show(fromJson.getMsg());
                progressDialog.dismiss();
                // On an accepted report (code 200), the list is reset to the placeholder alone and
                // every input is cleared. Clearing the content also resets the counter to 0/500
                // through the watcher.
                if (fromJson.getCode() != 200) return;
                imgDatas.clear();
                FileBean fileBean1 = new FileBean();
                imgDatas.add(fileBean1);
                adapter.notifyDataChanged();
                inputTitle.setText("");
                inputContent.setText("");
                number.setText("");
            }


            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                progressDialog.dismiss();
                // The exception's message is shown to the user as-is.
                MyApplication.show(e.getMessage());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Single-file result: resultCode 200 with a FileBean in the data extra.
            case FileSelectActivity.REQEST_FILE_SINGLE:
                //添加文件
                if (resultCode == 200 && data != null) {
                    FileBean fileBean = (FileBean) data.getSerializableExtra("data");
                    // The duplicate test uses FileBean equality through contains; a null extra
                    // also ends in the duplicate message.
                    if (fileBean != null && !imgDatas.contains(fileBean)) {
                        // Inserting at size - 1 keeps the placeholder last.
                        imgDatas.add(imgDatas.size() - 1, fileBean);
                        adapter.notifyDataChanged();
                        // Posted so the scroll to the right end runs after the new item is laid
                        // out, bringing it and the add slot into view.
                        bottom.post(new Runnable() {
                            @Override
                            public void run() {
                                bottom.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                            }
                        });
                    } else {
                        MyApplication.show("请勿重复上传");
                    }
                }
                break;
            case 11111:
                if (resultCode == Activity.RESULT_OK) {
                    // Paths of the items chosen in the picker.
                    List<String> strings = Matisse.obtainPathResult(data);

                    LogUtils.d("obtainResult", strings.toString());

                    List<FileBean> fileBe = new ArrayList<>();
                    for (String one : strings) {
                        // Only a path ending in .mp4 is treated as a video, and only that case
                        // gets setType(1); every other path becomes an image bean.
                        if (one.endsWith(".mp4")) {
                            FileBean fileBean = new FileBean(FileBean.Type.VIDEO, one, one, 0, 100, "vido_" + System.currentTimeMillis());
                            fileBean.setType(1);
                            fileBe.add(fileBean);
                        } else {
                            FileBean fileBean = new FileBean(FileBean.Type.IMAGE, one, one, 0, 100, "img" + System.currentTimeMillis());
                            fileBe.add(fileBean);
                        }
                    }
                    FileBean bean = new FileBean();
                    // Inserts the picked files ahead of the placeholder. This path does no
                    // duplicate check, and it keeps only as many files as fit under five.
                    int room = Math.max(0, 6 - imgDatas.size());
                    // Example: with two files attached, the size is 3, so room is 3. Picking five
                    // keeps the first three and shows the limit message.
                    if (fileBe.size() > room) {
                        fileBe = fileBe.subList(0, room);
                        MyApplication.show("最多上传5个文件");
                    }
                    // Added just before the placeholder, so it stays last.
                    imgDatas.addAll(imgDatas.size() - 1, fileBe);
                    adapter.notifyDataChanged();
                    bottom.post(new Runnable() {
                        @Override
                        public void run() {
                            bottom.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                        }
                    });
                }
                break;
        }
    }

    /**
     * Public entry point for adding one file. It uses the same duplicate rule and placeholder
     * position as REQEST_FILE_SINGLE.
     */
    public void setFile(FileBean Type) {
        FileBean fileBean = Type;
        // A null argument also gets the duplicate message and leaves the list unchanged.
        if (fileBean != null && !imgDatas.contains(fileBean)) {
            imgDatas.add(imgDatas.size() - 1, fileBean);
            adapter.notifyDataChanged();
            bottom.post(new Runnable() {
                @Override
                public void run() {
                    bottom.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                }
            });
        } else {
            MyApplication.show("请勿重复上传");
        }
    }
}
