/*
 * Wires the views of LoginForPhoneActivity's layout into the activity's fields and routes clicks
 * from six views to its single onViewClicked(View) handler, which tells them apart by view id. The
 * constructor looks up each view under the given source view and casts it to the field's type. It
 * keeps every clickable view in a private field so unbind() can detach that view's listener later.
 * unbind() may run only once: after it the activity's fields are null, and a second call throws.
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

import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.widget.TimeCountDown;

public class LoginForPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind(); a null here marks the bindings as
   * already released.
   */
  private LoginForPhoneActivity target;

  /**
   * Click-bound views are kept here because the activity holds fields for only some of them, and
   * unbind() needs every one to remove its listener.
   */
  private View viewVerificationCode;

  private View viewRight;

  private View viewLogin;

  private View viewVerificationCodeLogin;

  private View viewForgetPassword;

  private View viewRegistered;

  @UiThread
  public LoginForPhoneActivity_ViewBinding(LoginForPhoneActivity target) {
    // Binds against the window's decor view, so the activity must have set its content view before
    // this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginForPhoneActivity_ViewBinding(final LoginForPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is absent from the
    // layout or the view has another type. A layout change therefore shows up at binding time
    // rather than as a later null.
    target.mImageBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mImageBack'", ImageView.class);
    target.mTxtHeading = Utils.findRequiredViewAsType(source, R.id.tv_heading, "field 'mTxtHeading'", TextView.class);
    // The same view serves as both the countdown field and a click source, so it is looked up once
    // and then cast rather than found twice.
    view = Utils.findRequiredView(source, R.id.tv_verification_code, "field 'mTimeCountDown' and method 'onViewClicked'");
    target.mTimeCountDown = Utils.castView(view, R.id.tv_verification_code, "field 'mTimeCountDown'", TimeCountDown.class);
    viewVerificationCode = view;
    // DebouncingOnClickListener drops a repeated click that arrives before the previous one has
    // been handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'mEtVerificationCode'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view and the two after it have no activity field; they exist only as click sources, so
    // the private field here is their only reference.
    view = Utils.findRequiredView(source, R.id.tv_verification_code_login, "method 'onViewClicked'");
    viewVerificationCodeLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onViewClicked'");
    viewForgetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_registered, "method 'onViewClicked'");
    viewRegistered = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginForPhoneActivity target = this.target;
    // Reading into a local and nulling this.target at once means a second unbind() call fails at
    // this check instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageBack = null;
    target.mTxtHeading = null;
    target.mTimeCountDown = null;
    target.mEtVerificationCode = null;
    target.mEtPhone = null;
    target.ivRight = null;
    target.tvLogin = null;

    // Removing each listener breaks the path from the view back to the activity, which each
    // anonymous listener captured as target.
    viewVerificationCode.setOnClickListener(null);
    viewVerificationCode = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewVerificationCodeLogin.setOnClickListener(null);
    viewVerificationCodeLogin = null;
    viewForgetPassword.setOnClickListener(null);
    viewForgetPassword = null;
    viewRegistered.setOnClickListener(null);
    viewRegistered = null;
  }
}
