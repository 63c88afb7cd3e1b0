/*
 * Attached to a row's layout_item view. A debounced click calls the holder's onViewClicked, which
 * takes no view argument and acts on whichever model the holder last bound.
 */
package com.welberix.zhong_lian_wang.ticket;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MerchantTicketItemClickListener extends DebouncingOnClickListener {
    final MerchantTicketViewHolder_ViewBinding binding;
    final MerchantTicketViewHolder holder;

    MerchantTicketItemClickListener(MerchantTicketViewHolder_ViewBinding binding, MerchantTicketViewHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.onViewClicked();
    }
}
