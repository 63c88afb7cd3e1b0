/*
 * Forwards a click to DetailsSilverTicketsActivity.onViewClicked along with the clicked view.
 * Because it extends DebouncingOnClickListener, taps that come too quickly after the previous one
 * are ignored.
 */
package com.welberix.zhong_lian_wang.ticket;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SilverTicketsBackClickListener extends DebouncingOnClickListener {
    final DetailsSilverTicketsActivity_ViewBinding binding;
    final DetailsSilverTicketsActivity activity;

    SilverTicketsBackClickListener(DetailsSilverTicketsActivity_ViewBinding binding, DetailsSilverTicketsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
