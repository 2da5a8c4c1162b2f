/*
 * Splash screen. On create it requests a style config and a start image from the backend; the
 * image replaces the background and makes it open a link when tapped. initData runs from onResume
 * only after a pause. It either starts a five-second skip countdown, when both consent flags are
 * stored, or shows a consent popup whose accept button stores the flags and starts that countdown.
 * The countdown ends by launching MainActivity with the incoming "data" extra, loading the user
 * and finishing, and the go button ends it early. The isReadVip and isReadPrivacy flags in SPUtils
 * carry consent between launches.
 */
package com.bradetro.bCheng.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bradetro.bCheng.MainActivity;
import com.bradetro.bCheng.MyApplication;
import com.bradetro.bCheng.R;
import com.bradetro.bCheng.bean.InitPicInfo;
import com.bradetro.bCheng.bean.NetBean;
import com.bradetro.bCheng.bean.TypeConfigBean;
import com.bradetro.bCheng.manager.MQTTManager;
import com.bradetro.bCheng.manager.UserManager;
import com.bradetro.bCheng.utils.CombInit;
import com.bradetro.bCheng.utils.CommontStyleUtils;
import com.bradetro.bCheng.utils.DeviceIdUtils;
import com.bradetro.bCheng.utils.HttpUtls;
import com.bradetro.bCheng.utils.InfoUtils;
import com.bradetro.bCheng.utils.OpenFileUtils;
import com.bradetro.bCheng.utils.SPUtils;
import com.bradetro.bCheng.views.BasePopUpWindow;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import okhttp3.Call;

public class WelcomeActivity extends BaseActivity {

    /**
     * Assigned by WelcomeActivity_ViewBinding: go shows the countdown text and acts as the skip
     * button, and bg is the background image.
     */
    TextView go;
    ImageView bg;

    public MQTTManager instance;

    /**
     * Created on the first whetherToAuthorize call and reused by later calls.
     */
    private PopupWindow mPop;

    @Override
    public String[] requestPermissions() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SPUtils.getSP().edit().putBoolean("firstOpen", true).apply();
        SPUtils.getSP().getBoolean("firstOpen", true);
        // The style request and the start-image request below are sent independently, and neither
        // waits for the other.
        getTypeConfig();


        HashMap<String, String> p = new HashMap<>();
        HttpUtls.getInstance(mActivity).post("https://app1.example/api/frontAPI/achieveStartImageInfo", p, new HttpUtls.RealCallback() {
            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }

            @Override
            public void onResponse(Call call, String s) {
                super.onResponse(call, s);
                NetBean<InitPicInfo> dataNetBean = new Gson().fromJson(s, new TypeToken<NetBean<InitPicInfo>>() {
                }.getType());
                // The screen changes only for result 200 with a non-empty picsrc; any other code,
                // or an empty picsrc, leaves the layout's own bg image in place.
                if (dataNetBean.getResult() == 200) {
                    InitPicInfo info = dataNetBean.getInfo();
                    String picsrc = info.getPicsrc();
                    if (!TextUtils.isEmpty(picsrc)) {
                        if (mActivity == null) {
                            return;
                        }

                        // Shows R.drawable.first while loading and crops the image to fill bg.
                        // Both listener callbacks only log and return false, so Glide still
                        // applies the image or its own error handling.
                        Glide.with(mActivity)
                                .load(picsrc)
                                .apply(new RequestOptions().placeholder(R.drawable.first).centerCrop())
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        Log.w("Glide6666", "error:     " + e.getMessage());
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        Log.w("Glide6666", "success");
                                        return false;
                                    }
                                })
                                .into(bg);

                        // Replaces the listener that WelcomeActivity_ViewBinding put on bg,
                        // because a view holds only one OnClickListener. After the image arrives,
                        // a tap opens info's link instead of reaching onViewClicked.
                        bg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                OpenFileUtils.openUrl(mActivity, info.getLink());
                            }
                        });
                    }

                }
            }
        });
    }

    /**
     * 判断风格
     */
    private void getTypeConfig() {
        HashMap<String, String> p = new HashMap<>();
        // A non-null info sets MyApplication.TYPE and persists the same value as "typeStyle". A
        // null bean or null info leaves both unchanged, so any earlier stored style is kept.
        HttpUtls.getInstance(mActivity).post("https://app1.example/api/frontAPI/achieveStyleConfig", p, new HttpUtls.RealCallback() {
            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }

            @Override
            public void onResponse(Call call, String s) {
                super.onResponse(call, s);
                NetBean<TypeConfigBean> netBean = new Gson().fromJson(s, new TypeToken<NetBean<TypeConfigBean>>() {
                }.getType());
                if (netBean != null && netBean.getInfo() != null) {
                    int type = netBean.getInfo().getType();

                    MyApplication.TYPE = type;
                    SPUtils.getSP().edit().putInt("typeStyle", type).apply();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isPaused is false until the first onPause, so the first resume after creation does
        // nothing here. Every later return to the activity calls initData again.
        if (isPaused) {

            if (requestPermissions() != null && requestPermissions().length > 0) {
                // b starts true and turns false on any permission that is not granted. Below API
                // 23 no check runs, so b stays true.
                boolean b = true;
                final String performance[] = requestPermissions();
                for (String permission : performance) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                            b = false;
                        }
                    }
                }
                if (b) {
                    initData();
                } else {
                    MyApplication.show(getString(R.string.request_permission));
                }
            } else {
                initData();
            }
        }
    }

    /**
     * Set in onPause and never reset.
     */
    private boolean isPaused;

    @Override
    protected void onPause() {
        super.onPause();
        isPaused = true;
    }


    @Override
    protected void initData() {
        super.initData();
        MyApplication.APP_STATUS = 1;
        // Both consent flags must be true to skip the popup; if either is false, the popup is
        // shown.
        if (SPUtils.getSP().getBoolean("isReadVip", false) && SPUtils.getSP().getBoolean("isReadPrivacy", false)) {
            argee();
            CombInit.initApp();
        } else {
            whetherToAuthorize();
        }
    }


    /**
     * Reports the app open, then builds the countdown only once. Later calls, for example from
     * repeated resumes, resend openApp but neither restart nor duplicate the timer, because
     * mCountDownTimer stays non-null even after it is cancelled.
     */
    private void argee() {
        openApp();
        if (mCountDownTimer == null) {
            // The timer runs for 5000 ms with a 1000 ms interval. onTick receives the remaining
            // milliseconds, which are shown as whole seconds: l=3400 gives " 3S 跳过 ".
            mCountDownTimer = new CountDownTimer(5000, 1000) {
                @Override
                public void onTick(long l) {
                    go.setText(" " + l / 1000 + "S 跳过 ");
                    // In the last second the text is pinned to 1S and go is disabled, so taps on
                    // it no longer reach onViewClicked and onFinish is left to the timer.
                    if (l <= 1000) {
                        go.setText(" 1S 跳过 ");
                        go.setEnabled(false);
                    }
                }

                @Override
                public void onFinish() {

                    // The "data" extra of the launching intent is passed on as is; if it is
                    // absent, a null extra is put. loadUser and finish run even when mActivity is
                    // null.
                    if (mActivity != null) {
                        Intent intent = new Intent(mActivity, MainActivity.class);
                        intent.putExtra("data", getIntent().getStringExtra("data"));
                        startActivity(intent);
                    }
                    // onFinish runs either when the timer expires or when onViewClicked calls it
                    // directly.
                    UserManager.loadUser();
                    finish();
                }
            };
            if (mCountDownTimer != null) {
                mCountDownTimer.start();
            }
        }
    }

    private void openApp() {
        HashMap<String, String> p = new HashMap<>();
        // arg2 is fixed at "2" and arg3 is the version name. arg4 is "1" only while isReadPrivacy
        // is not stored as true, and both callers of argee reach here after that flag is true. The
        // response is not used.
        p.put("appuserId", UserManager.getUserId());
        p.put("arg1", DeviceIdUtils.getDeviceIds(mActivity));
        p.put("arg2", "2");
        p.put("arg3", InfoUtils.getVersionName(mActivity));
        if (!SPUtils.getSP().getBoolean("isReadPrivacy", false)) {
            p.put("arg4", "1");

        } else {
            p.put("arg4", "0");
        }
        HttpUtls.getInstance(mActivity).post("https://app1.example/api/frontAPI/openAPP", p, new HttpUtls.RealCallback() {
            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }

            @Override
            public void onResponse(Call call, String s) {
                super.onResponse(call, s);
            }
        });
    }

    /**
     * Null until argee first runs, and kept after cancel.
     */
    private CountDownTimer mCountDownTimer;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks and the timer's own onFinish once the activity is gone.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    public void onViewClicked(View view) {
        // Only R.id.go is handled. bg clicks routed here by the binding match no case and do
        // nothing.
        switch (view.getId()) {
            case R.id.go:
                // cancel first so the timer cannot call onFinish again, then call onFinish
                // directly to leave at once. While the timer is null, for example with the consent
                // popup still showing, a tap does nothing.
                if (mCountDownTimer != null) {
                    mCountDownTimer.cancel();
                    mCountDownTimer.onFinish();
                }
                break;
        }
    }

    /**
     * Casts view to ImageView, so any other view type throws ClassCastException. It flips the
     * selected state and starts the drawable if it is Animatable; a null view is ignored.
     */
    public void onClick(View view) {
        if (view != null) {
            ImageView imageView = (ImageView) view;
            boolean selected = imageView.isSelected();
            imageView.setSelected(!selected);
            Drawable drawable = imageView.getDrawable();
            if (drawable != null) {
                if (drawable instanceof Animatable) {
                    ((Animatable) drawable).start();
                }
            }
        }
    }

    /**
     * 询问是否同意用户协议与隐私政策
     */
    private void whetherToAuthorize() {
        // Checks the flags again, so nothing is shown once both are stored.
        if (!SPUtils.getSP().getBoolean("isReadVip", false) || !SPUtils.getSP().getBoolean("isReadPrivacy", false)) {
            if (mPop == null) {
                mPop = new BasePopUpWindow(mActivity, false);
            }
            View view = LayoutInflater.from(mActivity).inflate(R.layout.update_layout, null);
            TextView cancel = view.findViewById(R.id.cancel);
            cancel.setText("拒绝");
            // Reject clears both flags, closes the popup and finishes without starting
            // MainActivity.
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SPUtils.getSP().edit()
                            .putBoolean("isReadVip", false)
                            .putBoolean("isReadPrivacy", false)
                            .apply();
                    mPop.dismiss();
                    finish();
                }
            });

            TextView sure = view.findViewById(R.id.sure);
            sure.setText("同意");
            // Accept stores both flags before argee, so openApp reads isReadPrivacy as true.
            // CombInit.initApp runs next, and the popup is dismissed last.
            sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SPUtils.getSP().edit()
                            .putBoolean("isReadVip", true)
                            .putBoolean("isReadPrivacy", true)
                            .apply();
                    argee();
                    CombInit.initApp();
                    mPop.dismiss();
                }
            });

            TextView popTitle = view.findViewById(R.id.pop_title);
            popTitle.setText("用户协议与隐私政策");

            // The link ranges are fixed character offsets into R.string.privacy_info: the first
            // covers [6,16) and the second [17,30). They must be updated whenever that text
            // changes, and a string shorter than 30 characters makes setSpan throw
            // IndexOutOfBoundsException.
            SpannableString span = new SpannableString(mActivity.getResources().getString(R.string.privacy_info));

            span.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    // Passes the cmzk_vip string and PolicyActivity to startActivityWithData; the
                    // second link does the same with cmzk_privacy.
                    startActivityWithData(getString(R.string.cmzk_vip), PolicyActivity.class);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // Colors the link with CommontStyleUtils.getColorId2 and removes the default
                    // underline.
                    ds.setColor(getResources().getColor(CommontStyleUtils.getColorId2()));
                    ds.setUnderlineText(false);
                }
            }, 6, 6 + 10, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            span.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    startActivityWithData(getString(R.string.cmzk_privacy), PolicyActivity.class);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(CommontStyleUtils.getColorId2()));
                    ds.setUnderlineText(false);
                }
            }, 6 + 11, 6 + 11 + 13, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            TextView node = view.findViewById(R.id.info);
            // Without LinkMovementMethod, taps on the text are never dispatched to the
            // ClickableSpans.
            node.setMovementMethod(LinkMovementMethod.getInstance());
            node.setText(span);

            mPop.setContentView(view);
            mPop.setBackgroundDrawable(new ColorDrawable(mActivity.getResources().getColor(R.color.trans_10p)));
            // The popup is neither focusable nor closed by outside touches, so its own buttons are
            // the way out of it.
            mPop.setFocusable(false);
            mPop.setOutsideTouchable(false);
            // 居中显示
            bg.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Shown through a post on bg 200 ms later rather than at once, because
                    // showAtLocation needs the parent's window to be attached.
                    mPop.showAtLocation(((ViewGroup) bg.getParent()), Gravity.CENTER, 0, 0);
                }
            }, 200);
        }
    }
}
