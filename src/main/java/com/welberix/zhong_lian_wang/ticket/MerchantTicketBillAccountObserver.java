/*
 * Parses the bill-account response into a list of BillAccountModel and passes it to the activity's
 * purchase dialog.
 */
package com.welberix.zhong_lian_wang.ticket;

import com.google.gson.Gson;
import com.welberix.common.observer.BaseObserver;
import com.welberix.zhong_lian_wang.bean.BillAccountModel;

import java.util.List;

class MerchantTicketBillAccountObserver extends BaseObserver<Object> {
    final DetailsMerchantTicketsActivity activity;

    MerchantTicketBillAccountObserver(DetailsMerchantTicketsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object object) {
        Gson gson = new Gson();
        List<BillAccountModel> billAccountList = gson.fromJson(object.toString(), new MerchantTicketBillAccountListTypeToken(this).getType());

        activity.purchaseDialog.setBillAccount(billAccountList);
    }

    /**
     * A failed request still calls setBillAccount, after the parent's error handling, so the
     * dialog is called on both success and failure; on failure the argument is null.
     */
    @Override
    public void onError(Throwable e) {
        super.onError(e);

        activity.purchaseDialog.setBillAccount(null);
    }
}
