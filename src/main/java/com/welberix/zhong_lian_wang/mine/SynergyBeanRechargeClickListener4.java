/*
 * Routes a debounced click into SynergyBeanRechargeActivity.onViewClicked with the tapped view.
 * Quick successive taps are swallowed by ButterKnife's DebouncingOnClickListener base before they
 * reach doClick here.
 */
package com.welberix.zhong_lian_wang.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SynergyBeanRechargeClickListener4 extends DebouncingOnClickListener {
  final SynergyBeanRechargeActivity_ViewBinding binding;
  final SynergyBeanRechargeActivity activity; SynergyBeanRechargeClickListener4(SynergyBeanRechargeActivity_ViewBinding binding, SynergyBeanRechargeActivity activity) { this.binding = binding; this.activity = activity; }

  @Override
  public void doClick(View p0) {
    activity.onViewClicked(p0);
  }
}
