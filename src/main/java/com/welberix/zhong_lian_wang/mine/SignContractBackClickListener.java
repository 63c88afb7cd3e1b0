/*
 * Passes a debounced click on to SignContractActivity.onViewClicked, handing over the tapped view
 * as is. ButterKnife's base class drops rapid repeat taps.
 */
package com.welberix.zhong_lian_wang.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SignContractBackClickListener extends DebouncingOnClickListener {
  final SignContractActivity_ViewBinding binding;
  final SignContractActivity activity; SignContractBackClickListener(SignContractActivity_ViewBinding binding, SignContractActivity activity) { this.binding = binding; this.activity = activity; }

  @Override
  public void doClick(View p0) {
    activity.onViewClicked(p0);
  }
}
