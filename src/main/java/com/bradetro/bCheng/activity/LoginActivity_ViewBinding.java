/*
 * Wires a LoginActivity to its layout for ButterKnife. The constructor looks up each required view
 * under a root view and stores it in the activity's fields. Taps on five of those views are routed
 * to the single onViewClicked(View) handler, so that handler must tell the buttons apart by the
 * view it receives. The five clickable views are also kept in this object's own fields, so unbind
 * can later detach their listeners after clearing the activity's fields. unbind may run only once;
 * a second call throws IllegalStateException.
 */
package com.bradetro.bCheng.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private LoginActivity target;

    /**
     * These clickable views are held here only so unbind can remove their click listeners. Each is
     * assigned in the constructor next to its setOnClickListener call.
     */
    private View view2131362180;
    private View view2131362171;
    private View view2131361843;
    private View view2131361840;
    private View view2131361839;

    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set before this runs; otherwise the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another class. The
        // quoted text names the field in that error message.
        target.mLoginNumberText = Utils.findRequiredViewAsType(source, R.id.login_number_text, "field 'mLoginNumberText'", EditText.class);
        target.mLoginNumber = Utils.findRequiredViewAsType(source, R.id.login_number, "field 'mLoginNumber'", LinearLayout.class);
        target.mLoginPassText = Utils.findRequiredViewAsType(source, R.id.login_pass_text, "field 'mLoginPassText'", EditText.class);
        target.mLoginPassword = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'mLoginPassword'", LinearLayout.class);
        // The login view is both stored in mLogin and given a click handler, so it is looked up
        // once as a plain View and then cast for the field.
        view = Utils.findRequiredView(source, R.id.login, "field 'mLogin' and method 'onViewClicked'");
        target.mLogin = Utils.castView(view, R.id.login, "field 'mLogin'", TextView.class);
        view2131361843 = view;
        // DebouncingOnClickListener hands the tapped view to doClick as p0, which is forwarded
        // unchanged to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_forget, "field 'mLoginForget' and method 'onViewClicked'");
        target.mLoginForget = Utils.castView(view, R.id.login_forget, "field 'mLoginForget'", TextView.class);
        view2131361840 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLoginDivide = Utils.findRequiredViewAsType(source, R.id.login_divide, "field 'mLoginDivide'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.login_qq, "field 'mLoginQq' and method 'onViewClicked'");
        target.mLoginQq = Utils.castView(view, R.id.login_qq, "field 'mLoginQq'", ImageView.class);
        view2131362171 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_wechat, "field 'mLoginWechat' and method 'onViewClicked'");
        target.mLoginWechat = Utils.castView(view, R.id.login_wechat, "field 'mLoginWechat'", ImageView.class);
        view2131362180 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mInfo = Utils.findRequiredViewAsType(source, R.id.info, "field 'mInfo'", TextView.class);
        target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
        // title_right has a click handler but no field on the activity, so this binding holds the
        // only reference to it.
        view = Utils.findRequiredView(source, R.id.title_right, "method 'onViewClicked'");
        view2131361839 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // The target is copied into a local and the field nulled before any fields are reset, so
        // the binding is already marked cleared while the reset runs.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLoginNumberText = null;
        target.mLoginNumber = null;
        target.mLoginPassText = null;
        target.mLoginPassword = null;
        target.mLogin = null;
        target.mLoginForget = null;
        target.mLoginDivide = null;
        target.mLoginQq = null;
        target.mLoginWechat = null;
        target.mInfo = null;
        target.check = null;

        // Removing each listener drops the callback that references the activity, after which the
        // held view is released too.
        view2131361843.setOnClickListener(null);
        view2131361843 = null;
        view2131361840.setOnClickListener(null);
        view2131361840 = null;
        view2131362171.setOnClickListener(null);
        view2131362171 = null;
        view2131362180.setOnClickListener(null);
        view2131362180 = null;
        view2131361839.setOnClickListener(null);
        view2131361839 = null;
    }
}
