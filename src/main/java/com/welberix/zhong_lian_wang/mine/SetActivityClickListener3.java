/*
 * Forwards a debounced click to SetActivity.onViewClicked with the tapped view. Repeat taps in
 * quick succession are dropped by the ButterKnife base class.
 */
package com.welberix.zhong_lian_wang.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SetActivityClickListener3 extends DebouncingOnClickListener {
  final SetActivity_ViewBinding binding;
  final SetActivity activity; SetActivityClickListener3(SetActivity_ViewBinding binding, SetActivity activity) { this.binding = binding; this.activity = activity; }

  @Override
  public void doClick(View p0) {
    activity.onViewClicked(p0);
  }
}
