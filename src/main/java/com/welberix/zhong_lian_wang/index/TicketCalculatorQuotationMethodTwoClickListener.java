/*
 * Routes one ticket calculator control to TicketCalculatorActivity: the constructor stores the
 * binding and activity, and each click the base class accepts hands its view to onViewClicked.
 */
package com.welberix.zhong_lian_wang.index;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes clicks to the activity handler. The base class debounces repeated taps.
 */
class TicketCalculatorQuotationMethodTwoClickListener extends DebouncingOnClickListener {
    final TicketCalculatorActivity_ViewBinding binding;
    final TicketCalculatorActivity activity;

    TicketCalculatorQuotationMethodTwoClickListener(TicketCalculatorActivity_ViewBinding ticketCalculatorActivity_ViewBinding, TicketCalculatorActivity ticketCalculatorActivity) {
        binding = ticketCalculatorActivity_ViewBinding;
        activity = ticketCalculatorActivity;
    }

    @Override
    public void doClick(View view) {
        // Every calculator listener here, including its twin for the first quotation method, calls
        // this same handler, so onViewClicked must tell them apart by the view.
        activity.onViewClicked(view);
    }
}
