/*
 * Debounced click listener whose only job is to hand the clicked view to
 * ConfirmTransactionActivity.onViewClicked, holding the binding and the activity.
 */
package com.welberix.zhong_lian_wang.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConfirmTransactionClickListener22 extends DebouncingOnClickListener {
    final ConfirmTransactionActivity_ViewBinding binding;
    final ConfirmTransactionActivity activity;

    ConfirmTransactionClickListener22(ConfirmTransactionActivity_ViewBinding confirmTransactionActivity_ViewBinding, ConfirmTransactionActivity confirmTransactionActivity) {
        binding = confirmTransactionActivity_ViewBinding;
        activity = confirmTransactionActivity;
    }

    @Override
    public void doClick(View view) {
        // Forwards the exact view that was clicked; all of the handling lives in the activity.
        activity.onViewClicked(view);
    }
}
