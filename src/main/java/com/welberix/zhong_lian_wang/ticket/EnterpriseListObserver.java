/*
 * Parses the enterprise-list response with Gson and stores the list on the activity's
 * enterpriseList field; with no onError override here, a failed request gets only BaseObserver's
 * handling.
 */
package com.welberix.zhong_lian_wang.ticket;

import com.google.gson.Gson;
import com.welberix.common.observer.BaseObserver;

import java.util.List;

class EnterpriseListObserver extends BaseObserver<Object>{

    final DetailsSilverTicketsActivity activity;

    EnterpriseListObserver(DetailsSilverTicketsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        Gson gson = new Gson();
        //解析数据
        activity.enterpriseList = (List) gson.fromJson(o.toString(), new EnterpriseListTypeToken(this).getType());
    }
}
