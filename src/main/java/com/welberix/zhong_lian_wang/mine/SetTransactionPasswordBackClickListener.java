/*
 * Routes a debounced click from the transaction-password screen to
 * SetTransactionPasswordActivity.onViewClicked, passing the clicked view through. ButterKnife's
 * base class drops rapid repeat taps.
 */
package com.welberix.zhong_lian_wang.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SetTransactionPasswordBackClickListener extends DebouncingOnClickListener {
  final SetTransactionPasswordActivity_ViewBinding binding;
  final SetTransactionPasswordActivity activity; SetTransactionPasswordBackClickListener(SetTransactionPasswordActivity_ViewBinding binding, SetTransactionPasswordActivity activity) { this.binding = binding; this.activity = activity; }

  @Override
  public void doClick(View p0) {
    activity.onViewClicked(p0);
  }
}
