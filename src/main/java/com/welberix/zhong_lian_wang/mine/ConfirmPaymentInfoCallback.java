/*
 * Observer that parses the response's JSON text into a ConfirmPaymentInfoModel and gives it to
 * ConfirmFactoringActivity.showPaymentInfo; errors take BaseObserver's default path, since onError
 * is not overridden here.
 */
package com.welberix.zhong_lian_wang.mine;

import com.google.gson.Gson;
import com.welberix.common.observer.BaseObserver;
import com.welberix.zhong_lian_wang.bean.ConfirmPaymentInfoModel;

/**
 * 确认款项
 */
class ConfirmPaymentInfoCallback extends BaseObserver<Object> {
    final ConfirmFactoringActivity activity;

    ConfirmPaymentInfoCallback(ConfirmFactoringActivity confirmFactoringActivity) {
        super();
        activity=confirmFactoringActivity;
    }

    @Override
    public void onNext(Object o) {
        ConfirmPaymentInfoModel confirmPaymentInfoModel = new Gson().fromJson(o.toString(), ConfirmPaymentInfoModel.class);
        activity.showPaymentInfo(confirmPaymentInfoModel);
    }
}
