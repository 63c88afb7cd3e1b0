/*
 * Forwards a debounced click inside an order list row to FactoringOrderHolder.onViewClicked.
 */
package com.welberix.zhong_lian_wang.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FactoringOrderHolderClickListener extends DebouncingOnClickListener {
    final FactoringOrderHolder_ViewBinding binding;
    final FactoringOrderHolder holder;

    FactoringOrderHolderClickListener(FactoringOrderHolder_ViewBinding factoringOrderHolder_ViewBinding, FactoringOrderHolder factoringOrderHolder) {
        this.binding = factoringOrderHolder_ViewBinding;
        this.holder = factoringOrderHolder;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        // The row holder, not an activity, receives the click, and the tapped view is passed
        // unchanged so the holder can tell its controls apart.
        this.holder.onViewClicked(view);
    }
}
