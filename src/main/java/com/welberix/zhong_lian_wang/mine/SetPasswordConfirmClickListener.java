/*
 * Sends a debounced click to SetPasswordActivity.onViewClicked with the clicked view unchanged.
 * The ButterKnife base class ignores taps that follow one another too quickly.
 */
package com.welberix.zhong_lian_wang.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SetPasswordConfirmClickListener extends DebouncingOnClickListener {
  final SetPasswordActivity_ViewBinding binding;
  final SetPasswordActivity activity; SetPasswordConfirmClickListener(SetPasswordActivity_ViewBinding binding, SetPasswordActivity activity) { this.binding = binding; this.activity = activity; }

  @Override
  public void doClick(View p0) {
    activity.onViewClicked(p0);
  }
}
