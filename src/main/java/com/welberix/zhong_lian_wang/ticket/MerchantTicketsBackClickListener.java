/*
 * Forwards a debounced click to DetailsMerchantTicketsActivity.onViewClicked with the clicked view
 * unchanged; the stored binding is kept but never read by doClick.
 */
package com.welberix.zhong_lian_wang.ticket;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MerchantTicketsBackClickListener extends DebouncingOnClickListener {

    final DetailsMerchantTicketsActivity_ViewBinding binding;
    final DetailsMerchantTicketsActivity activity;

    MerchantTicketsBackClickListener(DetailsMerchantTicketsActivity_ViewBinding binding, DetailsMerchantTicketsActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * DebouncingOnClickListener calls this only for clicks it lets through, so rapid repeat taps
     * never reach the activity.
     */
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
