/*
 * Forwards a click on the login screen to LoginActivity.onViewClicked, passing the clicked view so
 * a single activity method handles it.
 */
package com.welberix.zhong_lian_wang.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginActivityClick2 extends DebouncingOnClickListener {
  final LoginActivity_ViewBinding binding;

  final LoginActivity activity;

  LoginActivityClick2(LoginActivity_ViewBinding binding, LoginActivity activity) {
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
