/*
 * Gson TypeToken subclass capturing List<OrderTypeModel> for parsing order-type arrays into typed
 * elements; it keeps a TradeOrderActivity reference.
 */
package com.welberix.zhong_lian_wang.mine;

import com.google.gson.reflect.TypeToken;
import com.welberix.zhong_lian_wang.bean.OrderTypeModel;

import java.util.List;

class OrderTypeListToken extends TypeToken<List<OrderTypeModel>> {
    final TradeOrderActivity activity;

    OrderTypeListToken(TradeOrderActivity tradeOrderActivity) {
        super();
        activity=tradeOrderActivity;
    }
}
