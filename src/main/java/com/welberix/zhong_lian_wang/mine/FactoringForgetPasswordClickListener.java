/*
 * Debounced click listener that forwards the tapped view to
 * ConfirmFactoringActivity.onViewClicked. It keeps references to the binding and the activity.
 */
package com.welberix.zhong_lian_wang.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FactoringForgetPasswordClickListener extends DebouncingOnClickListener {
    final ConfirmFactoringActivity_ViewBinding binding;
    final ConfirmFactoringActivity activity;

    FactoringForgetPasswordClickListener(ConfirmFactoringActivity_ViewBinding confirmPaymentActivity_ViewBinding, ConfirmFactoringActivity confirmPaymentActivity) {
        binding = confirmPaymentActivity_ViewBinding;
        activity = confirmPaymentActivity;
    }

    @Override
    public void doClick(View view) {
        // The activity receives the exact view that was clicked and does nothing else here.
        activity.onViewClicked(view);
    }
}
