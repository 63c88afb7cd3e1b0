/*
 * Confirm action of the success dialog that SignContractSuccessSubscriber shows. It posts two
 * RouteParams events on the default EventBus, factoring_order_confirm and then order, and then
 * finishes the SignContractActivity reached through the parent subscriber.
 */
package com.welberix.zhong_lian_wang.mine;

import android.view.View;

import com.welberix.common.model.RouteParams;
import com.welberix.zhong_lian_wang.widget.FactoringComfirmSuccessDialog;

class SignContractConfirmListener implements FactoringComfirmSuccessDialog.ConfirmOnListener {
  final SignContractSuccessSubscriber parent;
  SignContractConfirmListener(SignContractSuccessSubscriber parent) {
    this.parent = parent;
  }

  @Override
  public void onClick(View view) {
    org.greenrobot.eventbus.EventBus.getDefault().post(new RouteParams("factoring_order_confirm"));
    org.greenrobot.eventbus.EventBus.getDefault().post(new RouteParams("order"));
    parent.activity.finish();
  }
}
