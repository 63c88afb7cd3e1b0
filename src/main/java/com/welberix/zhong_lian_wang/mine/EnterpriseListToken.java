/*
 * Gson TypeToken subclass that captures List<EnterpriseModel> so enterprise arrays parse into
 * typed elements; parent holds the callback that built it.
 */
package com.welberix.zhong_lian_wang.mine;

import com.google.gson.reflect.TypeToken;
import com.welberix.zhong_lian_wang.bean.EnterpriseModel;

import java.util.List;

class EnterpriseListToken extends TypeToken<List<EnterpriseModel>> {
    final EnterpriseListCallback  parent;

    EnterpriseListToken(EnterpriseListCallback enterpriseListCallback) {
        super();
        parent=enterpriseListCallback;
    }
}
