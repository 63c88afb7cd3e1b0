/*
 * Gives Gson the generic type List<BillAccountModel>, so FactoringBillAccountObserver can parse a JSON
 * array into that list.
 */
package com.welberix.zhong_lian_wang.mine;

import com.google.gson.reflect.TypeToken;
import com.welberix.zhong_lian_wang.bean.BillAccountModel;

import java.util.List;

class FactoringBillAccountListTypeToken extends TypeToken<List<BillAccountModel>> {
    final FactoringBillAccountObserver callback;

    FactoringBillAccountListTypeToken(FactoringBillAccountObserver callback) {
        this.callback = callback;
    }
}
