/*
 * Delivers a debounced click to SynergyBeanRechargeActivity.onViewClicked, handing over the
 * clicked view unchanged. The ButterKnife base class ignores taps that follow each other too
 * quickly.
 */
package com.welberix.zhong_lian_wang.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SynergyBeanRechargeClickListener5 extends DebouncingOnClickListener {
  final SynergyBeanRechargeActivity_ViewBinding binding;
  final SynergyBeanRechargeActivity activity; SynergyBeanRechargeClickListener5(SynergyBeanRechargeActivity_ViewBinding binding, SynergyBeanRechargeActivity activity) { this.binding = binding; this.activity = activity; }

  @Override
  public void doClick(View p0) {
    activity.onViewClicked(p0);
  }
}
