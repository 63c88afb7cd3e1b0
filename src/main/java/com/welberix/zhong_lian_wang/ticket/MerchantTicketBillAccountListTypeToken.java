/*
 * Keeps List<BillAccountModel> as its generic superclass, so Gson can read the element type at run
 * time for MerchantTicketBillAccountObserver.
 */
package com.welberix.zhong_lian_wang.ticket;

import com.google.gson.reflect.TypeToken;
import com.welberix.zhong_lian_wang.bean.BillAccountModel;

import java.util.List;

class MerchantTicketBillAccountListTypeToken extends TypeToken<List<BillAccountModel>> {
    final MerchantTicketBillAccountObserver observer;

    MerchantTicketBillAccountListTypeToken(MerchantTicketBillAccountObserver observer) {
        this.observer = observer;
    }
}
