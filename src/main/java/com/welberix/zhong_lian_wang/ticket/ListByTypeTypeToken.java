/*
 * Subclassing TypeToken keeps the generic type List<ListByTypeModel> available at run time, so
 * Gson can build typed list elements.
 */
package com.welberix.zhong_lian_wang.ticket;

import com.google.gson.reflect.TypeToken;
import com.welberix.zhong_lian_wang.bean.ListByTypeModel;

import java.util.List;

class ListByTypeTypeToken extends TypeToken<List<ListByTypeModel>> {
    final LobbyListTypeObserver observer;

    ListByTypeTypeToken(LobbyListTypeObserver observer) {
        this.observer = observer;
    }
}
