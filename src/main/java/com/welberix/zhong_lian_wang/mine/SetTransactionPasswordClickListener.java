/*
 * Forwards a debounced click to SetTransactionPasswordActivity.onViewClicked with the tapped view
 * unchanged. The ButterKnife debouncing base class filters out quick repeated taps first.
 */
package com.welberix.zhong_lian_wang.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SetTransactionPasswordClickListener extends DebouncingOnClickListener {
  final SetTransactionPasswordActivity_ViewBinding binding;
  final SetTransactionPasswordActivity activity; SetTransactionPasswordClickListener(SetTransactionPasswordActivity_ViewBinding binding, SetTransactionPasswordActivity activity) { this.binding = binding; this.activity = activity; }

  @Override
  public void doClick(View p0) {
    activity.onViewClicked(p0);
  }
}
