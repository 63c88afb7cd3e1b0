/*
 * Gson TypeToken subclass capturing List<ListByTypeModel>, which OrderTypeListCallback uses to
 * parse its array into typed elements; parent holds that callback.
 */
package com.welberix.zhong_lian_wang.mine;

import com.google.gson.reflect.TypeToken;
import com.welberix.zhong_lian_wang.bean.ListByTypeModel;

import java.util.List;

class ListByTypeListToken extends TypeToken<List<ListByTypeModel>> {
    final OrderTypeListCallback  parent;

    ListByTypeListToken(OrderTypeListCallback orderTypeListCallback) {
        super();
        parent=orderTypeListCallback;
    }
}
