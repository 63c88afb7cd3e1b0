/*
 * Forwards a debounced click to SynergyBeanRechargeActivity.onViewClicked with the clicked view as
 * is. The ButterKnife debouncing base class suppresses quick repeated taps before this runs.
 */
package com.welberix.zhong_lian_wang.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SynergyBeanRechargeClickListener2 extends DebouncingOnClickListener {
  final SynergyBeanRechargeActivity_ViewBinding binding;
  final SynergyBeanRechargeActivity activity; SynergyBeanRechargeClickListener2(SynergyBeanRechargeActivity_ViewBinding binding, SynergyBeanRechargeActivity activity) { this.binding = binding; this.activity = activity; }

  @Override
  public void doClick(View p0) {
    activity.onViewClicked(p0);
  }
}
