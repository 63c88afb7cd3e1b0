/*
 * Debounced click listener that routes taps on its view into
 * ConfirmTransactionActivity.onViewClicked. It keeps both the binding and the activity.
 */
package com.welberix.zhong_lian_wang.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConfirmTransactionClickListener32 extends DebouncingOnClickListener {
    final ConfirmTransactionActivity_ViewBinding binding;
    final ConfirmTransactionActivity activity;

    ConfirmTransactionClickListener32(ConfirmTransactionActivity_ViewBinding confirmTransactionActivity_ViewBinding, ConfirmTransactionActivity confirmTransactionActivity) {
        binding = confirmTransactionActivity_ViewBinding;
        activity = confirmTransactionActivity;
    }

    @Override
    public void doClick(View view) {
        // The view is forwarded as-is to the activity's single shared click handler.
        activity.onViewClicked(view);
    }
}
