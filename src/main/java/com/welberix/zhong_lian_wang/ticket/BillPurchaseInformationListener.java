/*
 * When the purchase dialog's buy action fires, passes the pay type, account id and password it
 * collected to the activity's submitPayment. The clicked view is not used.
 */
package com.welberix.zhong_lian_wang.ticket;

import android.view.View;

import com.welberix.zhong_lian_wang.widget.BillPurchaseDialog;

/**
 * 购买票据
 */
class BillPurchaseInformationListener implements BillPurchaseDialog.OnPurchaseInformationListener {

    final DetailsMerchantTicketsActivity activity;

    BillPurchaseInformationListener(DetailsMerchantTicketsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBuy(View view, String payType, String accountId, String password) {
        activity.submitPayment(payType, accountId, password);
    }

    @Override
    public void onRecharge(View v) {

    }
}
