/*
 * Sends a debounced click to SynergyBeanRechargeActivity.onViewClicked, passing the clicked view
 * unchanged. Rapid repeat taps are filtered out by the ButterKnife base class before doClick is
 * called.
 */
package com.welberix.zhong_lian_wang.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SynergyBeanRechargeClickListener3 extends DebouncingOnClickListener {
  final SynergyBeanRechargeActivity_ViewBinding binding;
  final SynergyBeanRechargeActivity activity; SynergyBeanRechargeClickListener3(SynergyBeanRechargeActivity_ViewBinding binding, SynergyBeanRechargeActivity activity) { this.binding = binding; this.activity = activity; }

  @Override
  public void doClick(View p0) {
    activity.onViewClicked(p0);
  }
}
