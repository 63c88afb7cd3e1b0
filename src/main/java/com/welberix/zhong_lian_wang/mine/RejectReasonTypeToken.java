/*
 * Gson TypeToken subclass that captures List<ReasonFailureModel>, used to parse an order's
 * rejectReason JSON into failure entries.
 */
package com.welberix.zhong_lian_wang.mine;

import com.google.gson.reflect.TypeToken;
import com.welberix.zhong_lian_wang.bean.ReasonFailureModel;

import java.util.List;

class RejectReasonTypeToken extends TypeToken<List<ReasonFailureModel>> {
  final OrderDetailSubscriber listener;

  RejectReasonTypeToken(OrderDetailSubscriber listener) {
    this.listener = listener;
  }
}
