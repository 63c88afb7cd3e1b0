/*
 * Parses the pay-type response into PayTypeModel objects and passes them to the purchase dialog
 * together with the current ticket's gateway list.
 */
package com.welberix.zhong_lian_wang.ticket;

import com.google.gson.Gson;
import com.welberix.common.observer.BaseObserver;
import com.welberix.zhong_lian_wang.bean.PayTypeModel;

import java.util.List;

class PayTypeObserver extends BaseObserver<Object> {

    final DetailsSilverTicketsActivity activity;

    PayTypeObserver(DetailsSilverTicketsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        Gson gson = new Gson();
        //解析数据
        List<PayTypeModel> list = gson.fromJson(o.toString(), new PayTypeListTypeToken(this).getType());
        // Reads activity.ticket, so MerchantTicketObserver must already have stored it; a null
        // ticket here throws.
        activity.buyDialog.setPayType(list, activity.ticket.getPaymentGatewayList());

    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // On failure the pay-type list is null, but the gateway list is still passed.
        activity.buyDialog.setPayType(null, activity.ticket.getPaymentGatewayList());
    }
}
