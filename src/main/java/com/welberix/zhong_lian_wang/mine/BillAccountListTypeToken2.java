/*
 * Gives Gson the generic type List<BillAccountModel>, so PaymentInfoObserver2 can parse a JSON
 * array into that list.
 */
package com.welberix.zhong_lian_wang.mine;

import com.google.gson.reflect.TypeToken;
import com.welberix.zhong_lian_wang.bean.BillAccountModel;

import java.util.List;

class BillAccountListTypeToken2 extends TypeToken<List<BillAccountModel>> {
    final PaymentInfoObserver2 callback;

    BillAccountListTypeToken2(PaymentInfoObserver2 callback) {
        this.callback = callback;
    }
}
