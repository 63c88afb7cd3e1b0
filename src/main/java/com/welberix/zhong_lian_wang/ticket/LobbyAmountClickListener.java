/*
 * Attached by LobbyFragment_ViewBinding to the layout_amount view. A debounced click reaches
 * LobbyFragment.onViewClicked with that view, and rapid repeat taps are ignored.
 */
package com.welberix.zhong_lian_wang.ticket;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LobbyAmountClickListener extends DebouncingOnClickListener {
    final LobbyFragment_ViewBinding binding;
    final LobbyFragment fragment;

    LobbyAmountClickListener(LobbyFragment_ViewBinding binding, LobbyFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
