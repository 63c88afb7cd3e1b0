/*
 * Parses the pay-type response into a list of PayTypeModel. The dialog receives it together with
 * the ticket's payment gateway list.
 */
package com.welberix.zhong_lian_wang.ticket;

import com.google.gson.Gson;
import com.welberix.common.observer.BaseObserver;
import com.welberix.zhong_lian_wang.bean.PayTypeModel;

import java.util.List;

class MerchantTicketPayTypeObserver extends BaseObserver<Object> {
    final DetailsMerchantTicketsActivity activity;

    MerchantTicketPayTypeObserver(DetailsMerchantTicketsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object object) {
        Gson gson = new Gson();
        List<PayTypeModel> payTypeList = gson.fromJson(object.toString(), new MerchantTicketPayTypeListTypeToken(this).getType());

        activity.purchaseDialog.setPayType(payTypeList, activity.ticket.getPaymentGatewayList());
    }

    /**
     * On failure the dialog still gets the gateway list, with null in place of the pay types,
     * after the parent's error handling. Both paths need activity.ticket to be set already, as
     * MerchantTicketDetailObserver does.
     */
    @Override
    public void onError(Throwable e) {
        super.onError(e);

        activity.purchaseDialog.setPayType(null, activity.ticket.getPaymentGatewayList());
    }
}
