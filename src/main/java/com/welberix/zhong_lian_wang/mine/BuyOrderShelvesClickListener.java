/*
 * Forwards a debounced click to BuyOrderViewHolder.onViewClicked and adds no logic, so the action
 * lives in that method.
 */
package com.welberix.zhong_lian_wang.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

 /**
  * Debounced click binding forwarding to the holder's shared handler.
  */
 class BuyOrderShelvesClickListener extends DebouncingOnClickListener {
  final BuyOrderViewHolder_ViewBinding binding;

   final BuyOrderViewHolder holder;

  BuyOrderShelvesClickListener(BuyOrderViewHolder_ViewBinding binding, BuyOrderViewHolder holder) {
      super();
      this.binding=binding;
      this.holder=holder;
  }

  /**
   * Overriding doClick keeps the base debounce check in front.
   */
  @Override public void doClick(View view) {
    holder.onViewClicked(view);
  }
}
