/*
 * Screen for composing and submitting a question to an organization. The user enters a title and
 * body, picks a question type and an accepting organization on child screens, attaches up to five
 * files, and fills in a name, a phone and a public/private choice. initData sets up the content
 * length limit and the file strip. onViewClicked launches the pickers or the submission, and
 * onActivityResult stores what the pickers return. send validates those stored choices and uploads
 * the form fields and the files in a single post. imgDatas is shared by the picker's adapter, the
 * result handler and send, and its last entry is always a placeholder.
 */
package com.bradetro.bCheng.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradetro.bCheng.MyApplication;
import com.bradetro.bCheng.R;
import com.bradetro.bCheng.bean.AskingBean;
import com.bradetro.bCheng.bean.FileBean;
import com.bradetro.bCheng.bean.NetBean;
import com.bradetro.bCheng.bean.OrgBean;
import com.bradetro.bCheng.manager.UserManager;
import com.bradetro.bCheng.utils.HttpUtls;
import com.bradetro.bCheng.views.ImagePicView;
import com.bradetro.bCheng.views.RadioView;
import com.bradetro.bCheng.views.TextImageView;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class BrokePoliticActivity extends BaseActivity {

    ImageView titleLeft;
    TextView titleName;
    TextView titleRight;
    ImageView titleRightIcon;
    ConstraintLayout title;
    LinearLayout tips;
    EditText inputTitle;
    TextImageView type;
    EditText inputContent;
    TextView contentCount;
    ImagePicView picker;
    HorizontalScrollView bottom;
    TextImageView org;
    EditText people;
    EditText number;
    RadioView open;
    TextView send;
    /**
     * Set from the organization picker's result; send refuses to submit while it is null and sends
     * its accept id.
     */
    public OrgBean orgBean;
    /**
     * Question type chosen on the type picker; send requires it and sends its type code.
     */
    private AskingBean askingBean;
    public String titleStr;
    public String contentStr;
    public String pStr;
    public String numStr;
    private ImagePicView.ImgAdapter adapter;
    private ProgressDialog progressDialog;

    /**
     * Files picked so far plus one trailing placeholder, so real files sit at indexes 0 to size-2;
     * the click handler and send both treat the last index specially because of this.
     */
    private ArrayList<FileBean> imgDatas;
    /**
     * Request codes that let onActivityResult tell the two picker screens' results apart from the
     * file selector's.
     */
    private static final int REQUEST_ORG = 500;
    private static final int REQUEST_TYPE = 600;

    /**
     * Character cap on the content field, enforced by the watcher below and shown in the counter.
     */
    public final int MAX = 500;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_broke_politic;
    }

    @Override
    protected void initData() {
        super.initData();
        initTop("发布问政");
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
                    // Text beyond MAX is cut off: pasting up to 520 characters deletes indexes 500
                    // to 519 and leaves the counter at "500/500". Writing the text back with
                    // setText fires this watcher again, but that pass sees exactly 500 characters,
                    // so it does not trim again.
                    if (s.length() > MAX) {
                        s.delete(MAX, s.length());
                        inputContent.setText(s);
                        // Puts the cursor at the end of the trimmed text.
                        inputContent.setSelection(s.length());
                    }
                    contentCount.setText(s.length() + "/" + MAX);
                }
            }
        });

        // The last entry is a placeholder acting as the "add file" button
        imgDatas = new ArrayList<>();
        FileBean temp = new FileBean();
        imgDatas.add(temp);
        picker.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each picker item carries its index as its tag; only the trailing placeholder
                // opens the file selector, and the other items do nothing here.
                int tag = (int) v.getTag();
                if (tag == imgDatas.size() - 1) {
                    // The placeholder is counted, so a size above 5 means five real files are
                    // already attached, and a sixth is refused.
                    if (imgDatas.size() > 5) {
                        MyApplication.show("最多上传5个文件");
                    } else {
                        FileSelectActivity.startSingle(mActivity, FileBean.Type.IMAGEANDVIDEO);
                    }
                }
            }
        });

        // onActivityResult inserts into imgDatas and then calls notifyDataChanged on this adapter
        // to redraw the strip.
        adapter = picker.new ImgAdapter(imgDatas);
        picker.setAdapter(adapter);
    }

    /**
     * Click target for the type, organization, open and send views; type and organization open
     * picker screens whose results come back through onActivityResult.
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
                // Submission only proceeds when UserManager reports a logged-in user.
                if (UserManager.isLoginOr2login()) {
                    send();
                }
                break;
        }
    }

    /**
     * Validates in on-screen order (title, type, content, organization) and stops at the first gap
     * with a toast. Name and phone are not checked and may be sent empty.
     */
    private void send() {
        titleStr = inputTitle.getText().toString().trim();
        if (TextUtils.isEmpty(titleStr)) {
            MyApplication.show("请输入标题");
            inputTitle.requestFocus();
            return;
        }
        if (askingBean == null){
            MyApplication.show("请选择问政类型");
            return;
        }
        contentStr = inputContent.getText().toString().trim();
        if (TextUtils.isEmpty(contentStr)) {
            MyApplication.show("请输入内容");
            inputContent.requestFocus();
            return;
        }
        if (orgBean == null){
            MyApplication.show("请选择受理单位");
            return;
        }
        pStr = people.getText().toString().trim();
        numStr = number.getText().toString().trim();
        int curRadio = open.getCurRadio();

        ArrayList<File> datas = new ArrayList<>();
        // Stops before the last index so the placeholder is not uploaded.
        for (int i = 0; i < imgDatas.size() - 1; i++) {
            FileBean bean = imgDatas.get(i);
            datas.add(new File(bean.getPath()));
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("title", titleStr);
        params.put("content", contentStr);
        params.put("type", askingBean.getType()+"");
        params.put("acceptId", orgBean.getAcceptId()+"");
        params.put("name", pStr+"");
        params.put("phone", numStr+"");
        // The first radio choice maps to isOpen "1"; any other choice maps to "2".
        if (curRadio == 0){
            params.put("isOpen", "1");
        }else {
            params.put("isOpen", "2");
        }

        // The dialog stays up until one of the two callbacks dismisses it.
        progressDialog = new ProgressDialog(mActivity);
        progressDialog.setTitle(getString(R.string.notify));
        progressDialog.setMessage("保存中，请耐心等待");
        progressDialog.show();
        HttpUtls.getInstance(mActivity).post("https://api.example/bingcheng/frontAPI/releaseQuestion", params, datas, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                // The server's message is shown whatever the outcome. The screen closes only when
                // the result is 200; otherwise the form stays filled in for another try.
                NetBean netBean = new Gson().fromJson(response, NetBean.class);
                MyApplication.show(netBean.getMessage());
                progressDialog.dismiss();
                if (netBean.getResult() == 200) finish();
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                progressDialog.dismiss();
                // Request failures show the exception's message and leave the form as it is.
                MyApplication.show(e.getMessage());
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker result counts only with result code 200 and an Intent; any other result is
        // ignored.
        if (requestCode == FileSelectActivity.REQEST_FILE_SINGLE) {
            if (resultCode == 200 && data != null) {
                FileBean bean = (FileBean) data.getSerializableExtra("data");
                // Duplicates are found with contains, so they follow FileBean equality; a null
                // bean and a repeated file both show the no-repeat toast.
                if (bean != null && !imgDatas.contains(bean)) {
                    // Inserting before the last index keeps the placeholder at the end.
                    imgDatas.add(imgDatas.size() - 1, bean);
                    adapter.notifyDataChanged();
                    // The scroll is posted so it runs after the strip has laid out the new item,
                    // which brings that item into view on the right.
                    bottom.post(new Runnable() {
                        @Override
                        public void run() {
                            bottom.fullScroll(View.FOCUS_RIGHT);
                        }
                    });
                } else {
                    MyApplication.show("请勿重复上传");
                }
            }
        } else if (requestCode == REQUEST_ORG) {
            if (resultCode == 200 && data != null) {
                OrgBean bean = (OrgBean) data.getSerializableExtra("org");
                orgBean = bean;
                if (orgBean != null) {
                    org.setText(bean.getName());
                }
            }
        }else if (requestCode == REQUEST_TYPE) {
            if (resultCode == 200 && data != null) {
                AskingBean bean = (AskingBean) data.getSerializableExtra("org");
                askingBean = bean;
                if (askingBean != null) {
                    type.setText(bean.getName());
                }
            }
        }
    }
}
