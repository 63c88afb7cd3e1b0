/*
 * Forwards a click on the registration screen to RegisteredActivity.onViewClicked, passing the
 * clicked view so a single activity method handles it.
 */
package com.welberix.zhong_lian_wang.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisteredActivityClick4 extends DebouncingOnClickListener {
  final RegisteredActivity_ViewBinding binding;

  final RegisteredActivity activity;

  RegisteredActivityClick4(RegisteredActivity_ViewBinding binding, RegisteredActivity activity) {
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
