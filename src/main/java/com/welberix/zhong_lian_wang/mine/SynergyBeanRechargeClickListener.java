/*
 * Hands a debounced click on SynergyBeanRechargeActivity's screen to its onViewClicked, passing
 * the tapped view through unchanged. ButterKnife's base class drops rapid repeat taps before
 * doClick.
 */
package com.welberix.zhong_lian_wang.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SynergyBeanRechargeClickListener extends DebouncingOnClickListener {
  final SynergyBeanRechargeActivity_ViewBinding binding;
  final SynergyBeanRechargeActivity activity; SynergyBeanRechargeClickListener(SynergyBeanRechargeActivity_ViewBinding binding, SynergyBeanRechargeActivity activity) { this.binding = binding; this.activity = activity; }

  @Override
  public void doClick(View p0) {
    activity.onViewClicked(p0);
  }
}
