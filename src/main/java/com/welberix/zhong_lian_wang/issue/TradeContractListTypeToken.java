/*
 * As a TypeToken subclass, its getType() returns the full List<ConstractModel> type despite
 * erasure, which Gson needs to build that list from JSON.
 */
package com.welberix.zhong_lian_wang.issue;

import com.google.gson.reflect.TypeToken;
import com.welberix.zhong_lian_wang.bean.ConstractModel;

import java.util.List;

/**
 * Captures List of ConstractModel for Gson.
 */
class TradeContractListTypeToken extends TypeToken<List<ConstractModel>> {
    final TradeContractListObserver outer;

    TradeContractListTypeToken(TradeContractListObserver outer) {
        this.outer = outer;
    }
}
