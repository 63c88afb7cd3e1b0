/*
 * Subclassing TypeToken keeps the generic element type past erasure, so Gson can build
 * EnterpriseModel objects from a JSON array.
 */
package com.welberix.zhong_lian_wang.issue;

import com.google.gson.reflect.TypeToken;
import com.welberix.zhong_lian_wang.bean.EnterpriseModel;

import java.util.List;

/**
 * Captures the List<EnterpriseModel> type for Gson.
 */
class GeneralReleaseEnterpriseListTypeToken extends TypeToken<List<EnterpriseModel>> {
    /**
     * Only stored; the captured type is fixed by the class declaration, not by this observer.
     */
    final EnterpriseListObserver observer;

    GeneralReleaseEnterpriseListTypeToken(EnterpriseListObserver enterpriseListObserver) {
        this.observer = enterpriseListObserver;
    }
}
