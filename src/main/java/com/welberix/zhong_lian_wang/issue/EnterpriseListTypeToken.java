package com.welberix.zhong_lian_wang.issue;

import com.google.gson.reflect.TypeToken;
import com.welberix.zhong_lian_wang.bean.EnterpriseModel;

import java.util.List;

/**
 * Gson type of an enterprise list.
 * Captures: EnterpriseListCallback owner.
 */
class EnterpriseListTypeToken extends TypeToken<List<EnterpriseModel>> {

    /**
     * This is not used for the type lookup; the subclass alone supplies the generic type.
     */
    final EnterpriseListCallback owner;

    EnterpriseListTypeToken(EnterpriseListCallback cb) {
        this.owner = cb;
    }
}
