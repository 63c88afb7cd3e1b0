package com.welberix.zhong_lian_wang.issue;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes a debounced click on to TradeVATInvoiceHolder.onViewClicked along with the clicked view.
 * Rapid repeat clicks are dropped by DebouncingOnClickListener before doClick is reached.
 */
class InvoiceHolderSecondClickListener extends DebouncingOnClickListener {
    final TradeVATInvoiceHolder_ViewBinding binding;
    final TradeVATInvoiceHolder holder;

    InvoiceHolderSecondClickListener(TradeVATInvoiceHolder_ViewBinding viewBinding, TradeVATInvoiceHolder holder) {
        this.binding = viewBinding;
        this.holder = holder;
    }
    @Override
    public void doClick(View view) {
        holder.onViewClicked(view);
    }
}
