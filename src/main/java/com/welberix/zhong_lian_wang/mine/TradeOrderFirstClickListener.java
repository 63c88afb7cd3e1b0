/*
 * Debounced click handler for TradeOrderActivity: each click that DebouncingOnClickListener lets
 * through goes with its view to onViewClicked, which decides what to do.
 */
package com.welberix.zhong_lian_wang.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

 class TradeOrderFirstClickListener extends DebouncingOnClickListener {
  final TradeOrderActivity_ViewBinding binding;

   final TradeOrderActivity activity;

  TradeOrderFirstClickListener(TradeOrderActivity_ViewBinding binding, TradeOrderActivity activity) {
      super();
      this.binding=binding;
      this.activity=activity;
  }

  @Override public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
