/*
 * Keeps List<BillAccountModel> as its generic superclass, so Gson can read the element type at run
 * time for BillAccountObserver2.
 */
package com.welberix.zhong_lian_wang.ticket;

import com.google.gson.reflect.TypeToken;
import com.welberix.zhong_lian_wang.bean.BillAccountModel;

import java.util.List;

class BillAccountListTypeToken2 extends TypeToken<List<BillAccountModel>> {
    final BillAccountObserver2 observer;

    BillAccountListTypeToken2(BillAccountObserver2 observer) {
        this.observer = observer;
    }
}
