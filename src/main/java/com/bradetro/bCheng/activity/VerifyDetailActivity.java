/*
 * Collects a name, an id or code and two document photos, then submits them for verification. The
 * Integer data chosen by VerifyActivity selects personal mode (1), with ID-card hints and
 * checking, or organization mode for any other value. The photo rows launch the single-image
 * picker and record in isFor which slot the result fills; onActivityResult then stores the path
 * and previews it. The submit row checks the inputs in order and stops at the first failure, and
 * verify posts the texts with both files while a progress dialog is shown.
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
import com.bradetro.bCheng.utils.RegexUtils;
import com.bradetro.bCheng.views.CornorCenterCrop;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class VerifyDetailActivity extends BaseActivity<Integer> {
    ImageView mTitleLeft;
    TextView mTitleName;
    ConstraintLayout mTitle;
    TextView mNumber;
    EditText mVerNameText;
    LinearLayout mVerName;
    EditText mVerIdText;
    LinearLayout mVerId;
    ImageView mCardFor;
    ImageView mCardBg;
    LinearLayout mResetInfo;
    TextView mReset;
    /**
     * Last FileBean returned by the picker. Only its path is kept, in forPath or backPath.
     */
    public FileBean fileBean;
    private static final int REQUEST_PHOTO = 800;
    public ProgressDialog progressDialog;
    /**
     * Which photo slot the next picker result fills: true for the front (card_for), false for the
     * back (card_bg). It is set just before the picker launches and read in onActivityResult.
     */
    private boolean isFor = true;
    /**
     * Name and id are set on submit and read by verify. The two paths stay null until a photo is
     * picked for that slot.
     */
    private String name;
    private String idStr;
    private String forPath;
    private String backPath;
    /**
     * Upload list rebuilt on each verify call, with the front photo first and the back photo
     * second.
     */
    private ArrayList<File> mFiles;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verify_detail;
    }

    @Override
    protected void initData() {
        super.initData();
        mNumber.setText(MyApplication.cUser.getPhone());
        // Only 1 means personal. Any other value, including 2 from VerifyActivity, uses the
        // organization hints and shows card_ins in the front slot.
        if (mData == 1) {
            initTop(getString(R.string.verify_personal));
            mVerNameText.setHint("请输入真实姓名");
            mVerIdText.setHint("请输入身份证号");
        } else {
            initTop(getString(R.string.verify_org));
            mVerNameText.setHint("请输入机构名称");
            mVerIdText.setHint("请输入机构代码");
            mCardFor.setImageResource(R.drawable.card_ins);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card_for:
                isFor = true;
                FileSelectActivity.startSingle(mActivity, FileBean.Type.IMAGE);
                break;
            case R.id.card_bg:
                isFor = false;
                FileSelectActivity.startSingle(mActivity, FileBean.Type.IMAGE);
                break;
            case R.id.reset:
                // Checks run in this order: name, id, id-card format (personal mode only), front
                // photo, back photo. The first failure shows a message and returns, so only a
                // fully filled form reaches verify.
                name = mVerNameText.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    MyApplication.show(getString(R.string.check_name));
                    return;
                }
                idStr = mVerIdText.getText().toString().trim();
                if (TextUtils.isEmpty(idStr)) {
                    MyApplication.show(getString(R.string.check_id));
                    return;
                }
                // Organization codes only need to be non-empty. Personal ids must also pass
                // RegexUtils.checkIdCard.
                if (mData == 1) {
                    if (!RegexUtils.checkIdCard(idStr)) {
                        MyApplication.show("请检查身份证号码是否正确");
                        return;
                    }
                }
                if (TextUtils.isEmpty(forPath)) {
                    MyApplication.show("请检查证件照是否全部上上传");
                    return;
                }
                if (TextUtils.isEmpty(backPath)) {
                    MyApplication.show("请检查证件照是否全部上上传");
                    return;
                }
                verify();
                break;
        }
    }

    /**
     * Sends the checked name and code, the mode as bodyType (for example "1" for personal) and the
     * two photos, front first.
     */
    private void verify() {
        HashMap<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("bodyName", name);
        params.put("bodyCode", idStr);
        params.put("bodyType", mData + "");
        mFiles = new ArrayList<>();
        mFiles.add(new File(forPath));
        mFiles.add(new File(backPath));
        // The progress dialog stays up until the success or the failure callback dismisses it.
        progressDialog = new ProgressDialog(mActivity);
        progressDialog.setTitle(getString(R.string.notify));
        progressDialog.setMessage("数据上传中...");
        progressDialog.show();
        HttpUtls.getInstance(mActivity).post("https://app1.service.example/app/frontAPI/mediaAuthentication", params, mFiles, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String s) {
                super.onResponse(call, s);
                MyApplication.show(getString(R.string.upload_success));
                progressDialog.dismiss();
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
        // Only REQEST_FILE_SINGLE with result code 200 is handled. A pick replaces just the slot
        // chosen by isFor, and the other slot keeps its earlier path.
        if (requestCode == FileSelectActivity.REQEST_FILE_SINGLE && resultCode == 200) {
            fileBean = (FileBean) data.getSerializableExtra("data");
            // isFor was set by the row that launched the picker, so the result goes into that
            // row's slot.
            if (isFor) {
                forPath = fileBean.getPath();
                Glide.with(mActivity).load(forPath).apply(new RequestOptions().transform(new CornorCenterCrop(mActivity, 5))).into(mCardFor);
            } else {
                backPath = fileBean.getPath();
                Glide.with(mActivity).load(backPath).apply(new RequestOptions().transform(new CornorCenterCrop(mActivity, 5))).into(mCardBg);
            }
        }
    }
}
