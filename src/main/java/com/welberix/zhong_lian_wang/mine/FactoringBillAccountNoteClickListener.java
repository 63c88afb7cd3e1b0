/*
 * Debounced click listener for ConfirmFactoringActivity. Each accepted click passes the view on to
 * the activity's onViewClicked.
 */
package com.welberix.zhong_lian_wang.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FactoringBillAccountNoteClickListener extends DebouncingOnClickListener {
    final ConfirmFactoringActivity_ViewBinding binding;
    final ConfirmFactoringActivity activity;

    FactoringBillAccountNoteClickListener(ConfirmFactoringActivity_ViewBinding confirmPaymentActivity_ViewBinding, ConfirmFactoringActivity confirmPaymentActivity) {
        binding = confirmPaymentActivity_ViewBinding;
        activity = confirmPaymentActivity;
    }

    @Override
    public void doClick(View view) {
        // No work happens in the listener itself; the activity's onViewClicked handles the view it
        // receives.
        activity.onViewClicked(view);
    }
}
