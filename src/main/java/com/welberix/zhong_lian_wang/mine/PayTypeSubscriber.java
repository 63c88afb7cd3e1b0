/*
 * Handles the pay-type response by giving billPurchaseDialog the parsed list together with the
 * order's payment gateway. On error it gives null with the same gateway.
 */
package com.welberix.zhong_lian_wang.mine;

import com.google.gson.Gson;
import com.welberix.common.observer.BaseObserver;
import com.welberix.zhong_lian_wang.bean.PayTypeModel;

import java.util.List;

class PayTypeSubscriber extends BaseObserver<Object> {
  final OrderDetailActivity activity;

  PayTypeSubscriber(OrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onNext(Object o) {
    final List<PayTypeModel> list = new Gson().fromJson(o.toString(), new PayTypeListTypeToken(this).getType());
    // activity.orderDetail must already be loaded, since both this path and onError read its
    // payment gateway.
    activity.billPurchaseDialog.setPayType(list, activity.orderDetail.getPaymentGateway());
  }

  @Override
  public void onError(Throwable e) {
    super.onError(e);
    activity.billPurchaseDialog.setPayType(null, activity.orderDetail.getPaymentGateway());
  }
}
