/*
 * Screen for changing the logged-in user's password. It shows the current phone number, and when
 * the reset button is tapped it checks the old, new and repeated new password. It then posts the
 * phone, both passwords as MD5 hashes and the user id. onViewClicked must pass every check before
 * change is called, and the screen closes only on a result of 200.
 */
package com.bradetro.bCheng.activity;

import android.support.constraint.ConstraintLayout;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradetro.bCheng.MyApplication;
import com.bradetro.bCheng.R;
import com.bradetro.bCheng.bean.NetBean;
import com.bradetro.bCheng.manager.UserManager;
import com.bradetro.bCheng.utils.HttpUtls;
import com.bradetro.bCheng.utils.MD5Utils;
import com.bradetro.bCheng.utils.RegexUtils;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.Call;

public class ChangePassActivity extends BaseActivity {
	ImageView mTitleLeft;
	TextView mTitleName;
	ConstraintLayout mTitle;
	TextView mPhone;
	EditText mOldPassText;
	LinearLayout mOldPass;
	EditText mResetPassText;
	LinearLayout mResetPass;
	EditText mResetPass1Text;
	LinearLayout mResetPass1;
	LinearLayout mResetInfo;
	TextView mReset;

	private String oldPass;
	private String pass;
	private String pass1;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_change_pass;
	}

	@Override
	protected void initData() {
		super.initData();
		initTop(getString(R.string.modify_pass));
		// MyApplication.cUser must be set before this screen opens; its phone is shown here and
		// also sent with the request.
		mPhone.setText(MyApplication.cUser.getPhone());
	}

	/**
	 * Checks run in order (old password format, new password format, confirmation match); the
	 * first failure shows its message and stops.
	 */
	public void onViewClicked() {
		oldPass = mOldPassText.getText().toString().trim();
		if (!RegexUtils.checkPassWord(oldPass)) {
			MyApplication.show(getString(R.string.check_pass));
			return;
		}
		pass = mResetPassText.getText().toString().trim();
		if (!RegexUtils.checkPassWord(pass)) {
			MyApplication.show(getString(R.string.check_new_pass));
			return;
		}
		pass1 = mResetPass1Text.getText().toString().trim();
		// Both values are trimmed before comparison, so spaces at either end do not cause a
		// mismatch.
		if (!pass.equals(pass1)) {
			MyApplication.show(getString(R.string.check_pass_unity));
			return;
		}
		change();
	}

	private void change() {
		HashMap<String, String> map = new HashMap<>();
		map.put("phone", MyApplication.cUser.getPhone());
		// Both passwords are sent as digests from MD5Utils rather than as typed.
		map.put("arg1", MD5Utils.getMD5(oldPass));
		map.put("arg2", MD5Utils.getMD5(pass));
		map.put("appuserId",UserManager.getUserId());
		HttpUtls.getInstance(mActivity).post("https://api.example/bingcheng/frontAPI/updatePassword", map, new HttpUtls.RealCallback() {
			@Override
			public void onResponse(Call call, String response) {
				super.onResponse(call, response);
				NetBean netBean = new Gson().fromJson(response, NetBean.class);
				// A null parse result or any result other than 200 counts as failure and keeps the
				// screen open.
				if (netBean != null && netBean.getResult() == 200) {
					MyApplication.show(getString(R.string.change_success));
					finish();
				} else {
					MyApplication.show(getString(R.string.change_faild));
				}
			}

			@Override
			public void onFailure(Call call, Exception e) {
				super.onFailure(call, e);
				MyApplication.show(getString(R.string.change_faild));
			}
		});
	}
}
