/*
 * Debounced click listener that hands the clicked view to ConfirmPaymentActivity.onViewClicked. It
 * keeps the binding and the activity.
 */
package com.welberix.zhong_lian_wang.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PaymentConfirmClickListener extends DebouncingOnClickListener {
    final ConfirmPaymentActivity_ViewBinding binding;
    final ConfirmPaymentActivity activity;

    PaymentConfirmClickListener(ConfirmPaymentActivity_ViewBinding confirmPaymentActivity_ViewBinding, ConfirmPaymentActivity confirmPaymentActivity) {
        binding = confirmPaymentActivity_ViewBinding;
        activity = confirmPaymentActivity;
    }

    @Override
    public void doClick(View view) {
        // Passes the view through unchanged for the activity's onViewClicked to handle.
        activity.onViewClicked(view);
    }
}
