/*
 * Observer that parses the payment-method list and builds a new PayTypeAdapter for
 * ConfirmFactoringActivity's recycler view. It restores a previously chosen gateway code if one is
 * set. It then installs a PayTypeClickListener built with this callback.
 */
package com.welberix.zhong_lian_wang.mine;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.welberix.common.observer.BaseObserver;
import com.welberix.zhong_lian_wang.adapter.PayTypeAdapter;
import com.welberix.zhong_lian_wang.bean.PayTypeModel;

import java.util.List;

/**
 * 获取支付方式列表
 */
class PayTypeListCallback extends BaseObserver<Object> {
    final ConfirmFactoringActivity activity;

    PayTypeListCallback(ConfirmFactoringActivity confirmFactoringActivity) {
        super();
        activity=confirmFactoringActivity;
    }

    @Override
    public void onNext(Object o) {
        List<PayTypeModel> payTypeList = new Gson().fromJson(o.toString(),
                new PayTypeListToken(this).getType());
        // Each response replaces any earlier adapter, so selection and listener have to be set
        // again on the new one.
        activity.payTypeAdapter = new PayTypeAdapter(payTypeList);
        activity.recyclerViewPayType.setAdapter(activity.payTypeAdapter);
        // The selection is restored after the adapter is attached, and showTitle reloads its
        // accounts with no account chosen.
        if (!TextUtils.isEmpty(activity.selectedPaymentGateway)) {
            activity.payTypeAdapter.setSelectedCode(activity.selectedPaymentGateway);
            activity.showTitle(null);
        }
        // The listener is attached last, after any restored selection and showTitle call.
        activity.payTypeAdapter.setOnItemClickListener(new PayTypeClickListener(this));
    }
}
