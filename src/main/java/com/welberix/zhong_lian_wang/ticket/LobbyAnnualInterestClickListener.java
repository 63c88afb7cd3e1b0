/*
 * Attached by LobbyFragment_ViewBinding to the layout_annual_interest view. A debounced click
 * calls LobbyFragment.onViewClicked with the clicked view, so quick repeated taps count as one.
 */
package com.welberix.zhong_lian_wang.ticket;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LobbyAnnualInterestClickListener extends DebouncingOnClickListener {
    final LobbyFragment_ViewBinding binding;
    final LobbyFragment fragment;

    LobbyAnnualInterestClickListener(LobbyFragment_ViewBinding binding, LobbyFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
