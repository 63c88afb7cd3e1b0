/*
 * Hands a debounced click to SetActivity.onViewClicked and passes the clicked view through
 * unchanged. The ButterKnife base class filters out rapid repeat taps first.
 */
package com.welberix.zhong_lian_wang.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SetActivityClickListener extends DebouncingOnClickListener {
  final SetActivity_ViewBinding binding;
  final SetActivity activity; SetActivityClickListener(SetActivity_ViewBinding binding, SetActivity activity) { this.binding = binding; this.activity = activity; }

  @Override
  public void doClick(View p0) {
    activity.onViewClicked(p0);
  }
}
