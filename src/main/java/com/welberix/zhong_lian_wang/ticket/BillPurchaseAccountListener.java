/*
 * Connects the purchase dialog to the detail activity. Choosing an account calls loadPaymentInfo
 * with the pay type and the account id, and choosing a pay type passes it to showTitle.
 */
package com.welberix.zhong_lian_wang.ticket;

import com.welberix.zhong_lian_wang.widget.BillPurchaseDialog;

class BillPurchaseAccountListener implements BillPurchaseDialog.OnGetAccountListener {
    final DetailsMerchantTicketsActivity activity;

    BillPurchaseAccountListener(DetailsMerchantTicketsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGetAccount(String payType, String accountId) {
        activity.loadPaymentInfo(payType, accountId);
    }

    @Override
    public void onGetPayType(String payType) {
        activity.showTitle(payType);
    }
}
