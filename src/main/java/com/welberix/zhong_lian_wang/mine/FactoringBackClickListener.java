/*
 * Click listener that forwards the tapped view to ConfirmFactoringActivity.onViewClicked after
 * ButterKnife's debouncing.
 */
package com.welberix.zhong_lian_wang.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FactoringBackClickListener extends DebouncingOnClickListener {
    final ConfirmFactoringActivity_ViewBinding binding;
    final ConfirmFactoringActivity activity;

    FactoringBackClickListener(ConfirmFactoringActivity_ViewBinding confirmPaymentActivity_ViewBinding, ConfirmFactoringActivity confirmPaymentActivity) {
        binding = confirmPaymentActivity_ViewBinding;
        activity = confirmPaymentActivity;
    }

    @Override
    public void doClick(View view) {
        // The view is passed along unchanged, so the activity's shared onViewClicked handles it.
        activity.onViewClicked(view);
    }
}
