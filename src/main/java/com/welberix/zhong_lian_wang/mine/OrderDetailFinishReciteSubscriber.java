/*
 * Handles a successful finish-recite request. It ignores the payload, posts RouteParams("order")
 * on the default EventBus for order subscribers, and then reloads this order's detail using
 * activity.orderId.
 */
package com.welberix.zhong_lian_wang.mine;

import com.welberix.common.model.RouteParams;
import com.welberix.common.observer.LoadingObserver;
import com.welberix.common.widget.LoadingStateListener;

class OrderDetailFinishReciteSubscriber extends LoadingObserver<Object> {
  final OrderDetailActivity activity;

  OrderDetailFinishReciteSubscriber(OrderDetailActivity activity, LoadingStateListener listener, boolean showLoading) {
    super(listener, showLoading);
    this.activity = activity;
  }

  @Override
  public void onNext(Object o) {
    org.greenrobot.eventbus.EventBus.getDefault().post(new RouteParams("order"));
    this.activity.loadOrderDetail(this.activity.orderId);
  }
}
