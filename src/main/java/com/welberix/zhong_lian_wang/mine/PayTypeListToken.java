/*
 * Gson TypeToken subclass capturing List<PayTypeModel> so the payment-method array parses into
 * typed elements; parent holds the building callback.
 */
package com.welberix.zhong_lian_wang.mine;

import com.google.gson.reflect.TypeToken;
import com.welberix.zhong_lian_wang.bean.PayTypeModel;

import java.util.List;

class PayTypeListToken extends TypeToken<List<PayTypeModel>> {
    final PayTypeListCallback parent;

    PayTypeListToken(PayTypeListCallback payTypeListCallback) {
        super();
        parent=payTypeListCallback;
    }
}
