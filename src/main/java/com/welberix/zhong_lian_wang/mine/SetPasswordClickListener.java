/*
 * Delivers a debounced click to SetPasswordActivity.onViewClicked, passing the clicked view so the
 * activity can handle it. ButterKnife's base class swallows fast repeat taps.
 */
package com.welberix.zhong_lian_wang.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SetPasswordClickListener extends DebouncingOnClickListener {
  final SetPasswordActivity_ViewBinding binding;
  final SetPasswordActivity activity; SetPasswordClickListener(SetPasswordActivity_ViewBinding binding, SetPasswordActivity activity) { this.binding = binding; this.activity = activity; }

  @Override
  public void doClick(View p0) {
    activity.onViewClicked(p0);
  }
}
