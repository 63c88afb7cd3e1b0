/*
 * Gson TypeToken subclass that captures List<EnterpriseModel>, so getType keeps the element type
 * when a JSON array is parsed.
 */
package com.welberix.zhong_lian_wang.mine;

import com.google.gson.reflect.TypeToken;
import com.welberix.zhong_lian_wang.bean.EnterpriseModel;

import java.util.List;

class EnterpriseListTypeToken extends TypeToken<List<EnterpriseModel>> {
  final OrderDetailEnterpriseSubscriber listener;

  EnterpriseListTypeToken(OrderDetailEnterpriseSubscriber listener) {
    this.listener = listener;
  }
}
