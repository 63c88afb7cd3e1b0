/*
 * Attached by LobbyFragment_ViewBinding to the layout_time view. Each debounced click is passed on
 * as LobbyFragment.onViewClicked(view), which receives the clicked view itself.
 */
package com.welberix.zhong_lian_wang.ticket;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LobbyTimeClickListener extends DebouncingOnClickListener {
    final LobbyFragment_ViewBinding binding;
    final LobbyFragment fragment;

    LobbyTimeClickListener(LobbyFragment_ViewBinding binding, LobbyFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
