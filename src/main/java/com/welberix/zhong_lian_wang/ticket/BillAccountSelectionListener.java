/*
 * Forwards the purchase dialog's callbacks to the activity: an account request becomes a
 * bank-account query with the same account type and pay type, and a pay-type choice becomes the
 * shown title.
 */
package com.welberix.zhong_lian_wang.ticket;

import com.welberix.zhong_lian_wang.widget.BillPurchaseDialog;

class BillAccountSelectionListener  implements BillPurchaseDialog.OnGetAccountListener {

    final DetailsSilverTicketsActivity activity;

    BillAccountSelectionListener(DetailsSilverTicketsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGetAccount(String accountType, String payType) {
        activity.queryBankAccount(accountType, payType);
    }

    @Override
    public void onGetPayType(String payType) {
        activity.showTitle(payType);
    }
}
