/*
 * Subclassing TypeToken keeps the List<DefectModel> element type at runtime so Gson can build a
 * typed list.
 */
package com.welberix.zhong_lian_wang.issue;

import com.google.gson.reflect.TypeToken;
import com.welberix.zhong_lian_wang.bean.DefectModel;

import java.util.List;

class DefectListTypeToken extends TypeToken<List<DefectModel>> {
    final DefectListObserver observer;

    DefectListTypeToken(DefectListObserver defectListObserver) {
        this.observer = defectListObserver;
    }
}
