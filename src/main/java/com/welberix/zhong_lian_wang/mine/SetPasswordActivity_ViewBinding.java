/*
 * Connects SetPasswordActivity's annotated fields to views found under a root view and attaches
 * click listeners to the code, back and confirm views; unbind undoes all of it. The one-argument
 * constructor uses the activity window's decor view as that root. The three view fields keep the
 * clicked views so unbind can detach their listeners. unbind may run only once per binding.
 */
package com.welberix.zhong_lian_wang.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.widget.TimeCountDown;

public class SetPasswordActivity_ViewBinding implements Unbinder {
    private SetPasswordActivity target;
    private View view2131296876;
    private View view2131297053;
    private View view2131296481;

    @UiThread
    public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
        // Delegates with the decor view, so every id is searched in the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
        this.target = target;

        View view;
        target.txtHeading = Utils.findRequiredViewAsType(source, R.id.tv_heading, "field 'txtHeading'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        // The code button is both a field and a click target, so it is looked up once as a View,
        // cast to TimeCountDown, then given a listener; a missing view or wrong type makes the
        // lookup throw with the quoted description.
        view = Utils.findRequiredView(source, R.id.tv_verification_code, "field 'mTimeCountDown' and method 'onViewClicked'");
        target.mTimeCountDown = Utils.castView(view, R.id.tv_verification_code, "field 'mTimeCountDown'", TimeCountDown.class);
        view2131297053 = view;
        // Each listener gets this binding and the activity; the description strings name
        // onViewClicked as the method these clicks are meant for.
        view.setOnClickListener(new SetPasswordClickListener(this,target));
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        // Looked up as TextView to match the declared type of the activity field.
        target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view2131296481 = view;
        view.setOnClickListener(new SetPasswordBackClickListener( this,target));
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        view2131296876 = view;
        view.setOnClickListener(new SetPasswordConfirmClickListener( this,target));
    }

    @Override
    @CallSuper
    public void unbind() {
        SetPasswordActivity target = this.target;
        // target is nulled right after this check, so a second unbind throws instead of clearing
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtHeading = null;
        target.tvPhone = null;
        target.etCode = null;
        target.mTimeCountDown = null;
        target.etPassword = null;
        target.etConfirmPassword = null;

        // Detaching the listeners leaves the views with no reference to this binding or, through
        // it, to the activity.
        view2131297053.setOnClickListener(null);
        view2131297053 = null;
        view2131296481.setOnClickListener(null);
        view2131296481 = null;
        view2131296876.setOnClickListener(null);
        view2131296876 = null;
    }
}
