/*
 * Handles the purchase dialog's actions: a buy passes the chosen pay type, account id and amount
 * unchanged to the activity's submitPayment, while a recharge tap does nothing.
 */
package com.welberix.zhong_lian_wang.ticket;

import android.view.View;

import com.welberix.zhong_lian_wang.widget.BillPurchaseDialog;

class PurchaseInformationListener implements BillPurchaseDialog.OnPurchaseInformationListener {

    final DetailsSilverTicketsActivity activity;

    PurchaseInformationListener(DetailsSilverTicketsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRecharge(View view) {

    }

    @Override
    public void onBuy(View view, String payType, String accountId, String amount) {
        activity.submitPayment(payType, accountId, amount);
    }
}
