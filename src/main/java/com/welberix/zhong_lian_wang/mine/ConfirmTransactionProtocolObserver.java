/*
 * Parses the response's string form into UrlServiceModel with Gson and stores its
 * getXtBillTradeProtocol value in ConfirmTransactionActivity.serviceUrl. No other field of the
 * response is used.
 */
package com.welberix.zhong_lian_wang.mine;

import com.google.gson.Gson;
import com.welberix.common.observer.BaseObserver;
import com.welberix.zhong_lian_wang.bean.UrlServiceModel;

class ConfirmTransactionProtocolObserver extends BaseObserver<Object> {
    final ConfirmTransactionActivity activity;

    ConfirmTransactionProtocolObserver(ConfirmTransactionActivity confirmTransactionActivity) {
        activity = confirmTransactionActivity;
    }

    @Override
    public void onNext(Object o) {
        UrlServiceModel serviceModel = new Gson().fromJson(o.toString(), UrlServiceModel.class);
        activity.serviceUrl = serviceModel.getXtBillTradeProtocol();
    }
}
