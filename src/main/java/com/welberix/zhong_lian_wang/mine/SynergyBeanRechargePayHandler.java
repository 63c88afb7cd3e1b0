/*
 * Receives Alipay results on the handler's thread. SynergyBeanRechargePayRunnable sends the payV2
 * result map as message what 1, which is wrapped in PayResult and followed by an order status
 * query; other codes do nothing.
 */
package com.welberix.zhong_lian_wang.mine;

import android.os.Handler;
import android.os.Message;

import com.welberix.zhong_lian_wang.bean.PayResult;

import java.util.Map;

class SynergyBeanRechargePayHandler extends Handler {
  
  final SynergyBeanRechargeActivity activity; SynergyBeanRechargePayHandler(SynergyBeanRechargeActivity activity) { this.activity = activity; }

  @Override
  public void handleMessage(Message msg) {
    switch (msg.what) {

      case 1: {
        @SuppressWarnings("unchecked")
        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
        payResult.getResult();
        payResult.getResultStatus();

        // query the order status once the payment screen has closed
        activity.checkOrderStatus();

        break;
      }
      default: {
        break;
      }
    }
  }
}
