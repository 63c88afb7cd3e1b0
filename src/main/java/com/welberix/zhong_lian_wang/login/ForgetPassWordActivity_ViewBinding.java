/*
 * Connects ForgetPassWordActivity's fields to views in its layout and routes clicks on the code,
 * submit and back views to onViewClicked. The constructor looks up every view by id; a missing
 * view or a wrong type makes it throw with the quoted field description. Each clickable view is
 * also kept in a field here so unbind can detach its listener. After unbind, target is null and a
 * second unbind throws.
 */
package com.welberix.zhong_lian_wang.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.widget.TimeCountDown;

public class ForgetPassWordActivity_ViewBinding implements Unbinder {

    private ForgetPassWordActivity target;
    private View verificationCodeView;
    private View registeredView;
    private View backView;


    @UiThread
    public ForgetPassWordActivity_ViewBinding(ForgetPassWordActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetPassWordActivity_ViewBinding(final ForgetPassWordActivity target, View source) {
        this.target = target;

        target.mTxtHeading = Utils.findRequiredViewAsType(source,
                R.id.tv_heading, "field 'mTxtHeading'", TextView.class);
        // This view is both a field and a click target, so it is looked up once, cast for the
        // field and reused for the listener.
        View view = Utils.findRequiredView(source,
                R.id.tv_verification_code, "field 'mTimeCountDown' and method 'onViewClicked'");
        target.mTimeCountDown = Utils.castView(view,
                R.id.tv_verification_code, "field 'mTimeCountDown'", TimeCountDown.class);
        verificationCodeView = view;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a quick double tap does not fire onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
        target.mEtVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code,"field 'mEtVerificationCode'", EditText.class);
        target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);

        View view2 = Utils.findRequiredView(source,
                R.id.tv_registered, "field 'tvRegistered' and method 'onViewClicked'");
        target.tvRegistered = Utils.castView(view2,          R.id.tv_registered, "field 'tvRegistered'", TextView.class);
        registeredView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back view has no field in the activity; only its listener is attached and remembered
        // here.
        View view1 = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ForgetPassWordActivity target = this.target;
        // Clearing target first makes a repeated unbind fail loudly instead of touching views
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the views.
        target.mTxtHeading = null;
        target.mTimeCountDown = null;
        target.mEtPhone = null;
        target.mEtVerificationCode = null;
        target.mEtPassword = null;
        target.tvRegistered = null;

        // These fields are all set in the constructor, so unbind relies on construction having
        // completed.
        verificationCodeView.setOnClickListener(null);
        verificationCodeView = null;
        registeredView.setOnClickListener(null);
        registeredView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
