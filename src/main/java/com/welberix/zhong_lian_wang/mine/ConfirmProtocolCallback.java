/*
 * Observer that parses the response into UrlServiceModel and keeps only the trade-protocol
 * address, storing it in ConfirmFactoringActivity.serviceUrl without changing any view.
 */
package com.welberix.zhong_lian_wang.mine;

import com.google.gson.Gson;
import com.welberix.common.observer.BaseObserver;
import com.welberix.zhong_lian_wang.bean.UrlServiceModel;

// 交易协议地址
class ConfirmProtocolCallback extends BaseObserver<Object> {
    final ConfirmFactoringActivity activity;

    ConfirmProtocolCallback(ConfirmFactoringActivity confirmFactoringActivity) {
        super();
        activity=confirmFactoringActivity;
    }

    @Override
    public void onNext(Object o) {
        UrlServiceModel model = new Gson().fromJson(o.toString(), UrlServiceModel.class);
        activity.serviceUrl = model.getXtBillTradeProtocol();
    }
}
