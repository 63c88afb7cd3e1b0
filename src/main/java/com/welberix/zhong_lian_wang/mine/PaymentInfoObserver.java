/*
 * Parses the response's string form into UrlServiceModel with Gson and stores its
 * getXtBillTradeProtocol value in ConfirmPaymentActivity.agreementUrl. Other fields of the
 * response are not used.
 */
package com.welberix.zhong_lian_wang.mine;

import com.google.gson.Gson;
import com.welberix.common.observer.BaseObserver;
import com.welberix.zhong_lian_wang.bean.UrlServiceModel;

class PaymentInfoObserver extends BaseObserver<Object> {
    final ConfirmPaymentActivity activity;

    PaymentInfoObserver(ConfirmPaymentActivity confirmPaymentActivity) {
        activity = confirmPaymentActivity;
    }

    @Override
    public void onNext(Object o) {
        UrlServiceModel serviceModel = new Gson().fromJson(o.toString(), UrlServiceModel.class);
        activity.agreementUrl = serviceModel.getXtBillTradeProtocol();
    }
}
