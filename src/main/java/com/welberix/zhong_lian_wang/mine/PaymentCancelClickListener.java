/*
 * Debounced click listener that sends each accepted tap on its view to
 * ConfirmPaymentActivity.onViewClicked.
 */
package com.welberix.zhong_lian_wang.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PaymentCancelClickListener extends DebouncingOnClickListener {
    final ConfirmPaymentActivity_ViewBinding binding;
    final ConfirmPaymentActivity activity;

    PaymentCancelClickListener(ConfirmPaymentActivity_ViewBinding confirmPaymentActivity_ViewBinding, ConfirmPaymentActivity confirmPaymentActivity) {
        binding = confirmPaymentActivity_ViewBinding;
        activity = confirmPaymentActivity;
    }

    @Override
    public void doClick(View view) {
        // The view is forwarded as-is, so all handling stays in the activity.
        activity.onViewClicked(view);
    }
}
