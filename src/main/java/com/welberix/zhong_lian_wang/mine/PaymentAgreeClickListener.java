/*
 * Debounced click listener that forwards the tapped view to ConfirmPaymentActivity.onViewClicked.
 * It keeps references to the binding and the activity.
 */
package com.welberix.zhong_lian_wang.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PaymentAgreeClickListener extends DebouncingOnClickListener {
    final ConfirmPaymentActivity_ViewBinding binding;
    final ConfirmPaymentActivity activity;

    PaymentAgreeClickListener(ConfirmPaymentActivity_ViewBinding confirmPaymentActivity_ViewBinding, ConfirmPaymentActivity confirmPaymentActivity) {
        binding = confirmPaymentActivity_ViewBinding;
        activity = confirmPaymentActivity;
    }

    @Override
    public void doClick(View view) {
        // The view is passed unchanged, so the activity's onViewClicked handles the click.
        activity.onViewClicked(view);
    }
}
