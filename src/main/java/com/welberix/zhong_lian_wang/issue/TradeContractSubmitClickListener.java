/*
 * Hands each debounced click and its view to TradeContractActivity's onViewClicked, the handler
 * its back and upload listeners also use.
 */
package com.welberix.zhong_lian_wang.issue;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TradeContractSubmitClickListener extends DebouncingOnClickListener {
    final TradeContractActivity_ViewBinding binding;
    final TradeContractActivity activity;

    TradeContractSubmitClickListener(TradeContractActivity_ViewBinding binding, TradeContractActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The handler must identify the tapped control from this view.
        activity.onViewClicked(view);
    }
}
