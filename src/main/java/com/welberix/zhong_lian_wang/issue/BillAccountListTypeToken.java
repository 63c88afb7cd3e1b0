/*
 * Subclassing TypeToken keeps the List<BillAccountModel> element type at runtime so Gson can build
 * a typed list.
 */
package com.welberix.zhong_lian_wang.issue;

import com.google.gson.reflect.TypeToken;
import com.welberix.zhong_lian_wang.bean.BillAccountModel;

import java.util.List;

class BillAccountListTypeToken extends TypeToken<List<BillAccountModel>> {
    final BillAccountListObserver observer;

    BillAccountListTypeToken(BillAccountListObserver billAccountListObserver) {
        this.observer = billAccountListObserver;
    }
}
