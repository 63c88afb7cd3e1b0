package com.welberix.zhong_lian_wang.issue;

import com.google.gson.reflect.TypeToken;
import com.welberix.zhong_lian_wang.bean.ConstractModel;

import java.util.List;

/**
 * Gson type of a contract list.
 * Captures: ContractStatusCallback owner.
 */
class ContractListTypeToken extends TypeToken<List<ConstractModel>> {

    /**
     * This is held only through the anonymous-style subclass; the field itself is unused by the
     * type lookup.
     */
    final ContractStatusCallback owner;

    ContractListTypeToken(ContractStatusCallback cb) {
        this.owner = cb;
    }
}
