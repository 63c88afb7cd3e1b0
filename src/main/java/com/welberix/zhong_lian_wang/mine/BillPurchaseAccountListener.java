/*
 * Bridges BillPurchaseDialog account callbacks to OrderDetailActivity. A chosen account with its
 * pay type goes to loadPaymentInfo, and a pay type on its own goes to showTitle.
 */
package com.welberix.zhong_lian_wang.mine;

import com.welberix.zhong_lian_wang.widget.BillPurchaseDialog;

class BillPurchaseAccountListener implements BillPurchaseDialog.OnGetAccountListener {
  final OrderDetailActivity activity;

  BillPurchaseAccountListener(OrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onGetAccount(String account, String payType) {
    activity.loadPaymentInfo(account, payType);
  }

  @Override
  public void onGetPayType(String payType) {
    activity.showTitle(payType);
  }
}
