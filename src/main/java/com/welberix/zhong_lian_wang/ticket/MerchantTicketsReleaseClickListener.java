/*
 * Passes a debounced click on to DetailsMerchantTicketsActivity.onViewClicked with the same view;
 * the binding field is stored but doClick uses only the activity.
 */
package com.welberix.zhong_lian_wang.ticket;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MerchantTicketsReleaseClickListener extends DebouncingOnClickListener {

    final DetailsMerchantTicketsActivity_ViewBinding binding;
    final DetailsMerchantTicketsActivity activity;

    MerchantTicketsReleaseClickListener(DetailsMerchantTicketsActivity_ViewBinding binding, DetailsMerchantTicketsActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Reached only through DebouncingOnClickListener's onClick, so a burst of taps calls the
     * activity once.
     */
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
