/*
 * Connects LoginActivity's fields to its layout views and routes clicks on five views to
 * onViewClicked. Views that are both fields and click targets are looked up once and cast. Views
 * that only carry a click handler have no field in the activity but are remembered here. unbind
 * clears the activity's fields, detaches every listener and nulls target, so it may be called only
 * once.
 */
package com.welberix.zhong_lian_wang.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.zhong_lian_wang.R;

public class LoginActivity_ViewBinding implements Unbinder {

    private LoginActivity target;
    private View loginView;
    private View rightView;
    private View codeLoginView;
    private View forgetPasswordView;
    private View registeredView;



    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Searches from the window's decor view, so the layout must already be set on the
        // activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        target.mTvHeading = Utils.findRequiredViewAsType(source, R.id.tv_heading, "field 'mTvHeading'", TextView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // Looked up as a plain View, then cast with the field description, so a type mismatch
        // reports which field failed.
        View view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
        target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
        rightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);

        // The cast must succeed as MediumBoldTextView; any other type in the layout makes the
        // constructor throw.
        View view1 = Utils.findRequiredView(source, R.id.tv_login,"field 'tvLogin' and method 'onViewClicked'");

        target.tvLogin = Utils.castView(view1, R.id.tv_login,"field 'tvLogin'", MediumBoldTextView.class);
        loginView = view1;
        // The debouncing listener drops repeat clicks until the current one is handled, so one tap
        // starts at most one login request.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The code-login, forget-password and register views have no field in the activity; only
        // their listeners are attached.
        View view2 = Utils.findRequiredView(source,
                R.id.tv_verification_code_login, "method 'onViewClicked'");
        codeLoginView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onViewClicked'");
        forgetPasswordView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ll_registered must exist in the layout; findRequiredView throws if it is absent.
        View view4 = Utils.findRequiredView(source, R.id.ll_registered, "method 'onViewClicked'");
        registeredView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind throws here because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these lets the activity drop its view references even if it outlives the view
        // tree.
        target.mTvHeading = null;
        target.ivBack = null;
        target.ivRight = null;
        target.etPhone = null;
        target.etVerificationCode = null;
        target.tvLogin = null;


        // Each listener is set to null before its field is cleared, so the views no longer call
        // back into the activity.
        rightView.setOnClickListener(null);
        rightView = null;
        loginView.setOnClickListener(null);
        loginView = null;
        codeLoginView.setOnClickListener(null);
        codeLoginView = null;
        forgetPasswordView.setOnClickListener(null);
        forgetPasswordView = null;
        registeredView.setOnClickListener(null);
        registeredView = null;
       }
}
