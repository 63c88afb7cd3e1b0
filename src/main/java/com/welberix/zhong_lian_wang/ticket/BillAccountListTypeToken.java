/*
 * Captures List<BillAccountModel> as a Gson type so BillAccountObserver, which builds one per
 * parse, gets a typed list back.
 */
package com.welberix.zhong_lian_wang.ticket;

import com.google.gson.reflect.TypeToken;
import com.welberix.zhong_lian_wang.bean.BillAccountModel;

import java.util.List;

class BillAccountListTypeToken extends TypeToken<List<BillAccountModel>>{

    final BillAccountObserver observer;

    BillAccountListTypeToken(BillAccountObserver observer) {
        super();
        this.observer = observer;
    }
}
