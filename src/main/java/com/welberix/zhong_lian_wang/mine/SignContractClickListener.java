/*
 * Forwards a debounced click to SignContractActivity.onViewClicked with the clicked view
 * unchanged. Quick repeated taps are filtered by the ButterKnife base class.
 */
package com.welberix.zhong_lian_wang.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SignContractClickListener extends DebouncingOnClickListener {
  final SignContractActivity_ViewBinding binding;
  final SignContractActivity activity; SignContractClickListener(SignContractActivity_ViewBinding binding, SignContractActivity activity) { this.binding = binding; this.activity = activity; }

  @Override
  public void doClick(View p0) {
    activity.onViewClicked(p0);
  }
}
