/*
 * Debounced click listener that hands the clicked view to ConfirmFactoringActivity.onViewClicked,
 * holding both the binding and the activity.
 */
package com.welberix.zhong_lian_wang.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FactoringConfirmClickListener extends DebouncingOnClickListener {
    final ConfirmFactoringActivity_ViewBinding binding;
    final ConfirmFactoringActivity activity;

    FactoringConfirmClickListener(ConfirmFactoringActivity_ViewBinding confirmPaymentActivity_ViewBinding, ConfirmFactoringActivity confirmPaymentActivity) {
        binding = confirmPaymentActivity_ViewBinding;
        activity = confirmPaymentActivity;
    }

    @Override
    public void doClick(View view) {
        // The view is forwarded as-is, so the activity's onViewClicked handles the click.
        activity.onViewClicked(view);
    }
}
