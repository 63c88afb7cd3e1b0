/*
 * Subclassing TypeToken with List<PayTypeModel> lets getType() return the full generic type that
 * Gson needs to parse a JSON array into that list.
 */
package com.welberix.zhong_lian_wang.issue;

import com.google.gson.reflect.TypeToken;
import com.welberix.zhong_lian_wang.bean.PayTypeModel;

import java.util.List;

class PayTypeListTypeToken extends TypeToken<List<PayTypeModel>> {
    final GeneralReleasePayTypeCallback outer;

    PayTypeListTypeToken(GeneralReleasePayTypeCallback outer) {
        this.outer = outer;
    }
}
