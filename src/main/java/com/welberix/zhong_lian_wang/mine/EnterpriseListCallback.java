/*
 * Observer that parses the response as a JSON array of EnterpriseModel and replaces
 * TradeOrderActivity.enterprises with the result.
 */
package com.welberix.zhong_lian_wang.mine;

import com.google.gson.Gson;
import com.welberix.common.observer.BaseObserver;

import java.util.List;

/**
 * 获取企业列表
 */
class EnterpriseListCallback extends BaseObserver<Object> {
    final TradeOrderActivity activity;

    EnterpriseListCallback(TradeOrderActivity tradeOrderActivity) {
        super();
        activity=tradeOrderActivity;
    }

    @Override
    public void onNext(Object o) {
        // The TypeToken subclass supplies the full generic type List<EnterpriseModel>, which a
        // plain class literal cannot give Gson.
        activity.enterprises = new Gson().fromJson(o.toString(),
                new EnterpriseListToken(this).getType());
    }
}
