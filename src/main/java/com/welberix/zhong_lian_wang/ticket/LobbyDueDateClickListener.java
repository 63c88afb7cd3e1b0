/*
 * Attached by LobbyFragment_ViewBinding to the layout_due_date view. A debounced click calls
 * LobbyFragment.onViewClicked and hands it the view that was pressed.
 */
package com.welberix.zhong_lian_wang.ticket;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LobbyDueDateClickListener extends DebouncingOnClickListener {
    final LobbyFragment_ViewBinding binding;
    final LobbyFragment fragment;

    LobbyDueDateClickListener(LobbyFragment_ViewBinding binding, LobbyFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
