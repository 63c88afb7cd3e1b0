/*
 * Forwards a click on the forgot-password screen to ForgetPassWordActivity.onViewClicked, passing
 * the clicked view so a single activity method handles it.
 */
package com.welberix.zhong_lian_wang.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgetPassWordClick2 extends DebouncingOnClickListener {
  final ForgetPassWordActivity_ViewBinding binding;

  final ForgetPassWordActivity activity;

  ForgetPassWordClick2(ForgetPassWordActivity_ViewBinding binding, ForgetPassWordActivity activity) {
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
