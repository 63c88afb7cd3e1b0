/*
 * Debounced click listener whose only work is to hand the clicked view to
 * ConfirmPaymentActivity.onViewClicked.
 */
package com.welberix.zhong_lian_wang.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PaymentForgetPasswordClickListener extends DebouncingOnClickListener {
    final ConfirmPaymentActivity_ViewBinding binding;
    final ConfirmPaymentActivity activity;

    PaymentForgetPasswordClickListener(ConfirmPaymentActivity_ViewBinding confirmPaymentActivity_ViewBinding, ConfirmPaymentActivity confirmPaymentActivity) {
        binding = confirmPaymentActivity_ViewBinding;
        activity = confirmPaymentActivity;
    }

    @Override
    public void doClick(View view) {
        // Forwards the exact view that was clicked; what the click means is decided in the
        // activity.
        activity.onViewClicked(view);
    }
}
