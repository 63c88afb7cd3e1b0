/*
 * Sends debounced clicks to TradeVATInvoiceActivity.onViewClicked with the view that received
 * them. It holds the view binding alongside the activity that handles the click.
 */
package com.welberix.zhong_lian_wang.issue;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TradeVATInvoiceClickListener2 extends DebouncingOnClickListener {
    final TradeVATInvoiceActivity_ViewBinding binding;
    final TradeVATInvoiceActivity activity;

    TradeVATInvoiceClickListener2(TradeVATInvoiceActivity_ViewBinding binding, TradeVATInvoiceActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
