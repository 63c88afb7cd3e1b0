/*
 * Receives the fee calculation result as JSON, keeps it on the fragment and shows three of its
 * values. On a failed request it drops the stored result and shows dash placeholders instead.
 */
package com.welberix.zhong_lian_wang.issue;

import com.google.gson.Gson;
import com.welberix.common.observer.BaseObserver;
import com.welberix.zhong_lian_wang.bean.AmountInfoModel;

class AmountInfoObserver extends BaseObserver<Object> {
    final GeneralReleaseFragment fragment;

    AmountInfoObserver(GeneralReleaseFragment generalReleaseFragment) {
        this.fragment = generalReleaseFragment;
    }

    @Override
    public void onNext(Object obj) {
        // The payload is read through toString() and parsed by Gson, so onNext expects JSON text.
        this.fragment.amountInfo = (AmountInfoModel) new Gson().fromJson(obj.toString(), AmountInfoModel.class);
        this.fragment.tvDiscount.setText(this.fragment.amountInfo.getTenAmount() + " 元");
        this.fragment.tvRestAmount.setText(this.fragment.amountInfo.getYearRate() + " %");
        this.fragment.tvDiscountAmount.setText(this.fragment.amountInfo.getRealPay() + " 元");
    }

    @Override
    public void onError(Throwable th) {
        super.onError(th);
        // Clearing amountInfo stops an earlier result from outliving a failed request.
        this.fragment.amountInfo = null;
        this.fragment.tvDiscount.setText("-- 元");
        this.fragment.tvRestAmount.setText("-- %");
        this.fragment.tvDiscountAmount.setText("-- 元");
    }
}
