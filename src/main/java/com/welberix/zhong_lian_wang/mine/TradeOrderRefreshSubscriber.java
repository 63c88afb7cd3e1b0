/*
 * After an order action succeeds, updates the list. If the activity's orderState is not 1, the row
 * at position is removed. Otherwise paging resets to page 1 and the list reloads: factor orders
 * when tradeType is 3, trade orders otherwise.
 */
package com.welberix.zhong_lian_wang.mine;

import com.welberix.common.observer.LoadingObserver;
import com.welberix.common.widget.LoadingStateListener;

class TradeOrderRefreshSubscriber extends LoadingObserver<Object> {
  
  final TradeOrderActivity activity;

  final int position; TradeOrderRefreshSubscriber(TradeOrderActivity activity, LoadingStateListener loadingListener, boolean isShowLoading, int position) { super(loadingListener, isShowLoading); this.activity = activity; this.position = position; }

  @Override
  public void onNext(Object o) {
    if (activity.orderState!=1){
      activity.adapter.removeItem(position);

    }else {
      // The page is reset before loading so the reload fetches from the first page.
      activity.page=1;
      if (activity.tradeType==3){
        activity.loadFactorOrders();
      }else {
        activity.loadTradeOrders();
      }

    }
  }
}
