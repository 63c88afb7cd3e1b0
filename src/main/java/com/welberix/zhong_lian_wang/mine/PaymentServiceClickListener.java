/*
 * Debounced listener that forwards its view to ConfirmPaymentActivity.onViewClicked, holding both
 * the binding and the activity.
 */
package com.welberix.zhong_lian_wang.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PaymentServiceClickListener extends DebouncingOnClickListener {
    final ConfirmPaymentActivity_ViewBinding binding;
    final ConfirmPaymentActivity activity;

    PaymentServiceClickListener(ConfirmPaymentActivity_ViewBinding confirmPaymentActivity_ViewBinding, ConfirmPaymentActivity confirmPaymentActivity) {
        binding = confirmPaymentActivity_ViewBinding;
        activity = confirmPaymentActivity;
    }

    @Override
    public void doClick(View view) {
        // No work happens here; the activity's onViewClicked receives the view.
        activity.onViewClicked(view);
    }
}
