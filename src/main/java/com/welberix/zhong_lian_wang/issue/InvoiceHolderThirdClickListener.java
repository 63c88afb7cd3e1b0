package com.welberix.zhong_lian_wang.issue;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click to TradeVATInvoiceHolder.onViewClicked with the clicked view.
 * DebouncingOnClickListener filters out rapid repeat clicks, so doClick sees at most one of them.
 */
class InvoiceHolderThirdClickListener extends DebouncingOnClickListener {
    final TradeVATInvoiceHolder_ViewBinding binding;
    final TradeVATInvoiceHolder holder;

    InvoiceHolderThirdClickListener(TradeVATInvoiceHolder_ViewBinding viewBinding, TradeVATInvoiceHolder holder) {
        this.binding = viewBinding;
        this.holder = holder;
    }
    @Override
    public void doClick(View view) {
        holder.onViewClicked(view);
    }
}
