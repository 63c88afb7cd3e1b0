/*
 * Debounced click listener that forwards the tapped view to
 * ConfirmTransactionActivity.onViewClicked. It keeps references to both the binding and the
 * activity.
 */
package com.welberix.zhong_lian_wang.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConfirmTransactionClickListener1 extends DebouncingOnClickListener {
    final ConfirmTransactionActivity_ViewBinding binding;
    final ConfirmTransactionActivity activity;

    ConfirmTransactionClickListener1(ConfirmTransactionActivity_ViewBinding confirmTransactionActivity_ViewBinding, ConfirmTransactionActivity confirmTransactionActivity) {
        binding = confirmTransactionActivity_ViewBinding;
        activity = confirmTransactionActivity;
    }

    @Override
    public void doClick(View view) {
        // The view is passed unchanged, so the activity's onViewClicked decides what the click
        // does.
        activity.onViewClicked(view);
    }
}
