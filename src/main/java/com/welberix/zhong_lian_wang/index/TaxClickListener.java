/*
 * Forwards clicks on the iv_tax image of TicketingKnowledgeViewHolder to the holder's
 * onViewClicked. Its DebouncingOnClickListener base, from ButterKnife, drops rapid repeat taps
 * before doClick runs.
 */
package com.welberix.zhong_lian_wang.index;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TaxClickListener extends DebouncingOnClickListener {
    final TicketingKnowledgeViewHolder_ViewBinding binding;
    final TicketingKnowledgeViewHolder holder;

    TaxClickListener(TicketingKnowledgeViewHolder_ViewBinding binding,
                     TicketingKnowledgeViewHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        // Passes the tapped view through unchanged, so the holder can switch on its id.
        holder.onViewClicked(view);
    }
}
