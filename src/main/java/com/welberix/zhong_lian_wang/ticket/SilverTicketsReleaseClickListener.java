/*
 * Hands a debounced click to DetailsSilverTicketsActivity.onViewClicked, passing the clicked view
 * unchanged. The binding reference is stored, but doClick only uses the activity.
 */
package com.welberix.zhong_lian_wang.ticket;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SilverTicketsReleaseClickListener extends DebouncingOnClickListener {
    final DetailsSilverTicketsActivity_ViewBinding binding;
    final DetailsSilverTicketsActivity activity;

    SilverTicketsReleaseClickListener(DetailsSilverTicketsActivity_ViewBinding binding, DetailsSilverTicketsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
