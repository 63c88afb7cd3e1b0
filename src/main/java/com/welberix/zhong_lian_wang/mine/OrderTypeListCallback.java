/*
 * Observer that parses the response as a JSON array of ListByTypeModel through ListByTypeListToken
 * and replaces TradeOrderActivity.typeList with it; errors use BaseObserver's default handling.
 */
package com.welberix.zhong_lian_wang.mine;

import com.google.gson.Gson;
import com.welberix.common.observer.BaseObserver;

import java.util.List;

class OrderTypeListCallback extends BaseObserver<Object> {
    final TradeOrderActivity activity;

    OrderTypeListCallback(TradeOrderActivity tradeOrderActivity) {
        super();
        activity=tradeOrderActivity;
    }

    @Override
    public void onNext(Object o) {
        activity.typeList = new Gson().fromJson(o.toString(),
                new ListByTypeListToken(this).getType());
    }
}
