/*
 * Connects a ResetPassActivity to its layout by looking up each view field by id with its expected
 * type. The verification-code and reset buttons also get click listeners that forward to
 * onViewClicked. view2131296877 and view2131296876 keep those two buttons so that unbind can
 * remove their listeners after the activity's fields are nulled. A binding can be unbound only
 * once.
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

public class ResetPassActivity_ViewBinding implements Unbinder {
    private ResetPassActivity target;

    /**
     * Keeps the reset_get_verify view apart from target.mResetGetVerify, which unbind clears
     * first.
     */
    private View view2131296877;

    /**
     * Keeps the reset view, for the same reason.
     */
    private View view2131296876;

    @UiThread
    public ResetPassActivity_ViewBinding(ResetPassActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ResetPassActivity_ViewBinding(final ResetPassActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws with the field name if the id is missing or the view's type
        // differs, so layout mismatches fail while binding.
        target.mResetNumberText = Utils.findRequiredViewAsType(source, R.id.reset_number_text, "field 'mResetNumberText'", EditText.class);
        target.mResetNumber = Utils.findRequiredViewAsType(source, R.id.reset_number, "field 'mResetNumber'", LinearLayout.class);
        target.mResetPassText = Utils.findRequiredViewAsType(source, R.id.reset_pass_text, "field 'mResetPassText'", EditText.class);
        target.mResetPass = Utils.findRequiredViewAsType(source, R.id.reset_pass, "field 'mResetPass'", LinearLayout.class);
        target.mResetPass1Text = Utils.findRequiredViewAsType(source, R.id.reset_pass1_text, "field 'mResetPass1Text'", EditText.class);
        target.mResetPass1 = Utils.findRequiredViewAsType(source, R.id.reset_pass1, "field 'mResetPass1'", LinearLayout.class);
        target.mResetVerifyText = Utils.findRequiredViewAsType(source, R.id.reset_verify_text, "field 'mResetVerifyText'", EditText.class);
        // Fetched as a plain View first, so one reference serves both the typed field and the
        // listener.
        view = Utils.findRequiredView(source, R.id.reset_get_verify, "field 'mResetGetVerify' and method 'onViewClicked'");
        target.mResetGetVerify = Utils.castView(view, R.id.reset_get_verify, "field 'mResetGetVerify'", TextView.class);
        view2131296877 = view;
        // Calls through to onViewClicked with the clicked view. The debouncing base ignores a
        // repeat click that arrives before it resets.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mResetVerify = Utils.findRequiredViewAsType(source, R.id.reset_verify, "field 'mResetVerify'", LinearLayout.class);
        target.mResetInfo = Utils.findRequiredViewAsType(source, R.id.reset_info, "field 'mResetInfo'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.reset, "field 'mReset' and method 'onViewClicked'");
        target.mReset = Utils.castView(view, R.id.reset, "field 'mReset'", TextView.class);
        view2131296876 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ResetPassActivity target = this.target;
        // A second call throws. Clearing this.target releases the binding's hold on the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mResetNumberText = null;
        target.mResetNumber = null;
        target.mResetPassText = null;
        target.mResetPass = null;
        target.mResetPass1Text = null;
        target.mResetPass1 = null;
        target.mResetVerifyText = null;
        target.mResetGetVerify = null;
        target.mResetVerify = null;
        target.mResetInfo = null;
        target.mReset = null;

        // Detaching the listeners through the kept views removes the listeners' references to the
        // activity.
        view2131296877.setOnClickListener(null);
        view2131296877 = null;
        view2131296876.setOnClickListener(null);
        view2131296876 = null;
    }
}
