/*
 * Gson TypeToken subclass that captures List<BillAccountModel>, so getType returns the full
 * generic type Gson needs to parse a JSON array into that list.
 */
package com.welberix.zhong_lian_wang.mine;

import com.google.gson.reflect.TypeToken;
import com.welberix.zhong_lian_wang.bean.BillAccountModel;

import java.util.List;

class BillAccountListTypeToken extends TypeToken<List<BillAccountModel>> {
  final BillAccountSubscriber listener;

  BillAccountListTypeToken(BillAccountSubscriber listener) {
    this.listener = listener;
  }
}
