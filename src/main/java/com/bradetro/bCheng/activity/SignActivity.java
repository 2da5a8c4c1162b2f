/*
 * Check-in screen. initData shows the user's avatar cropped to a circle and requests the user's
 * total score. When a score arrives, it is saved into the cached user, persisted, and shown in the
 * SignView, which only then becomes clickable. A click posts a daily check-in for the same user
 * id. Any response to that post triggers the score request again, so the displayed score is
 * refreshed after each check-in.
 */
package com.bradetro.bCheng.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradetro.bCheng.MyApplication;
import com.bradetro.bCheng.R;
import com.bradetro.bCheng.bean.NetBean;
import com.bradetro.bCheng.bean.SignBean;
import com.bradetro.bCheng.manager.UserManager;
import com.bradetro.bCheng.utils.HttpUtls;
import com.bradetro.bCheng.views.SignView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import okhttp3.Call;

public class SignActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.sign_icon)
    ImageView mSignIcon;
    @BindView(R.id.sign_back)
    LinearLayout mSignBack;
    @BindView(R.id.score)
    SignView mScore;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign;
    }

    @Override
    protected void initData() {
        super.initData();
        Glide.with(mActivity).load(MyApplication.cUser.getHeadIcon()).apply(new RequestOptions().circleCrop()).into(mSignIcon);
        loadScore();
    }

    private void loadScore() {
        HashMap<String,String> map=new HashMap<>();
        map.put("appuserId",UserManager.getUserId());
        HttpUtls.getInstance(mActivity).post("https://api.media.example/bingcheng/frontAPI/achievePersonalScore", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                // The body is parsed as a NetBean wrapping a SignBean. A null info leaves both the
                // stored user and the view unchanged.
                NetBean<SignBean> netBean=new Gson().fromJson(response,new TypeToken<NetBean<SignBean>>(){}.getType());
                SignBean signBean=netBean.getInfo();
                if(null!=signBean){
                    MyApplication.cUser.setScore(signBean.getAllScore());
                    UserManager.saveUser(MyApplication.cUser);
                    // unbind nulls mScore. A reply that arrives after the screen is gone still
                    // saves the user but skips the view update.
                    if (mScore != null) {
                        mScore.setScore(signBean.getAllScore());
                        // This activity becomes the SignView's click listener only here. A
                        // check-in can therefore only start after at least one score has loaded.
                        mScore.setOnClickListener(SignActivity.this);
                    }
                }

            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });
    }

    @OnClick(R.id.sign_back)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void onClick(View view) {
        //签到
        HashMap<String,String> map=new HashMap<>();
        map.put("appuserId",UserManager.getUserId());
        HttpUtls.getInstance(mActivity).post("https://api.media.example/bingcheng/frontAPI/signInByDay", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                loadScore();
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // A failed check-in shows the exception message and does not request the score
                // again.
                MyApplication.show(e.getMessage());
            }
        });
    }
}
