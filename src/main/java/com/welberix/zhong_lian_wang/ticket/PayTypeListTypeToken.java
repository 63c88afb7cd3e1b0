/*
 * Captures List<PayTypeModel> as a Gson type for PayTypeObserver, which builds one per parse.
 */
package com.welberix.zhong_lian_wang.ticket;

import com.google.gson.reflect.TypeToken;
import com.welberix.zhong_lian_wang.bean.PayTypeModel;

import java.util.List;

class PayTypeListTypeToken extends TypeToken<List<PayTypeModel>>{

    final PayTypeObserver observer;

    PayTypeListTypeToken(PayTypeObserver observer) {
        super();
        this.observer = observer;
    }
}
