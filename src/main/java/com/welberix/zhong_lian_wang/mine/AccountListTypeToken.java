/*
 * Gson TypeToken subclass whose generic superclass captures List<AccountListInfoModel>, so that
 * MineFragmentAccountSubscriber can parse a JSON array into that list.
 */
package com.welberix.zhong_lian_wang.mine;

import com.google.gson.reflect.TypeToken;
import com.welberix.zhong_lian_wang.bean.AccountListInfoModel;

import java.util.List;

class AccountListTypeToken extends TypeToken<List<AccountListInfoModel>> {
    final MineFragmentAccountSubscriber subscriber;

    AccountListTypeToken(MineFragmentAccountSubscriber mineFragmentAccountSubscriber) {
        // getType() depends only on the type argument, not on the stored subscriber.
        this.subscriber = mineFragmentAccountSubscriber;
    }
}
