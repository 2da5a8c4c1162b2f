/*
 * Shows the user's own invite code and invite count, lets them share that code through a
 * OnekeyShare panel, and lets an eligible user submit another person's code. initData styles the
 * views, sets the title and calls loadData. loadData posts the user id and fills invite_code,
 * invite_count and num from the reply, showing the bottom entry area only when the returned
 * isInvite flag is 1. onClick routes the three bound clickable views. share reads whatever
 * invite_code currently shows, so it has nothing to share until loadData has succeeded.
 * addInciteCode posts the typed code and, on success, hides the entry area and redraws the count
 * from num.
 */
package com.bradetro.bCheng.activity;

import android.graphics.BitmapFactory;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bradetro.bCheng.MyApplication;
import com.bradetro.bCheng.R;
import com.bradetro.bCheng.bean.NetBean;
import com.bradetro.bCheng.bean.User;
import com.bradetro.bCheng.manager.UserManager;
import com.bradetro.bCheng.utils.CommontStyleUtils;
import com.bradetro.bCheng.utils.HttpUtls;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import okhttp3.Call;

public class InviteActivity extends BaseActivity {

    @BindView(R.id.title_left)
    ImageView title_left;
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.invite_code)
    TextView invite_code;
    @BindView(R.id.invite_count)
    TextView invite_count;
    @BindView(R.id.copy_code)
    Button copy_code;
    @BindView(R.id.confirm)
    Button confirm;
    @BindView(R.id.code_ed)
    EditText code_ed;
    @BindView(R.id.bottom)
    ConstraintLayout bottom;
    @BindView(R.id.top_layout)
    ConstraintLayout title;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.top)
    LinearLayout top;
    @BindView(R.id.bg)
    ImageView bg;

    /**
     * Invite count from the last successful loadData; addInciteCode reuses it to redraw the count
     * text without reloading.
     */
    private int num=0;


    @Override
    protected void initData() {
        super.initData();
        CommontStyleUtils.setMineEditGroundColor(code_ed);
        CommontStyleUtils.setTextColor(this,tv);
        CommontStyleUtils.setTextColor(this,copy_code);
        CommontStyleUtils.setInviteBackground(confirm);
        CommontStyleUtils.setViewBackGroundColor(this,title);
        CommontStyleUtils.setInviteGroundColor(bg,top);
        title_name.setText("邀请码");
        loadData();
    }

    private void loadData() {
        HashMap<String, String> param = new HashMap<>();
        param.put("appuserId", UserManager.getUserId());
        // Posts only appuserId. The reply is parsed as NetBean<User> and read only when its result
        // code is 200, so any other code leaves the views as laid out.
        HttpUtls.getInstance(mActivity).post("https://app1.portal.example/bingcheng/frontAPI/achieveUserData", param, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String s) {
                super.onResponse(call, s);
                Gson gson = new Gson();
                NetBean<User> infoBean = gson.fromJson(s, new TypeToken<NetBean<User>>() {
                }.getType());
                if (infoBean.getResult() == 200) {
                    // Concatenating with an empty string turns the invite value into text whatever
                    // its type.
                    invite_code.setText(""+infoBean.getInfo().getInvite());
                    num=infoBean.getInfo().getInviteNum();
                    invite_count.setText("成功邀请好友的历史总数："+infoBean.getInfo().getInviteNum());

//                    是否激活
                    if(infoBean.getInfo().getIsInvite()==1)
                    {
                        // isInvite equal to 1 keeps the code entry area visible. Any other value
                        // removes it with GONE, so it takes no space in the layout.
                        bottom.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        bottom.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // A network failure only shows a toast. invite_code stays empty, so a later share
                // refuses with its retry message.
                MyApplication.show("加载失败");
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite;
    }

    /**
     * Called by the listeners that InviteActivity_ViewBinding attaches to title_left, copy_code
     * and confirm; any other id falls through without action.
     */
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.copy_code:
                share();
                break;
            case R.id.confirm:
                addInciteCode();
                break;
            case R.id.title_left:
                finish();
                break;
        }
    }

    /**
     * 分享
     */
    private void share() {
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        String code = invite_code.getText().toString();
        // An empty code means loadData has not filled it yet or has failed, so the share panel
        // never opens without a code.
        if (TextUtils.isEmpty(code)) {
            MyApplication.show("邀请码获取失败，请重试");
            return;
        }
        // The code is appended as the yqm query value, and the same link is reused for the title,
        // content and site links below.
        String url="https://app1.portal.example/web/InvitationCode?yqm="+code;
        // The app logo is decoded on each share and handed over as the share image.
        oks.setImageData(BitmapFactory.decodeResource(this.getResources(),R.mipmap.logo));
        oks.setTitle(this.getResources().getString(R.string.app_name)+"|邀请码");
        oks.setTitleUrl(url);
        oks.setText("邀请好友");
        oks.setUrl(url);
        oks.setComment("邀请好友");
        oks.setSite(this.getResources().getString(R.string.app_name)+" | 邀请码");
        oks.setSiteUrl(url);
        oks.show(this);
    }

    private void addInciteCode() {
        String code = code_ed.getText().toString().trim();
        // Input that is blank after trimming only shows a toast and sends no request.
        if (TextUtils.isEmpty(code)) {
            Toast.makeText(mActivity, "请填写邀请码", Toast.LENGTH_SHORT).show();
        } else {
            HashMap<String, String> param = new HashMap<>();
            param.put("appuserId", UserManager.getUserId());
            param.put("invite", code);

            // Sends the user id together with the typed code. The reply is read as a raw NetBean
            // because only its result code is used.
            HttpUtls.getInstance(mActivity).post("https://app1.portal.example/bingcheng/frontAPI/updateUserInviteNum", param, new HttpUtls.RealCallback() {
                @Override
                public void onResponse(Call call, String s) {
                    super.onResponse(call, s);
                    Gson gson = new Gson();
                    NetBean infoBean = gson.fromJson(s, new TypeToken<NetBean>() {
                    }.getType());
                    if (infoBean.getResult() == 200) {
                        MyApplication.show("邀请成功");
                        // On success the entry area is hidden, so the confirm button can no longer
                        // be reached on this screen. The count text is then rebuilt from num,
                        // which is incremented afterwards.
                        bottom.setVisibility(View.GONE);
                        invite_count.setText("成功邀请好友的历史总数："+num++);

                    }
                    else
                    {
                        // A non-200 result and a network failure show the same message and leave
                        // the entry area visible, so the user can try again.
                        MyApplication.show("邀请失败");
                    }
                }

                @Override
                public void onFailure(Call call, Exception e) {
                    super.onFailure(call, e);
                    MyApplication.show("邀请失败");
                }
            });
        }
    }
}
