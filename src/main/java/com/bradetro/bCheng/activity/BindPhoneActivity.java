/*
 * Lets the signed-in user change their phone number. A tap on the get-code view checks the number,
 * requests an SMS code and starts a 60-second countdown on that view. A tap on the register view
 * checks the number, password, confirmation and code, then posts them. Both taps go through
 * onViewClicked, which stores the entered values in fields that bind() reads later. The one timer
 * created in initData is shared by the click handler, the SMS callbacks and onDestroy, and a 200
 * bind result saves the new phone locally and closes the screen.
 */
package com.bradetro.bCheng.activity;

import android.os.CountDownTimer;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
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

public class BindPhoneActivity extends BaseActivity {

    ImageView mTitleLeft;
    TextView mTitleName;
    ConstraintLayout mTitle;
    EditText mRegNumberText;
    LinearLayout mRegNumber;
    EditText mRegPassText;
    LinearLayout mRegPass;
    EditText mRegPass1Text;
    LinearLayout mRegPass1;
    EditText mRegVerifyText;
    TextView mRegGetVerify;
    LinearLayout mRegVerify;
    LinearLayout mRegInfo;
    TextView mRegister;
    private CountDownTimer mTimer;
    private String phoneNum;
    private String pass;
    private String pass1;
    private String verifyStr;

    @Override
    protected void initData() {
        super.initData();
        initTop (getString (R.string.bind_phone));
        // Runs 60,000 ms with a tick every 1,000 ms, and the label shows whole seconds left. For
        // example, millisUntilFinished of 45,300 shows "45 S".
        mTimer = new CountDownTimer (60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mRegGetVerify.setText (String.format ("%d S", millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                mRegGetVerify.setText (getString (R.string.get_verify));
                mRegGetVerify.setEnabled (true);
            }
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    /**
     * Sends the phone, SMS code, MD5 hash of the password and current user id, all taken from the
     * fields set by the register branch. Only a 200 result changes local state. A null bean or any
     * other result returns with no message and leaves the screen open.
     */
    private void bind(){
        HashMap<String,String> map=new HashMap<>();
        map.put ("phone",phoneNum);
        map.put ("smsCode",verifyStr);
        map.put ("passWord", MD5Utils.getMD5(pass));
        map.put ("appuserId", UserManager.getUserId ());
        HttpUtls.getInstance (mActivity).post ("https://app1.citynews.example/bingcheng/frontAPI/updatePersonalPhone", map, new HttpUtls.RealCallback () {
            @Override
            public void onResponse(Call call, String data) {
                super.onResponse (call, data);
                NetBean bean = new Gson ().fromJson (data, NetBean.class);
                if (bean == null || bean.getResult () != 200) {
                    return;
                }
                // The in-memory user is updated before saveUser, so the persisted copy carries the
                // new phone.
                MyApplication.cUser.setPhone (phoneNum);
                UserManager.saveUser (MyApplication.cUser);
                finish ();
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure (call, e);
                MyApplication.show(e.getMessage ());
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy ();
        // Cancelling here stops a running countdown from updating the view after the screen is
        // destroyed.
        mTimer.cancel ();
    }

    public void onViewClicked(View view) {
        switch (view.getId ()) {
            case R.id.reg_get_verify:
                // The number is re-read on every tap, so the code request and the bind each use
                // whatever the field holds at that moment.
                phoneNum = mRegNumberText.getText ().toString ();
                if (!RegexUtils.checkMobile (phoneNum)) {
                    MyApplication.show(getString (R.string.check_phone));
                    return;
                }
                getVerify (phoneNum);
                // Disabled before the countdown starts, so taps during the 60 seconds send no
                // further requests until onFinish re-enables it.
                mRegGetVerify.setEnabled (false);
                mTimer.start ();
                break;
            case R.id.register:
                phoneNum = mRegNumberText.getText ().toString ();
                if (!RegexUtils.checkMobile (phoneNum)) {
                    MyApplication.show(getString (R.string.check_phone));
                    return;
                }
                // Passwords are trimmed but the phone number is not, so surrounding spaces in the
                // number fail checkMobile.
                pass = mRegPassText.getText ().toString ().trim ();
                if (!RegexUtils.checkPassWord (pass)) {
                    MyApplication.show(getString (R.string.check_pass));
                    return;
                }
                pass1 = mRegPass1Text.getText ().toString ().trim ();
                // The comparison runs on trimmed values, so "abc " and "abc" count as matching.
                if (!pass.equals (pass1)) {
                    MyApplication.show(getString (R.string.check_pass_unity));
                    return;
                }
                verifyStr = mRegVerifyText.getText ().toString ().trim ();
                // Only emptiness is checked here; whether the code is right is left to the
                // server's result.
                if (TextUtils.isEmpty (verifyStr)) {
                    MyApplication.show(getString (R.string.check_verify));
                    return;
                }


                bind();
                break;
            default:
                break;
        }
    }

    /**
     * Requests an SMS code for the given phone. A non-200 result or a network failure resets the
     * countdown view so the user can ask again at once.
     */
    private void getVerify(String phone) {
        HashMap<String, String> params = new HashMap<> ();
        params.put ("phone", phone);
        HttpUtls.getInstance (mActivity).post ("https://app1.citynews.example/bingcheng/frontAPI/achieveSMSCode", params, new HttpUtls.RealCallback () {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse (call, response);
                NetBean bean = new Gson ().fromJson (response, NetBean.class);
                // The success message appears only for result 200. Any other result stops the
                // countdown and shows the failure message.
                if (bean.getResult () == 200) {
                    MyApplication.show(getString (R.string.get_verify_success));

                } else {
                    // cancel alone would leave the view disabled and showing the last seconds
                    // value. Calling onFinish afterwards restores the label and enables it.
                    mTimer.cancel ();
                    mTimer.onFinish ();
                    MyApplication.show(getString (R.string.get_verify_faild));
                }

            }

            @Override
            public void onFailure(Call call, Exception e) {
                // Network failures get the same reset and message as a non-200 result.
                super.onFailure (call, e);
                mTimer.cancel ();
                mTimer.onFinish ();
                MyApplication.show(getString (R.string.get_verify_faild));
            }
        });
    }
}
