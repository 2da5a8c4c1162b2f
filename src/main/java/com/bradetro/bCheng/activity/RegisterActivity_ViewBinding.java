/*
 * Wires a RegisterActivity to its layout by looking up each view field by id and assigning it. The
 * verification and register buttons also get click listeners that forward to onViewClicked. Those
 * two clickable views are kept in view2131296861 and view2131296873 so that unbind can detach
 * their listeners after the activity's fields are cleared. unbind may run only once per binding.
 */
package com.bradetro.bCheng.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;

public class RegisterActivity_ViewBinding implements Unbinder {
    private RegisterActivity target;

    /**
     * Holds the reg_get_verify view separately, because unbind nulls target.mRegGetVerify before
     * removing the listener.
     */
    private View view2131296861;

    /**
     * Holds the register view, for the same reason.
     */
    private View view2131296873;

    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // Binding from the decor view means every id must be found somewhere in the activity
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        target.mRegNumberText = Utils.findRequiredViewAsType(source, R.id.reg_number_text, "field 'mRegNumberText'", EditText.class);
        target.mRegNumber = Utils.findRequiredViewAsType(source, R.id.reg_number, "field 'mRegNumber'", LinearLayout.class);
        target.mRegNickText = Utils.findRequiredViewAsType(source, R.id.reg_nick_text, "field 'mRegNickText'", EditText.class);
        target.mRegNick = Utils.findRequiredViewAsType(source, R.id.reg_nick, "field 'mRegNick'", LinearLayout.class);
        target.mRegPassText = Utils.findRequiredViewAsType(source, R.id.reg_pass_text, "field 'mRegPassText'", EditText.class);
        target.mRegPass = Utils.findRequiredViewAsType(source, R.id.reg_pass, "field 'mRegPass'", LinearLayout.class);
        target.mRegPass1Text = Utils.findRequiredViewAsType(source, R.id.reg_pass1_text, "field 'mRegPass1Text'", EditText.class);
        target.mRegPass1 = Utils.findRequiredViewAsType(source, R.id.reg_pass1, "field 'mRegPass1'", LinearLayout.class);
        target.mRegVerifyText = Utils.findRequiredViewAsType(source, R.id.reg_verify_text, "field 'mRegVerifyText'", EditText.class);
        // The view is fetched untyped first, so the same reference can be cast for the field and
        // can also receive the listener. The error text names both the field and the method, so a
        // missing id points to both.
        view = Utils.findRequiredView(source, R.id.reg_get_verify, "field 'mRegGetVerify' and method 'onViewClicked'");
        target.mRegGetVerify = Utils.castView(view, R.id.reg_get_verify, "field 'mRegGetVerify'", TextView.class);
        view2131296861 = view;
        // The debouncing listener ignores a repeat click that arrives before it resets. Otherwise
        // it calls onViewClicked with the clicked view, which onViewClicked switches on by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mRegVerify = Utils.findRequiredViewAsType(source, R.id.reg_verify, "field 'mRegVerify'", LinearLayout.class);
        target.mRegInfo = Utils.findRequiredViewAsType(source, R.id.reg_info, "field 'mRegInfo'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.register, "field 'mRegister' and method 'onViewClicked'");
        target.mRegister = Utils.castView(view, R.id.register, "field 'mRegister'", TextView.class);
        view2131296873 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mLogin = Utils.findRequiredViewAsType(source, R.id.login, "field 'mLogin'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterActivity target = this.target;
        // Calling unbind twice throws. Nulling this.target first drops the binding's reference to
        // the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRegNumberText = null;
        target.mRegNumber = null;
        target.mRegNickText = null;
        target.mRegNick = null;
        target.mRegPassText = null;
        target.mRegPass = null;
        target.mRegPass1Text = null;
        target.mRegPass1 = null;
        target.mRegVerifyText = null;
        target.mRegGetVerify = null;
        target.mRegVerify = null;
        target.mRegInfo = null;
        target.mRegister = null;
        target.mLogin = null;

        // Listeners are cleared through the kept views, because the activity's own fields are
        // already null at this point.
        view2131296861.setOnClickListener(null);
        view2131296861 = null;
        view2131296873.setOnClickListener(null);
        view2131296873 = null;
    }
}
