/*
 * Debounced click listener whose only job is to pass the tapped view to
 * ConfirmFactoringActivity.onViewClicked. It keeps the binding and the activity.
 */
package com.welberix.zhong_lian_wang.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FactoringOffLineForgetPasswordClickListener extends DebouncingOnClickListener {
    final ConfirmFactoringActivity_ViewBinding binding;
    final ConfirmFactoringActivity activity;

    FactoringOffLineForgetPasswordClickListener(ConfirmFactoringActivity_ViewBinding confirmPaymentActivity_ViewBinding, ConfirmFactoringActivity confirmPaymentActivity) {
        binding = confirmPaymentActivity_ViewBinding;
        activity = confirmPaymentActivity;
    }

    @Override
    public void doClick(View view) {
        // The view is passed through unchanged; the activity's onViewClicked decides what follows.
        activity.onViewClicked(view);
    }
}
