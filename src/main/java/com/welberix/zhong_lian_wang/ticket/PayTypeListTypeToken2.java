package com.welberix.zhong_lian_wang.ticket;

import com.google.gson.reflect.TypeToken;
import com.welberix.zhong_lian_wang.bean.PayTypeModel;

import java.util.List;

class PayTypeListTypeToken2 extends TypeToken<List<PayTypeModel>> {
    final PayTypeObserver2 observer;

    PayTypeListTypeToken2(PayTypeObserver2 observer) {
        this.observer = observer;
    }
}
