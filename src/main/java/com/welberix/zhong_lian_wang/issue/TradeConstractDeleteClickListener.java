/*
 * Delegates a debounced click to TradeConstractHolder.onViewClicked, passing the view that was
 * clicked. The same holder handler serves this and the holder's other click listener.
 */
package com.welberix.zhong_lian_wang.issue;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TradeConstractDeleteClickListener extends DebouncingOnClickListener {
    final TradeConstractHolder_ViewBinding binding;
    final TradeConstractHolder holder;

    TradeConstractDeleteClickListener(TradeConstractHolder_ViewBinding binding, TradeConstractHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.onViewClicked(view);
    }
}
