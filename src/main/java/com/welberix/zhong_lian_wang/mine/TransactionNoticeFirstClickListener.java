/*
 * Debounced click handler for TransactionNoticeActivity: each click that DebouncingOnClickListener
 * lets through goes with the clicked view to the activity's onViewClicked.
 */
package com.welberix.zhong_lian_wang.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

 class TransactionNoticeFirstClickListener extends DebouncingOnClickListener {
  final TransactionNoticeActivity_ViewBinding binding;

   final TransactionNoticeActivity activity;

  TransactionNoticeFirstClickListener(TransactionNoticeActivity_ViewBinding binding, TransactionNoticeActivity activity) {
      super();
      this.binding=binding;
      this.activity=activity;
  }

  @Override public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
