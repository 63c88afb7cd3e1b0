/*
 * Sends a debounced click on a second confirm-transaction view to the same
 * ConfirmTransactionActivity.onViewClicked as the other listeners.
 */
package com.welberix.zhong_lian_wang.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 确认交易
 */
class ConfirmTransactionClickListener2 extends DebouncingOnClickListener {
    final ConfirmTransactionActivity_ViewBinding binding;
    final ConfirmTransactionActivity activity;

    ConfirmTransactionClickListener2(ConfirmTransactionActivity_ViewBinding confirmTransactionActivity_ViewBinding, ConfirmTransactionActivity confirmTransactionActivity) {
        this.binding = confirmTransactionActivity_ViewBinding;
        this.activity = confirmTransactionActivity;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        // The view argument is what separates this click from the other listeners' clicks, because
        // all of them reach one activity method and this class adds no data of its own.
        this.activity.onViewClicked(view);
    }
}
