/*
 * Runs the sign-up screen, where the user enters a phone number, nickname, password twice and an
 * SMS code. The form is validated field by field and then posted to the registration endpoint.
 * Requesting a code posts the phone number to the SMS endpoint and locks the request button behind
 * a 60-second countdown, which the failure callbacks end early. onViewClicked copies the form
 * values into fields so that regist can read them afterward. initData must run before any click,
 * because it creates the mTimer used by the click handler, the callbacks and onDestroy.
 */
package com.bradetro.bCheng.activity;

import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradetro.bCheng.MyApplication;
import com.bradetro.bCheng.R;
import com.bradetro.bCheng.bean.NetBean;
import com.bradetro.bCheng.utils.CommontStyleUtils;
import com.bradetro.bCheng.utils.HttpUtls;
import com.bradetro.bCheng.utils.LogUtils;
import com.bradetro.bCheng.utils.MD5Utils;
import com.bradetro.bCheng.utils.RegexUtils;
import com.bradetro.bCheng.utils.SPUtils;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.Call;

public class RegisterActivity extends BaseActivity {


    EditText mRegNumberText;
    LinearLayout mRegNumber;
    EditText mRegNickText;
    LinearLayout mRegNick;
    EditText mRegPassText;
    LinearLayout mRegPass;
    EditText mRegPass1Text;
    LinearLayout mRegPass1;
    EditText mRegVerifyText;
    TextView mRegGetVerify;
    LinearLayout mRegVerify;
    LinearLayout mRegInfo;
    TextView mRegister;
    TextView mLogin;
    /**
     * Shared by the click handler, both SMS callbacks and onDestroy, and null until initData runs.
     */
    private CountDownTimer mTimer;
    /**
     * These hold the last values read from the form by onViewClicked, and regist or getVerify
     * reads them back.
     */
    private String phoneNum;
    private String pass;
    private String nickname;
    private String pass1;
    private String verifyStr;

    @Override
    protected void initData() {
        super.initData();

        initTop(getString(R.string.register));

        CommontStyleUtils.setViewBackGroundColor(this, mRegister);
        // The ClickableSpan covers characters 5 to 8 of the reg_login string and finishes this
        // activity when tapped. The string must be at least nine characters long, or setSpan
        // throws.
        SpannableString spannableString = new SpannableString(getString(R.string.reg_login));
        // The login part of the hint text closes this screen
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                RegisterActivity.this.finish();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // After the default link styling is applied, the underline is removed again, so
                // the link keeps the link color without an underline.
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(clickableSpan, 5, 9, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        mLogin.setText(spannableString);
        // Without LinkMovementMethod, the TextView would not pass touches to the ClickableSpan.
        mLogin.setMovementMethod(LinkMovementMethod.getInstance());
        // Counts down 60 seconds in 1-second steps. Integer division shows whole seconds left, so
        // 59400 ms becomes 59400 / 1000 = 59, displayed as "59 S".
        mTimer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mRegGetVerify.setText(String.format("%d S", millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // Restores the label and re-enables the button, both when the minute runs out and
                // when a callback calls onFinish directly.
                mRegGetVerify.setText(getString(R.string.get_verify));
                mRegGetVerify.setEnabled(true);
            }
        };
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.reg_number_text, R.id.reg_nick_text,R.id.reg_pass_text,R.id.reg_pass1_text,R.id.reg_verify_text};
    }

    @Override
    public View[] filterViewByIds() {
        return new View[]{mRegNumber, mRegNick, mRegPass, mRegPass1, mRegVerify};
    }

    /**
     * Dispatches the two bound buttons by id. Any other id falls through the switch and does
     * nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The phone number is checked before any request is made. The button is disabled and
            // the timer started right after the request is queued, so the user cannot ask again
            // until the countdown ends or the request fails.
            case R.id.reg_get_verify:
                phoneNum = mRegNumberText.getText().toString();
                if (!RegexUtils.checkMobile(phoneNum)) {
                    MyApplication.show(getString(R.string.check_phone));
                    return;
                }
                getVerify(phoneNum);
                mRegGetVerify.setEnabled(false);
                mTimer.start();
                break;
            case R.id.register:
                // Registration is blocked until the shared preference isReadVip is true. Until
                // then, PolicyActivity is opened with the cmzk_vip string and nothing is
                // validated.
                if(!SPUtils.getSP().getBoolean("isReadVip",false)){
                    startActivityWithData(getString(R.string.cmzk_vip),PolicyActivity.class);
                    return;
                }
                // Checks run in form order and stop at the first failure with its own message, so
                // only one problem is reported per tap. The phone number is not trimmed, unlike
                // the other fields.
                phoneNum = mRegNumberText.getText().toString();
                if (!RegexUtils.checkMobile(phoneNum)) {
                    MyApplication.show(getString(R.string.check_phone));
                    return;
                }
                nickname = mRegNickText.getText().toString().trim();
                if (!RegexUtils.checkName(nickname)) {
                    MyApplication.show(getString(R.string.check_name));
                    return;
                }
                pass = mRegPassText.getText().toString().trim();
                if (!RegexUtils.checkPassWord(pass)) {
                    MyApplication.show(getString(R.string.check_pass));
                    return;
                }
                pass1 = mRegPass1Text.getText().toString().trim();
                // Both values are trimmed before comparing, so "abc123 " and "abc123" count as
                // equal.
                if (!pass.equals(pass1)) {
                    MyApplication.show(getString(R.string.check_pass_unity));
                    return;
                }
                verifyStr = mRegVerifyText.getText().toString().trim();
                // Only emptiness is checked here; whether the code is correct is decided by the
                // server.
                if(TextUtils.isEmpty(verifyStr)){
                    MyApplication.show(getString(R.string.check_verify));
                    return;
                }
                regist();
                break;

        }
    }

    private void regist() {
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phoneNum);
        // The password is passed through MD5Utils.getMD5 rather than sent as typed, and regiType
        // is always "2".
        map.put("passWord", MD5Utils.getMD5(pass));
        map.put("nickName", nickname);
        map.put("smsCode", verifyStr);
        map.put("regiType","2");
        HttpUtls.getInstance(mActivity).post("https://api.example/frontAPI/regiWithText", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                NetBean netBean = new Gson().fromJson(response, NetBean.class);
                // Gson returns null for an empty body, so an empty body and any result other than
                // 200 both count as failure. Only a successful result closes the screen.
                if (netBean == null || netBean.getResult() != 200) {
                    MyApplication.show("注册失败");
                    return;
                }
                MyApplication.show("注册成功，请登录");
                finish();
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // Network-level failures show the exception's own message instead of a fixed
                // string.
                MyApplication.show(e.getMessage());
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
                // On a non-200 or empty reply the countdown is cut short. cancel stops further
                // ticks, and the direct onFinish call re-enables the button at once.
                if(netBean != null && netBean.getResult()==200) {
                    MyApplication.show(getString(R.string.get_verify_success));
                } else {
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
        return R.layout.activity_register;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling keeps onTick and onFinish from touching the button after the activity is
        // gone.
        mTimer.cancel();
    }
}
