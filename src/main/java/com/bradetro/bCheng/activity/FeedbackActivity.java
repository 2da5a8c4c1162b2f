/*
 * Lets the user write a report or suggestion, attach images and give a contact, then posts it all
 * through HttpUtls. initData sets up the title bar and the image picker over imgDatas, a list
 * whose last entry is an empty FileBean acting as the add cell. Tapping that cell opens
 * FileSelectActivity for a single image, and onActivityResult inserts the chosen file just before
 * it. onViewClicked is wired to the title bar's right button by FeedbackActivity_ViewBinding; it
 * checks both text fields and then calls upload. upload sends every entry except the trailing one
 * and closes the screen on success.
 */
package com.bradetro.bCheng.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradetro.bCheng.MyApplication;
import com.bradetro.bCheng.R;
import com.bradetro.bCheng.bean.FileBean;
import com.bradetro.bCheng.manager.UserManager;
import com.bradetro.bCheng.utils.HttpUtls;
import com.bradetro.bCheng.views.ImagePicView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class FeedbackActivity extends BaseActivity {

    ImageView titleLeft;
    TextView titleName;
    ConstraintLayout title;
    LinearLayout tips;
    //内容
    EditText inputContent;
    ImagePicView picker;
    EditText contact;

    private String contentStr;
    /**
     * Picked images in display order; real picks sit at indexes 0 to size-2 and the placeholder
     * from initData is last.
     */
    public List<FileBean> imgDatas;
    private ProgressDialog progressDialog;
    public String conTsr;
    private ImagePicView.ImgAdapter adapter;//图片picker
    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }
    @Override
    protected void initData() {
        super.initData();
        initTop("举报建议", "发布");
        // Seeds the list with one empty FileBean that serves as the picker's add cell; upload and
        // onActivityResult both count on it staying last.
        imgDatas =new ArrayList<>();
        FileBean bean=new FileBean();
        imgDatas.add(bean);
        picker.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cells carry their index as the tag, and only the last cell opens the chooser;
                // with two images picked the list has size 3, so only tag 2 reacts.
                if ((int) v.getTag() == imgDatas.size() - 1) {
                    FileSelectActivity.startSingle(mActivity, FileBean.Type.IMAGE);
                }
            }
        });
        // ImgAdapter is an inner class of ImagePicView, so it is created through the picker
        // instance; later list changes are announced with notifyDataChanged.
        adapter = picker.new ImgAdapter(imgDatas);
        picker.setAdapter(adapter);
    }
    /**
     * Checks content first, then contact, and stops at the first one that is empty after trimming,
     * so text of only spaces counts as empty.
     */
    public void onViewClicked() {
        contentStr = inputContent.getText().toString().trim();
        if (TextUtils.isEmpty(contentStr)) {
            MyApplication.show(getString(R.string.check_content));
            return;
        }
        conTsr = contact.getText().toString().trim();
        if (TextUtils.isEmpty(conTsr)) {
            MyApplication.show("请输入联系方式");
            return;
        }
        upload();
    }
    private void upload() {
        ArrayList<File> files = new ArrayList<>();
        // Stops before the last index to leave out the placeholder; with only the placeholder
        // present, no files are sent.
        for (int i = 0; i < imgDatas.size()-1; i++) {
            FileBean fileBean = imgDatas.get(i);
            File file = new File(fileBean.getPath());
            files.add(file);
        }
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("appuserId", UserManager.getUserId());
        paramsMap.put("content", contentStr);
        paramsMap.put("phone", conTsr);
        // A new dialog is created on each send and dismissed in both callbacks.
        progressDialog=new ProgressDialog(mActivity);
        progressDialog.setTitle(getString(R.string.notify));
        progressDialog.setMessage("加载中...");
        progressDialog.show();
        // Sends the user id, content and contact as parameters together with the picked files.
        HttpUtls.getInstance(mActivity).post("https://app1.service.example/frontAPI/feedBack", paramsMap, files, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                MyApplication.show(getString(R.string.upload_success));
                progressDialog.dismiss();
                // On success the screen closes; on failure it stays open with the fields intact,
                // so the user can send again.
                finish();
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                MyApplication.show(e.getMessage());
                progressDialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only single-pick results with code 200 are handled, which is the code FileSelectActivity
        // sets when a file is chosen; backing out leaves the list unchanged.
        if (requestCode == FileSelectActivity.REQEST_FILE_SINGLE && resultCode == 200 && data != null) {
            FileBean fileBean = (FileBean) data.getSerializableExtra("data");
            // A missing extra and a file already in the list both show the same duplicate message;
            // the contains check relies on FileBean's equality.
            if (fileBean == null || imgDatas.contains(fileBean)) {
                MyApplication.show("请勿重复上传");
                return;
            }
            // Inserts before the placeholder so it stays last; with [a, placeholder], the new file
            // lands at index 1.
            imgDatas.add(imgDatas.size() - 1, fileBean);
            adapter.notifyDataChanged();
        }
    }
}
