/*
 * Routes debounced clicks to SetTransactionPasswordActivity.onViewClicked; like the back listener,
 * it passes the view unchanged so the handler can tell this control apart.
 */
package com.welberix.zhong_lian_wang.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Third debounced SetTransactionPasswordActivity listener; all of them share one onViewClicked
 * handler.
 */
class SetTransactionPasswordConfirmClickListener extends DebouncingOnClickListener {
  final SetTransactionPasswordActivity_ViewBinding binding;
  final SetTransactionPasswordActivity activity; SetTransactionPasswordConfirmClickListener(SetTransactionPasswordActivity_ViewBinding binding, SetTransactionPasswordActivity activity) { this.binding = binding; this.activity = activity; }

  /**
   * doClick sits behind the base class's debounce check.
   */
  @Override
  public void doClick(View p0) {
    activity.onViewClicked(p0);
  }
}
