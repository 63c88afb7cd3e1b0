/*
 * Carries the generic type List<EnterpriseModel> to Gson at run time. The stored observer field
 * has no effect on the type it yields.
 */
package com.welberix.zhong_lian_wang.ticket;

import com.google.gson.reflect.TypeToken;
import com.welberix.zhong_lian_wang.bean.EnterpriseModel;

import java.util.List;

class MerchantTicketsEnterpriseListTypeToken extends TypeToken<List<EnterpriseModel>> {
    final MerchantTicketsEnterpriseObserver observer;

    MerchantTicketsEnterpriseListTypeToken(MerchantTicketsEnterpriseObserver observer) {
        this.observer = observer;
    }
}
