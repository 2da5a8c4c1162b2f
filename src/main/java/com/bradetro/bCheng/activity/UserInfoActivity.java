/*
 * Shows the signed-in user's profile and lets the user edit it. freshUser copies
 * MyApplication.cUser into the nick, mood, head icon and VIP rows, and it runs at startup and
 * again whenever onUserChange fires. A row click opens either a single-image picker or an input
 * pop-up. A picked image is previewed in onActivityResult and then uploaded. The pop-up's confirm
 * button checks the text and posts a nick name or mood change. Each successful request writes the
 * new value into the shared user object and saves it through UserManager.
 */
package com.bradetro.bCheng.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bradetro.bCheng.MyApplication;
import com.bradetro.bCheng.R;
import com.bradetro.bCheng.bean.FileBean;
import com.bradetro.bCheng.bean.NetBean;
import com.bradetro.bCheng.bean.User;
import com.bradetro.bCheng.manager.UserManager;
import com.bradetro.bCheng.utils.HttpUtls;
import com.bradetro.bCheng.utils.LogUtils;
import com.bradetro.bCheng.utils.RegexUtils;
import com.bradetro.bCheng.views.BasePopUpWindow;
import com.bradetro.bCheng.views.CornorCenterCrop;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class UserInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Image most recently picked for the head icon. onActivityResult sets it and uploadIcon reads
     * its path, so it must be set before an upload starts.
     */
    public FileBean file;
    ImageView mTitleLeft;
    TextView mTitleName;
    ConstraintLayout mTitle;
    ImageView mIconImg;
    LinearLayout mIcon;
    TextView mVipText;
    LinearLayout mVip;
    TextView mNickText;
    LinearLayout mNick;
    TextView mDesText;
    LinearLayout mDes;
    /**
     * Reference to MyApplication.cUser taken by freshUser. The click checks and uploadIcon read
     * it, while changeName and changeSign write MyApplication.cUser directly.
     */
    private User mCUser;
    /**
     * Input box of the pop-up built by the latest change call. It is reassigned each time a pop-up
     * is built, and the confirm listener reads it.
     */
    private EditText mNewFileEdit;
    /**
     * Pop-up from the latest change call. Both the confirm listener and the cancel case in onClick
     * dismiss it.
     */
    private BasePopUpWindow mWindow;
    /**
     * Shown while the head icon uploads. The success callback and the failure callback each
     * dismiss it.
     */
    public ProgressDialog progressDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initData() {
        super.initData();
        initTop(getString(R.string.user_info));
        freshUser();
    }

    /**
     * Rebuilds every profile row from MyApplication.cUser, so the rows show whatever the shared
     * user holds at call time.
     */
    private void freshUser() {
        mCUser = MyApplication.cUser;
        mNickText.setText(mCUser.getNickName());
        mDesText.setText(mCUser.getMood());
        // Loads the head icon as a bitmap with CornorCenterCrop given 5, the same transform used
        // when a picked file is previewed.
        Glide.with(mActivity).asBitmap().apply(new RequestOptions().transform(new CornorCenterCrop(mActivity, 5))).load(mCUser.getHeadIcon()).into(mIconImg);

        // Only isVip equal to 1 shows the VIP label in orange. Any other value shows the open-VIP
        // prompt in the normal text color.
        if (mCUser.getIsVip() == 1) {
            mVipText.setTextColor(getResources().getColor(R.color.orange));
            mVipText.setText(getString(R.string.VIP));
        } else {
            mVipText.setTextColor(getResources().getColor(R.color.text_normal));
            mVipText.setText(getString(R.string.open_vip));
        }

    }

    /**
     * Click handler for the rows bound in the generated view binding. The icon, nick and des rows
     * edit only while the account is not frozen (isFrozen 0 is frozen); a frozen one gets a toast.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icon:
                if (mCUser.getIsFrozen() != 0) {
                    FileSelectActivity.startSingle(mActivity, FileBean.Type.IMAGE);
                } else Toast.makeText(mActivity, "暂不支持修改", Toast.LENGTH_SHORT).show();
                break;
            // The VIP row is bound to this handler but does nothing when clicked.
            case R.id.vip:
                break;
            case R.id.nick:
                if (mCUser.getIsFrozen() != 0) {
                    change(1);
                } else Toast.makeText(mActivity, "暂不支持修改", Toast.LENGTH_SHORT).show();
                break;
            case R.id.des:
                if (mCUser.getIsFrozen() != 0) {
                    change(2);
                } else Toast.makeText(mActivity, "暂不支持修改", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Builds and shows the input pop-up. Type 1 edits the nick name and any other type edits the
     * mood; the confirm listener captures the type, so one method serves both fields.
     */
    private void change(final int type) {
        mWindow = new BasePopUpWindow(mActivity, false);
        View popView = LayoutInflater.from(mActivity).inflate(R.layout.pop_input, null);
        popView.findViewById(R.id.cancel).setOnClickListener(this);
        popView.findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = mNewFileEdit.getText().toString().trim();
                // The pop-up closes before validation, so after invalid input the user sees a
                // message and must open the row again.
                mWindow.dismiss();
                if (type == 1) {
                    // Nick names must pass RegexUtils.checkName. Moods only need to be non-empty
                    // and within the byte limit below.
                    if (!RegexUtils.checkName(content)) {
                        MyApplication.show(getString(R.string.check_content));
                        return;
                    }
                    changeName(content);
                } else {
                    if (TextUtils.isEmpty(content)) {
                        MyApplication.show(getString(R.string.check_content));
                        return;
                    }
                    // non-ASCII characters count as two bytes
                    String t = content.replaceAll("[^\\x00-\\xff]", "**");
                    // For example, four Chinese characters plus "ab" become eight stars plus "ab",
                    // a length of 10, which passes. Thirty-one ASCII characters give 31 and fail.
                    int size = t.length();
                    // A length of exactly 30 is accepted; only lengths above 30 are rejected.
                    if (size > 30) {
                        MyApplication.show("简介请限制在30个字节内");
                        return;
                    }
                    changeSign(content);
                }
            }
        });
        TextView title = popView.findViewById(R.id.pop_title);
        title.setText(getString(R.string.change_info));
        mNewFileEdit = popView.findViewById(R.id.info);

        mWindow.setContentView(popView);
        // The title bar's parent only supplies the window to show in. Gravity.CENTER with zero
        // offsets centers the pop-up on the screen.
        mWindow.showAtLocation((ViewGroup) mTitle.getParent(), Gravity.CENTER, 0, 0);
    }

    /**
     * Posts the new nick name with the current user id. The shared user is updated and saved only
     * in onResponse, so a failed request leaves the stored name unchanged.
     */
    private void changeName(final String newName) {
        HashMap<String, String> params = new HashMap<>();

        params.put("appuserId", UserManager.getUserId());
        params.put("nickName", newName);
        HttpUtls.getInstance(mActivity).post("https://app1.service.example/app/frontAPI/updatePersonalNickName", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String s) {
                super.onResponse(call, s);
                MyApplication.show(getString(R.string.change_success));
                // The new value is written into the shared user before saving, so later freshUser
                // calls and other screens reading cUser see it.
                MyApplication.cUser.setNickName(newName);
                UserManager.saveUser(MyApplication.cUser);
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });
    }

    /**
     * Same flow as changeName, but for the mood field. The stored mood changes only after a
     * successful response.
     */
    private void changeSign(final String newSign) {
        HashMap<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("mood", newSign);
        HttpUtls.getInstance(mActivity).post("https://app1.service.example/app/frontAPI/updatePersonalMood", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String s) {
                super.onResponse(call, s);
                MyApplication.show(getString(R.string.change_success));
                MyApplication.cUser.setMood(newSign);
                UserManager.saveUser(MyApplication.cUser);
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });
    }

    /**
     * Handles only the pop-up's cancel button. The confirm button has its own listener, set in
     * change.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                mWindow.dismiss();
                break;
        }
    }

    /**
     * Re-reads the shared user so the rows follow user changes reported through the base class.
     */
    @Override
    public void onUserChange(User user) {
        super.onUserChange(user);
        freshUser();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the single-file picker request with result code 200 and a non-null intent.
        // The picked FileBean arrives in the "data" extra.
        if (requestCode == FileSelectActivity.REQEST_FILE_SINGLE && resultCode == 200 && data != null) {
            file = (FileBean) data.getSerializableExtra("data");
            // Previews the local file at once, before the upload finishes.
            Glide.with(mActivity).load(file.getPath()).apply(new RequestOptions().transform(new CornorCenterCrop(mActivity, 5))).into(mIconImg);
            uploadIcon();
        }
    }

    /**
     * Sends the picked image with the user id. The progress dialog stays up until either callback
     * dismisses it.
     */
    private void uploadIcon() {
        HashMap<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        ArrayList<File> files = new ArrayList<>();
        files.add(new File(file.getPath()));
        progressDialog = new ProgressDialog(mActivity);
        progressDialog.setTitle(getString(R.string.notify));
        progressDialog.setMessage("头像上传中...");
        progressDialog.show();
        HttpUtls.getInstance(mActivity).post("https://app1.service.example/app/frontAPI/updatePersonalHeadIcon", params, files, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String s) {
                super.onResponse(call, s);
                progressDialog.dismiss();
                MyApplication.show(getString(R.string.change_success));
                LogUtils.w(s);
                // Parses the reply as NetBean<User>. Only the head icon URL is copied from the
                // returned user, and only when info is present; a reply without info keeps the
                // local preview but saves nothing.
                NetBean<User> retUser = new Gson().fromJson(s, new TypeToken<NetBean<User>>() {
                }.getType());
                User info = retUser.getInfo();
                if (info != null) {
                    mCUser.setHeadIcon(info.getHeadIcon());
                    UserManager.saveUser(mCUser);
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                MyApplication.show(e.getMessage());
                progressDialog.dismiss();
            }
        });
    }
}
