/*
 * Attached by LobbyFragment_ViewBinding to the layout_deduction view. A debounced click is
 * forwarded to LobbyFragment.onViewClicked together with the clicked view.
 */
package com.welberix.zhong_lian_wang.ticket;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LobbyDeductionClickListener extends DebouncingOnClickListener {
    final LobbyFragment_ViewBinding binding;
    final LobbyFragment fragment;

    LobbyDeductionClickListener(LobbyFragment_ViewBinding binding, LobbyFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
