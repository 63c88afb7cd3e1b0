/*
 * Gson TypeToken subclass that captures List<PayTypeModel>, so getType keeps the element type when
 * a JSON array is parsed.
 */
package com.welberix.zhong_lian_wang.mine;

import com.google.gson.reflect.TypeToken;
import com.welberix.zhong_lian_wang.bean.PayTypeModel;

import java.util.List;

class PayTypeListTypeToken extends TypeToken<List<PayTypeModel>> {
  final PayTypeSubscriber listener;

  PayTypeListTypeToken(PayTypeSubscriber listener) {
    this.listener = listener;
  }
}
