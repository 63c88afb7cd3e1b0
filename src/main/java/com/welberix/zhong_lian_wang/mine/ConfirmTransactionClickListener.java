/*
 * Forwards a debounced click on a confirm-transaction view to
 * ConfirmTransactionActivity.onViewClicked.
 */
package com.welberix.zhong_lian_wang.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 确认交易
 */
class ConfirmTransactionClickListener extends DebouncingOnClickListener {
    final ConfirmTransactionActivity_ViewBinding binding;
    final ConfirmTransactionActivity activity;

    /**
     * Holds the binding and the activity that will receive the click.
     */
    ConfirmTransactionClickListener(ConfirmTransactionActivity_ViewBinding confirmTransactionActivity_ViewBinding, ConfirmTransactionActivity confirmTransactionActivity) {
        this.binding = confirmTransactionActivity_ViewBinding;
        this.activity = confirmTransactionActivity;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        // ButterKnife's debouncing base class calls doClick only for the clicks it lets through,
        // and the tapped view is passed on unchanged so the activity can tell which control fired.
        this.activity.onViewClicked(view);
    }
}
