/*
 * Delegates debounced clicks to SetPasswordActivity.onViewClicked, passing the clicked view so
 * that handler can branch on it.
 */
package com.welberix.zhong_lian_wang.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Second debounced SetPasswordActivity listener, sharing onViewClicked, which tells the views
 * apart.
 */
class SetPasswordBackClickListener extends DebouncingOnClickListener {
  final SetPasswordActivity_ViewBinding binding;
  /**
   * Fields are fixed at construction; the activity must be non-null since doClick dereferences it.
   */
  final SetPasswordActivity activity; SetPasswordBackClickListener(SetPasswordActivity_ViewBinding binding, SetPasswordActivity activity) { this.binding = binding; this.activity = activity; }

  @Override
  public void doClick(View p0) {
    activity.onViewClicked(p0);
  }
}
