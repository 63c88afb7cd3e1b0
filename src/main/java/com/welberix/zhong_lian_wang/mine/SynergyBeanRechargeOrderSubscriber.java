/*
 * Parses the created recharge order into xtRechargeModel and stores its order number on the
 * activity. It then hands the whole model to startPayment to begin paying.
 */
package com.welberix.zhong_lian_wang.mine;

import com.google.gson.Gson;
import com.welberix.common.observer.BaseObserver;
import com.welberix.zhong_lian_wang.bean.xtRechargeModel;

class SynergyBeanRechargeOrderSubscriber extends BaseObserver<Object> {
  
  final SynergyBeanRechargeActivity activity; SynergyBeanRechargeOrderSubscriber(SynergyBeanRechargeActivity activity) { this.activity = activity; }

  @Override
  public void onNext(Object o) {
    xtRechargeModel model= new Gson().fromJson(o.toString(), xtRechargeModel.class);
    activity.orderNumber=model.getOrderNumber();

    activity.startPayment(model);

  }
}
