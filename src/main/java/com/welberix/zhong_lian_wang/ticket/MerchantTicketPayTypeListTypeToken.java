/*
 * Subclasses Gson's TypeToken with List<PayTypeModel> as its type argument, so the element type
 * survives to run time for MerchantTicketPayTypeObserver's fromJson call.
 */
package com.welberix.zhong_lian_wang.ticket;

import com.google.gson.reflect.TypeToken;
import com.welberix.zhong_lian_wang.bean.PayTypeModel;

import java.util.List;

class MerchantTicketPayTypeListTypeToken extends TypeToken<List<PayTypeModel>> {
    final MerchantTicketPayTypeObserver observer;

    MerchantTicketPayTypeListTypeToken(MerchantTicketPayTypeObserver observer) {
        this.observer = observer;
    }
}
