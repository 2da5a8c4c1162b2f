/*
 * Drives the profile tab: it shows the current user's avatar, name and masked phone, a grid of
 * convenience-service links, and menu entries that open other screens. initData styles the views,
 * draws the profile from the global MyApplication.cUser, registers a network listener, and starts
 * loading the service grid. loadUserState runs on every resume and whenever the connection
 * switches to mobile or Wi-Fi; it copies a few fresh fields into the global user and redraws.
 * Media-related entries first check the media entity cached on the user and ask the server through
 * checkMediaNum only when that entity is not approved. The listener registered in initData is
 * removed in onDestroyView, so those two calls must stay paired.
 */
package com.bradetro.bCheng.fragment;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.Unbinder;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bradetro.bCheng.MyApplication;
import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.AddCoulmnActivity;
import com.bradetro.bCheng.activity.AddNewsActivity;
import com.bradetro.bCheng.activity.ApplyActivity;
import com.bradetro.bCheng.activity.BrokeActivity;
import com.bradetro.bCheng.activity.CollectActivity;
import com.bradetro.bCheng.activity.DownloadActivity;
import com.bradetro.bCheng.activity.FeedbackActivity;
import com.bradetro.bCheng.activity.FollowByActivity;
import com.bradetro.bCheng.activity.HistoryActivity;
import com.bradetro.bCheng.activity.InviteActivity;
import com.bradetro.bCheng.activity.SettingActivity;
import com.bradetro.bCheng.activity.ThePublicActivity;
import com.bradetro.bCheng.activity.UserInfoActivity;
import com.bradetro.bCheng.activity.VipActivity;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.adapter.ServiceAdapter;
import com.bradetro.bCheng.bean.BCMediaBean;
import com.bradetro.bCheng.bean.NetBean;
import com.bradetro.bCheng.bean.ServiceBean;
import com.bradetro.bCheng.bean.User;
import com.bradetro.bCheng.manager.UserManager;
import com.bradetro.bCheng.receiver.NetReceiver;
import com.bradetro.bCheng.receiver.NetworkStateHelper;
import com.bradetro.bCheng.utils.CommontStyleUtils;
import com.bradetro.bCheng.utils.FileUtils;
import com.bradetro.bCheng.utils.HttpUtls;
import com.bradetro.bCheng.utils.LogUtils;
import com.bradetro.bCheng.utils.OpenFileUtils;
import com.bradetro.bCheng.views.TextImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class MineFragment extends BaseFragment {
    /**
     * Kept in a field so that onDestroyView can pass to unregister the same object that initData
     * registered.
     */
    private NetReceiver.IOnNetworkStateChangedListener mNetListener;


    @BindView(R.id.mine_icon)
    ImageView mIcon;
    @BindView(R.id.mine_name)
    TextImageView mName;
    @BindView(R.id.mine_open)
    TextView mDes;
    @BindView(R.id.mine_sign)
    LinearLayout mSign;
    @BindView(R.id.img_top)
    ImageView imgTop;
    @BindView(R.id.func_title)
    TextImageView func_title;
    @BindView(R.id.iv_img_history)
    ImageView ivImgHistory;
    @BindView(R.id.iv_img_collection)
    ImageView ivImgCollection;
    @BindView(R.id.iv_img_download)
    ImageView ivImgDownload;
    @BindView(R.id.iv_img_service1)
    ImageView ivImgService1;
    @BindView(R.id.iv_img_service2)
    ImageView ivImgService2;
    @BindView(R.id.iv_img_service3)
    ImageView ivImgService3;
    @BindView(R.id.iv_img_service4)
    ImageView ivImgService4;
    @BindView(R.id.iv_img_service5)
    ImageView ivImgService5;
    @BindView(R.id.iv_img_service6)
    ImageView ivImgService6;
    @BindView(R.id.iv_img_service7)
    ImageView ivImgService7;
    @BindView(R.id.iv_img_service8)
    ImageView ivImgService8;

    @BindView(R.id.rec_fragment_mine)
    RecyclerView mRec;
    Unbinder unbinder;

    private ServiceAdapter mAdapter;
    /**
     * Backing list handed to mAdapter; loadData changes it in place and then notifies the adapter,
     * so it must never be replaced by a new list.
     */
    private List<ServiceBean> mData;
    private GridLayoutManager layoutManager;
    /**
     * Snapshot of MyApplication.cUser taken by the latest freshUser call.
     */
    private User mCUser;
    @BindView(R.id.life_stitle)
    TextImageView lifeTitle;
    @BindView(R.id.convenience)
    LinearLayout convenience;
    /**
     * Created lazily by showProgressDialog and reused on every later call.
     */
    private ProgressDialog progressDialog;

    /**
     * The first call builds the dialog with the notify title and a loading message, and makes it
     * ignore touches outside it; later calls only show the same instance again.
     */
    private void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mActivity);
            progressDialog.setTitle(getString(R.string.notify));
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setMessage("加载中...");
        }
        progressDialog.show();
    }

    /**
     * Does nothing when the dialog was never created or is already hidden, so extra calls cause no
     * harm.
     */
    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }


    @Override
    protected void initData() {
        CommontStyleUtils.setMineJuxingDrawableImg(func_title);
        CommontStyleUtils.setMineJuxingDrawableImg(lifeTitle);
        CommontStyleUtils.setViewBackGroundColor(getActivity(), imgTop);
        CommontStyleUtils.setMineDrawableImg(ivImgHistory, ivImgCollection, ivImgDownload, ivImgService1, ivImgService2, ivImgService3, ivImgService4, ivImgService5, ivImgService6, ivImgService7, ivImgService8);
        // Fills the profile at once from the cached user, before any network reply arrives.
        freshUser();
        // A switch to mobile data shows a notice and then refreshes user state; a switch to Wi-Fi
        // refreshes without a notice; a disconnect does nothing.
        mNetListener = new NetReceiver.IOnNetworkStateChangedListener() {
            @Override
            public void onChangeToMobile() {
                MyApplication.show(getString(R.string.net_mobile_unavailable));
                loadUserState();
            }

            @Override
            public void onChangeToWifi() {
                loadUserState();
            }

            @Override
            public void onDisconnected() {
            }
        };
        NetworkStateHelper.INSTANCE.register(mNetListener);
        mData = new ArrayList<>();
        // Four columns, and each item always spans one cell, so six services lay out as a row of
        // four and a row of two.
        layoutManager = new GridLayoutManager(mActivity, 4);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        mRec.setLayoutManager(layoutManager);
        // The click handler reads mData at the tapped position and opens that service's outside
        // link, so the list and the adapter must stay in step.
        mAdapter = new ServiceAdapter(mData, new BaseRecAdapter.AdapterListener<ServiceBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<ServiceBean> holder, int position) {
                OpenFileUtils.openUrl(mActivity, mData.get(position).getOutLink());
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<ServiceBean> holder, int position) {

            }
        });
        mRec.setAdapter(mAdapter);
        // The only call to loadData in this class, so the service grid is fetched once per
        // initData.
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes score, level and follower count each time the tab comes back into view, so
        // changes made on other screens show up.
        loadUserState();
    }

    /**
     * Posts the current user id and parses the reply as NetBean<User>. Only score, level and fsNum
     * are copied into the global user; every other field keeps its cached value. A failure is only
     * logged.
     */
    private void loadUserState() {
        HashMap<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        HttpUtls.getInstance(mFragment).post("https://api.cityapp.example/bingcheng/frontAPI/achieveUserState", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String body) {
                super.onResponse(call, body);
                Gson gson = new Gson();
                NetBean<User> net = gson.fromJson(body, new TypeToken<NetBean<User>>() {
                }.getType());
                User uNew = net.getInfo();
                if (uNew != null) {
                    // When nobody is signed in, the reply is dropped and the profile keeps its
                    // signed-out placeholder.
                    if (MyApplication.cUser != null) {
                        MyApplication.cUser.setScore(uNew.getScore());
                        MyApplication.cUser.setLevel(uNew.getLevel());
                        MyApplication.cUser.setFsNum(uNew.getFsNum());
                        freshUser();
                    }
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                LogUtils.w(e.getMessage());
            }
        });
    }

    /**
     * 刷新用户信息
     */
    private void freshUser() {
        // Reads the global user on every call rather than trusting mCUser, so any caller that has
        // just changed the user gets the current values drawn.
        mCUser = MyApplication.cUser;
        if (mCUser != null) {
            // Crops the avatar to a circle and falls back to the default icon if loading fails.
            Glide.with(mActivity).load(mCUser.getHeadIcon()).apply(new RequestOptions().error(R.drawable.icon_man).circleCrop()).
                    into(mIcon);
            mName.setText(mCUser.getNickName());
            String phone = mCUser.getPhone();
            // Masks 11-character numbers by keeping the first 3 and last 4 characters, e.g.
            // "12345678901" becomes "123****8901" (substring 7 to 11 takes indices 7 through 10).
            // Numbers of any other length are shown as they are.
            if (phone.length() == 11) {
                String phoneStart = phone.substring(0, 3);
                String phoneEnd = phone.substring(7, 11);
                String phoneMine = phoneStart + "****" + phoneEnd;
                mDes.setText(phoneMine);
            } else
                mDes.setText(phone);
        } else {
            // Placeholder shown when there is no current user.
            mIcon.setImageResource(R.drawable.icon_man);
            mName.setText("未登录");
            mDes.setText("手机号");
        }
    }

    /**
     * Scans the installed packages one by one for an exact package-name match. It returns false
     * for a null or empty name and when the package list is null or empty; flag 0 asks for no
     * extra package details.
     */
    private boolean checkAppInstalled(Context context, String pkgName) {
        if (pkgName == null || pkgName.isEmpty()) {
            return false;
        }
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> info = packageManager.getInstalledPackages(0);
        if (info == null || info.isEmpty())
            return false;
        for (int i = 0; i < info.size(); i++) {
            if (pkgName.equals(info.get(i).packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * For request code 1 it opens the file at FileUtils.APK once the permission prompt returns;
     * other request codes do nothing here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                OpenFileUtils.openFile(mActivity, new File(FileUtils.APK));
                break;
        }

    }

    /**
     * Opens the system screen that asks the user to exempt this app from battery optimization, an
     * action added in API 23. The package URI is built from mActivity while the passed context
     * starts the activity; any exception is only printed.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void requestIgnoreBatteryOptimizations(Context context) {
        try {
            Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            intent.setData(Uri.parse("package:" + mActivity.getPackageName()));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dispatches taps by view id. Entries wrapped in UserManager.isLoginOr2login() open only when
     * it returns true; settings, the public page, feedback and downloads open unconditionally.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mine_icon:
            case R.id.mine_sign:
                // The avatar and the sign row share this branch; the shared-element transition
                // uses mIcon and a transition name from resources so the next screen can animate
                // the avatar.
                if (UserManager.isLoginOr2login()) {
                    Intent intent = new Intent(mActivity, UserInfoActivity.class);
                    ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.
                            makeSceneTransitionAnimation(mActivity, mIcon, getString(R.string.daily_sign_tra_name));
                    startActivity(intent, optionsCompat.toBundle());
                }
                break;
            case R.id.mine_setting:
                Intent intent0 = new Intent(mActivity, SettingActivity.class);
                startActivity(intent0);
                break;
            case R.id.mine_open:
                Intent intent1 = new Intent(mActivity, ThePublicActivity.class);
                startActivity(intent1);
                break;
            case R.id.mine_invite:
                if (UserManager.isLoginOr2login()) {
                    Intent intent2 = new Intent(mActivity, InviteActivity.class);
                    startActivity(intent2);
                }
                break;
            case R.id.mine_broke:
                if (UserManager.isLoginOr2login()) {
                    Intent intent3 = new Intent(mActivity, BrokeActivity.class);
                    startActivity(intent3);
                }
                break;
            case R.id.mine_feedback:
                Intent intent4 = new Intent(mActivity, FeedbackActivity.class);
                startActivity(intent4);
                break;
            case R.id.collect:
                if (UserManager.isLoginOr2login()) {
                    Intent intent5 = new Intent(mActivity, CollectActivity.class);
                    startActivity(intent5);
                }
                break;
            case R.id.history:
                if (UserManager.isLoginOr2login()) {
                    Intent intent6 = new Intent(mActivity, HistoryActivity.class);
                    startActivity(intent6);
                }
                break;
            case R.id.download:
                Intent intent7 = new Intent(mActivity, DownloadActivity.class);
                startActivity(intent7);
                break;
            case R.id.mine_addcolumn:
                if (UserManager.isLoginOr2login()) {
                    // The media entity is cached on the user as a JSON string. An isExamine of 1
                    // marks it approved, as the comment in checkMediaNum also notes, and in that
                    // case the screen opens straight away with the parsed bean as an extra. Any
                    // other state asks the server through checkMediaNum, because the cached copy
                    // may be stale.
                    String media = UserManager.loadUser().getMediaEntity();
                    Gson gson=new Gson();
                    BCMediaBean mediaBean = gson.fromJson(media,BCMediaBean.class);
                    if (mediaBean != null && mediaBean.getIsExamine() == 1) {
                        Intent intent8 = new Intent(mActivity, AddCoulmnActivity.class);
                        intent8.putExtra("data", mediaBean);
                        startActivity(intent8);
                    } else {
                        checkMediaNum(1);
                    }
                }
                break;
            case R.id.mine_addnews:
                if (UserManager.isLoginOr2login()) {
                    // Same check as the column entry, but it opens the news screen; an unapproved
                    // entity leads to checkMediaNum(2).
                    String media = UserManager.loadUser().getMediaEntity();
                    Gson gson=new Gson();
                    BCMediaBean mediaBean = gson.fromJson(media,BCMediaBean.class);
                    if (mediaBean != null && mediaBean.getIsExamine() == 1) {
                        Intent intent8 = new Intent(mActivity, AddNewsActivity.class);
                        intent8.putExtra("data", mediaBean);
                        startActivity(intent8);
                    } else {
                        checkMediaNum(2);
                    }
                }
                break;
            case R.id.mine_apply:
                if (UserManager.isLoginOr2login()) {
                    // An approved media entity only shows a toast that the account was already
                    // applied for; otherwise checkMediaNum(3) decides whether to open the
                    // application screen.
                    String media = UserManager.loadUser().getMediaEntity();
                    Gson gson=new Gson();
                    BCMediaBean mediaBean = gson.fromJson(media,BCMediaBean.class);
                    if (mediaBean != null && mediaBean.getIsExamine() == 1) {
                        Toast.makeText(mActivity, "已申请冰城号", Toast.LENGTH_SHORT).show();
                    } else {
                        checkMediaNum(3);
                    }
                }
                break;
            // The gift entry opens FollowByActivity.
            case R.id.gift://follow by
                if (UserManager.isLoginOr2login()) {
                    Intent intent8 = new Intent(mActivity, FollowByActivity.class);
                    startActivity(intent8);
                }
                break;
            case R.id.score:
                if (UserManager.isLoginOr2login()) {
                    Intent intent8 = new Intent(mActivity, VipActivity.class);
                    startActivity(intent8);
                }
                break;
        }
    }

    /**
     * Sets up the one-key share panel with the app name, the description, a fixed download page
     * and a logo. After a share completes on a platform, it reports the invitation to the server
     * with the user id and does not process the reply; errors and cancels do nothing.
     */
    private void invite() {
        OnekeyShare oks = new OnekeyShare();
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                HashMap<String, String> params = new HashMap<>();
                params.put("appuserId", UserManager.getUserId());
                HttpUtls.getInstance(mFragment).post("https://api.cityapp.example/bingcheng/frontAPI/inviteFriend", params, new HttpUtls.RealCallback() {
                    @Override
                    public void onResponse(Call call, String body) {
                        super.onResponse(call, body);
                    }

                    @Override
                    public void onFailure(Call call, Exception e) {
                        super.onFailure(call, e);
                    }
                });
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        oks.disableSSOWhenAuthorize();
        oks.setTitle(getString(R.string.app_name));
        oks.setTitleUrl("http://share.cityapp.example/cmzk/plug-in-ui/project/download/index.html");
        oks.setText(getString(R.string.app_des));
        oks.setImageUrl("http://share.cityapp.example/cmzk/plug-in-ui/project/download/img/logo.png");
        oks.setUrl("http://share.cityapp.example/cmzk/plug-in-ui/project/download/index.html");
        oks.setComment(getString(R.string.app_des));
        oks.setSite(getString(R.string.app_name));
        oks.setSiteUrl("http://share.cityapp.example/cmzk/plug-in-ui/project/download/index.html");

        // 启动分享GUI
        oks.show(mActivity);
    }

    /**
     * @param type 1：添加栏目，2：添加新闻，3：申请冰城号
     */
    public void checkMediaNum(final int type) {
        // Asks the server for the user's media entity. On result 200 with info present, it writes
        // the entity string to the global user and to UserManager.loadUser(), so the next tap's
        // local check in onViewClicked sees fresh data. Any other result is ignored without
        // feedback.
        HashMap<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        HttpUtls.getInstance(mFragment).post("https://api.cityapp.example/bingcheng/frontAPI/achieveMyMedia", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String body) {
                super.onResponse(call, body);
                Log.w("6666", body);
                Gson gson = new Gson();
                NetBean<User> net = gson.fromJson(body, new TypeToken<NetBean<User>>() {
                }.getType());
                if (net.getResult() == 200 && net.getInfo() != null) {
                    String mediaentity = net.getInfo().getMediaEntity();
                    // Both copies are updated because onViewClicked reads the entity through
                    // UserManager.loadUser(), while freshUser and the rest of the tab read
                    // MyApplication.cUser.
                    MyApplication.cUser.setMediaEntity(mediaentity);
                    UserManager.loadUser().setMediaEntity(mediaentity);
                    BCMediaBean mediaBean = gson.fromJson(mediaentity, BCMediaBean.class);
                    // With no media entity at all, type 3 opens the application screen and types 1
                    // and 2 ask the user to apply first.
                    if (mediaBean == null) {
                        if (type == 3) {
                            startActivity(new Intent(mActivity, ApplyActivity.class));
                        } else {
                            Toast.makeText(mActivity, "您未申请冰城号，请先申请", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // For an approved entity, type 1 opens the column screen, type 2 the news
                        // screen, and type 3 shows the already-applied toast. Any other isExamine
                        // value shows the under-review toast; for example, type 2 with isExamine 0
                        // ends there.
                        if (mediaBean != null && mediaBean.getIsExamine() == 1) {//已申请的冰城号
                            if (type == 1) {
                                Intent intent8 = new Intent(mActivity, AddCoulmnActivity.class);
                                intent8.putExtra("data", mediaBean);
                                startActivity(intent8);
                            } else if (type == 2) {
                                Intent intent8 = new Intent(mActivity, AddNewsActivity.class);
                                intent8.putExtra("data", mediaBean);
                                startActivity(intent8);
                            } else {
                                Toast.makeText(mActivity, "已申请冰城号", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(mActivity, "冰城号审核中，请耐心等待", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });
    }

    /**
     * 加载便民服务列表
     */
    private void loadData() {
        // Posts with no parameters and parses the reply as NetBean<List<ServiceBean>>.
        HashMap<String, String> params = new HashMap<>();
        HttpUtls.getInstance(mFragment).post("https://api.cityapp.example/bingcheng/frontAPI/achieveServiceChannelList", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String body) {
                super.onResponse(call, body);
                Log.w("6666", body);
                Gson gson = new Gson();
                NetBean<List<ServiceBean>> netList = gson.fromJson(body, new TypeToken<NetBean<List<ServiceBean>>>() {
                }.getType());
                List<ServiceBean> list = netList.getInfo();
                // A null list leaves the grid as it was. An empty list clears it and hides the
                // convenience section; a non-empty list replaces the contents and shows the
                // section. notifyDataSetChanged runs in both cases after mData changes.
                if (list != null) {
                    mData.clear();
                    if (list.size() > 0) {
                        mData.addAll(list);
                        convenience.setVisibility(View.VISIBLE);
                    } else {
                        convenience.setVisibility(View.GONE);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });
    }

    /**
     * Redraws the profile when the base class reports a user change; freshUser reads
     * MyApplication.cUser rather than the argument.
     */
    @Override
    public void onUserChange(User user) {
        super.onUserChange(user);
        freshUser();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * Removes the listener added in initData, so network changes stop reaching loadUserState once
     * the view is torn down.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NetworkStateHelper.INSTANCE.unregister(mNetListener);
    }
}
