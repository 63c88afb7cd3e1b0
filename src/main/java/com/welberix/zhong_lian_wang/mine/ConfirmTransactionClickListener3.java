/*
 * Sends a debounced click on a third confirm-transaction view to
 * ConfirmTransactionActivity.onViewClicked.
 */
package com.welberix.zhong_lian_wang.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 确认交易
 */
class ConfirmTransactionClickListener3 extends DebouncingOnClickListener {
    final ConfirmTransactionActivity_ViewBinding binding;
    final ConfirmTransactionActivity activity;

    ConfirmTransactionClickListener3(ConfirmTransactionActivity_ViewBinding confirmTransactionActivity_ViewBinding, ConfirmTransactionActivity confirmTransactionActivity) {
        this.binding = confirmTransactionActivity_ViewBinding;
        this.activity = confirmTransactionActivity;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        // The base class lets through only clicks that are not rapid repeats, so the activity's
        // handler runs at most once for a burst of taps on this view.
        this.activity.onViewClicked(view);
    }
}
