/*
 * Handles the bill-account response for OrderDetailActivity by passing the parsed account list to
 * its billPurchaseDialog. On error it passes null instead, so the dialog is updated on both paths.
 */
package com.welberix.zhong_lian_wang.mine;

import com.google.gson.Gson;
import com.welberix.common.observer.BaseObserver;
import com.welberix.zhong_lian_wang.bean.BillAccountModel;

import java.util.List;

class BillAccountSubscriber extends BaseObserver<Object> {
  final OrderDetailActivity activity;

  BillAccountSubscriber(OrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onNext(Object o) {
    // The payload's toString text is parsed as a JSON array through BillAccountListTypeToken,
    // which keeps the element type.
    final List<BillAccountModel> list = new Gson().fromJson(o.toString(), new BillAccountListTypeToken(this).getType());
    activity.billPurchaseDialog.setBillAccount(list);
  }

  @Override
  public void onError(Throwable e) {
    super.onError(e);
    // The inherited error handling runs first, then the dialog receives null in place of a list.
    activity.billPurchaseDialog.setBillAccount(null);
  }
}
