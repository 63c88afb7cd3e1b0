/*
 * Gson TypeToken subclass that captures List<ReasonFailureModel>, so that
 * FactoringOrderDetailSubscriber can parse the order's check result into that list.
 */
package com.welberix.zhong_lian_wang.mine;

import com.google.gson.reflect.TypeToken;
import com.welberix.zhong_lian_wang.bean.ReasonFailureModel;

import java.util.List;

class ReasonFailureListToken extends TypeToken<List<ReasonFailureModel>> {
    final FactoringOrderDetailSubscriber subscriber;

    ReasonFailureListToken(FactoringOrderDetailSubscriber factoringOrderDetailSubscriber) {
        this.subscriber = factoringOrderDetailSubscriber;
    }
}
