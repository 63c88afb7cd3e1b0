/*
 * Another click route into SetActivity.onViewClicked that forwards the tapped view as is. The
 * debouncing base class suppresses quick repeat clicks before doClick.
 */
package com.welberix.zhong_lian_wang.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SetActivityClickListener2 extends DebouncingOnClickListener {
  final SetActivity_ViewBinding binding;
  final SetActivity activity; SetActivityClickListener2(SetActivity_ViewBinding binding, SetActivity activity) { this.binding = binding; this.activity = activity; }

  @Override
  public void doClick(View p0) {
    activity.onViewClicked(p0);
  }
}
