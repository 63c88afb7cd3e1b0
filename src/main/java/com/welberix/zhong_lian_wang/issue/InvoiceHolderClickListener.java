package com.welberix.zhong_lian_wang.issue;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Relays a debounced click to TradeVATInvoiceHolder.onViewClicked, which gets the clicked view to
 * tell its targets apart. DebouncingOnClickListener drops rapid repeat clicks before doClick runs.
 */
class InvoiceHolderClickListener extends DebouncingOnClickListener {
    final TradeVATInvoiceHolder_ViewBinding binding;
    final TradeVATInvoiceHolder holder;

    InvoiceHolderClickListener(TradeVATInvoiceHolder_ViewBinding viewBinding, TradeVATInvoiceHolder holder) {
        this.binding = viewBinding;
        this.holder = holder;
    }
    @Override
    public void doClick(View view) {
        holder.onViewClicked(view);
    }
}
