/*
 * Forwards a click on the phone-login screen to LoginForPhoneActivity.onViewClicked, passing the
 * clicked view so a single activity method handles it.
 */
package com.welberix.zhong_lian_wang.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginForPhoneClick3 extends DebouncingOnClickListener {
  final LoginForPhoneActivity_ViewBinding binding;

  final LoginForPhoneActivity activity;

  LoginForPhoneClick3(LoginForPhoneActivity_ViewBinding binding, LoginForPhoneActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * ButterKnife's DebouncingOnClickListener calls doClick only after filtering out rapid repeat
   * clicks.
   */
  @Override
  public void doClick(View view) {
    this.activity.onViewClicked(view);
  }
}
