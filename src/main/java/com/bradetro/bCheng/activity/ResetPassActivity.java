/*
 * Runs the password-reset screen, where the user enters a phone number, the new password twice and
 * an SMS code. The form is checked field by field and posted to the password retrieval endpoint.
 * Code requests post the phone number to the SMS endpoint and hold the request button behind a
 * 60-second countdown, which the failure callbacks cut short. onViewClicked copies the form values
 * into fields, and reset reads them back. mTimer is created in initData, so clicks and onDestroy
 * depend on initData having run.
 */
package com.bradetro.bCheng.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradetro.bCheng.MyApplication;
import com.bradetro.bCheng.R;
import com.bradetro.bCheng.bean.NetBean;
import com.bradetro.bCheng.utils.HttpUtls;
import com.bradetro.bCheng.utils.MD5Utils;
import com.bradetro.bCheng.utils.LogUtils;
import com.bradetro.bCheng.utils.RegexUtils;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.Call;

public class ResetPassActivity extends BaseActivity {


    EditText mResetNumberText;
    LinearLayout mResetNumber;
    EditText mResetPassText;
    LinearLayout mResetPass;
    EditText mResetPass1Text;
    LinearLayout mResetPass1;
    EditText mResetVerifyText;
    TextView mResetGetVerify;
    LinearLayout mResetVerify;
    LinearLayout mResetInfo;
    TextView mReset;

    private CountDownTimer mTimer;
    private String phoneNum;
    private String pass;
    private String pass1;
    private String verifyStr;

    @Override
    protected void initData() {
        super.initData();
        initTop(getString(R.string.reset_info));

        // Ticks once a second for 60 seconds. With 42300 ms remaining the label shows "42 S",
        // because the division truncates.
        mTimer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mResetGetVerify.setText(String.format("%d S", millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                mResetGetVerify.setText(getString(R.string.get_verify));
                mResetGetVerify.setEnabled(true);
            }
        };
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.reset_number_text, R.id.reset_pass_text, R.id.reset_verify_text, R.id.reset_pass1_text};

    }

    /**
     * Handles the two bound buttons by id; any other id does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.reset_get_verify:
                phoneNum = mResetNumberText.getText().toString();
                if (!RegexUtils.checkMobile(phoneNum)) {
                    MyApplication.show(getString(R.string.check_phone));
                    return;
                }
                getVerify(phoneNum);
                // The button is disabled right after the request is queued, before any reply, so
                // repeated taps cannot send more requests while the countdown runs.
                mResetGetVerify.setEnabled(false);
                mTimer.start();
                break;
            case R.id.reset:
                phoneNum = mResetNumberText.getText().toString();
                if (!RegexUtils.checkMobile(phoneNum)) {
                    MyApplication.show(getString(R.string.check_phone));
                    return;
                }
                // The rules check runs on the value from mResetPass1Text, and the equality check
                // compares it with mResetPassText. Once both match, both fields satisfy
                // checkPassWord.
                pass = mResetPass1Text.getText().toString().trim();
                if (!RegexUtils.checkPassWord(pass)) {
                    MyApplication.show(getString(R.string.check_pass));
                    return;
                }
                pass1 = mResetPassText.getText().toString().trim();
                if (!pass.equals(pass1)) {
                    MyApplication.show(getString(R.string.check_pass_unity));
                    return;
                }
                verifyStr = mResetVerifyText.getText().toString().trim();
                // Only emptiness is tested; whether the code matches is decided by the server.
                if(TextUtils.isEmpty(verifyStr)){
                    MyApplication.show(getString(R.string.check_verify));
                    return;
                }
                reset();
                break;

        }
    }

    private void reset() {
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phoneNum);
        map.put("smsCode", verifyStr);
        // The password goes through MD5Utils.getMD5 before it is added, so the typed text is not
        // what goes into the map.
        map.put("passWord", MD5Utils.getMD5(pass));
        HttpUtls.getInstance(mActivity).post("https://api.example/frontAPI/retrievePassword", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                NetBean netBean = new Gson().fromJson(response, NetBean.class);
                // The screen closes only on result 200. An empty body, which Gson turns into null,
                // or any other result leaves the form in place with a failure message.
                if (netBean != null && netBean.getResult() == 200) {
                    MyApplication.show(getString(R.string.reset_info_success));
                    finish();
                } else {
                    MyApplication.show(getString(R.string.reset_info_faild));
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                MyApplication.show(getString(R.string.reset_info_faild));
            }
        });
    }

    private void getVerify(String phoneNumber) {
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phoneNumber);
        HttpUtls.getInstance(mActivity).post("https://api.example/frontAPI/achieveSMSCode", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                NetBean netBean = new Gson().fromJson(response, NetBean.class);
                if(netBean.getResult()==200) {
                    MyApplication.show(getString(R.string.get_verify_success));
                } else {
                    // cancel stops future ticks, and the explicit onFinish restores the label and
                    // enables the button immediately instead of after the remaining seconds.
                    mTimer.cancel();
                    mTimer.onFinish();
                    MyApplication.show(getString(R.string.get_verify_faild));
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                mTimer.cancel();
                mTimer.onFinish();
                LogUtils.w(e.getMessage());
                MyApplication.show(getString(R.string.get_verify_faild));
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_pass;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it does not update the button after the activity is destroyed.
        mTimer.cancel();
    }
}
