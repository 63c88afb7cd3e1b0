/*
 * Parses the enterprise response, a JSON array, into List<EnterpriseModel> and stores it in
 * activity.enterpriseList, replacing any earlier list. Errors go to the inherited onError.
 */
package com.welberix.zhong_lian_wang.mine;

import com.google.gson.Gson;
import com.welberix.common.observer.BaseObserver;

class OrderDetailEnterpriseSubscriber extends BaseObserver<Object> {
  final OrderDetailActivity activity;

  OrderDetailEnterpriseSubscriber(OrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onNext(Object o) {
    activity.enterpriseList = new Gson().fromJson(o.toString(), new EnterpriseListTypeToken(this).getType());
  }
}
