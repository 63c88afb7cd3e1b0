/*
 * Receives BillPurchaseDialog purchase callbacks for OrderDetailActivity. onBuy passes the price,
 * bank card id and pay password unchanged, in that order, to submitBankPayment, and onRecharge
 * does nothing.
 */
package com.welberix.zhong_lian_wang.mine;

import android.view.View;

import com.welberix.zhong_lian_wang.widget.BillPurchaseDialog;

class BillPurchaseInformationListener implements BillPurchaseDialog.OnPurchaseInformationListener {
  final OrderDetailActivity activity;

  BillPurchaseInformationListener(OrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRecharge(View v) {

  }

  @Override
  public void onBuy(View v, String price, String bankCardId, String payPassword) {
    //开始购买
    activity.submitBankPayment(price, bankCardId, payPassword);
  }
}
