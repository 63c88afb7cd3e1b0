/*
 * When the recharge request completes successfully, parses the response into xtRechargeModel. It
 * then closes SynergyBeanRechargeActivity with result code 200 so the calling screen receives that
 * code.
 */
package com.welberix.zhong_lian_wang.mine;

import com.google.gson.Gson;
import com.welberix.common.observer.BaseObserver;
import com.welberix.zhong_lian_wang.bean.xtRechargeModel;

class SynergyBeanRechargeDoneSubscriber extends BaseObserver<Object> {
  
  final SynergyBeanRechargeActivity activity; SynergyBeanRechargeDoneSubscriber(SynergyBeanRechargeActivity activity) { this.activity = activity; }

  @Override
  public void onNext(Object o) {
    xtRechargeModel model= new Gson().fromJson(o.toString(), xtRechargeModel.class);

    activity.setResult(200);
    activity.finish();
  }
}
