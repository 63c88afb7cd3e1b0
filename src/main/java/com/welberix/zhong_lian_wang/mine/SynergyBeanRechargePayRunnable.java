/*
 * Calls Alipay's PayTask.payV2 with the order's pay string. payV2 blocks until payment ends and
 * must not run on the main thread. The result map is logged and sent to the activity's handler.
 */
package com.welberix.zhong_lian_wang.mine;

import android.os.Message;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.welberix.zhong_lian_wang.bean.xtRechargeModel;

import java.util.Map;

class SynergyBeanRechargePayRunnable implements Runnable {
  
  final SynergyBeanRechargeActivity activity;

  final xtRechargeModel model; SynergyBeanRechargePayRunnable(SynergyBeanRechargeActivity activity, xtRechargeModel model) {
    this.activity = activity;
    this.model = model;
  }

  @Override
  public void run() {
    PayTask payTask = new PayTask(activity);
    // Passing true asks the SDK to show its loading indicator while it launches payment.
    Map<String, String> result = payTask.payV2(model.getPay(), true);
    Log.i("msp", result.toString());

    Message msg = new Message();
    // Code 1 is the only message SynergyBeanRechargePayHandler acts on.
    msg.what = 1;
    msg.obj = result;
    activity.handler.sendMessage(msg);
  }
}
