/*
 * Debounced click handler for a buy-order list row: each click that passes
 * DebouncingOnClickListener's filter goes with its view to BuyOrderViewHolder.onViewClicked.
 */
package com.welberix.zhong_lian_wang.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

 class BuyOrderLookClickListener extends DebouncingOnClickListener {
  final BuyOrderViewHolder_ViewBinding binding;

   final BuyOrderViewHolder holder;

  BuyOrderLookClickListener(BuyOrderViewHolder_ViewBinding binding, BuyOrderViewHolder holder) {
      super();
      this.binding=binding;
      this.holder=holder;
  }

  @Override public void doClick(View view) {
    holder.onViewClicked(view);
  }
}
