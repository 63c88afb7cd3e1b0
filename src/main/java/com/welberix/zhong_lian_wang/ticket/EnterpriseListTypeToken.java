/*
 * Captures List<EnterpriseModel> as a Gson type for EnterpriseListObserver, which makes one per
 * parse and passes itself in.
 */
package com.welberix.zhong_lian_wang.ticket;

import com.google.gson.reflect.TypeToken;
import com.welberix.zhong_lian_wang.bean.EnterpriseModel;

import java.util.List;

class EnterpriseListTypeToken extends TypeToken<List<EnterpriseModel>>{

    final EnterpriseListObserver observer;

    EnterpriseListTypeToken(EnterpriseListObserver observer) {
        super();
        this.observer = observer;
    }
}
