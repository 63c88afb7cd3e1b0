/*
 * When the cancel request succeeds, removes the order row at the stored position from the
 * activity's adapter without reloading the list.
 */
package com.welberix.zhong_lian_wang.mine;

import com.welberix.common.observer.LoadingObserver;
import com.welberix.common.widget.LoadingStateListener;

class TradeOrderCancelSubscriber extends LoadingObserver<Object> {
  
  final TradeOrderActivity activity;

  /**
   * The position is captured when the request is made, so it must still match the row when the
   * response arrives.
   */
  final int position; TradeOrderCancelSubscriber(TradeOrderActivity activity, LoadingStateListener loadingListener, boolean isShowLoading, int position) { super(loadingListener, isShowLoading); this.activity = activity; this.position = position; }

  @Override
  public void onNext(Object o) {
    activity.adapter.removeItem(position);
  }
}
