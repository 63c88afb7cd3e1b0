/*
 * Parses the response's toString text with Gson into a list of ListByTypeModel. The result is
 * stored in the fragment's typeList, replacing whatever list was there before.
 */
package com.welberix.zhong_lian_wang.ticket;

import com.google.gson.Gson;
import com.welberix.common.observer.BaseObserver;

import java.util.List;

/**
 * 票据类型 的观察者
 */
class LobbyListTypeObserver extends BaseObserver<Object> {
    final LobbyFragment fragment;

    LobbyListTypeObserver(LobbyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object object) {
        Gson gson = new Gson();
        fragment.typeList = (List) gson.fromJson(object.toString(), new ListByTypeTypeToken(this).getType());
    }
}
