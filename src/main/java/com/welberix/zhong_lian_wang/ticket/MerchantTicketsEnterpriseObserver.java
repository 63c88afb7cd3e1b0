/*
 * Takes the response, turns it into JSON text with toString and parses that with Gson into a list
 * of EnterpriseModel. The result replaces the activity's enterprises field.
 */
package com.welberix.zhong_lian_wang.ticket;

import com.google.gson.Gson;
import com.welberix.common.observer.BaseObserver;

import java.util.List;

/**
 * 获取企业列表的观察者
 */
class MerchantTicketsEnterpriseObserver extends BaseObserver<Object> {
    final DetailsMerchantTicketsActivity activity;

    MerchantTicketsEnterpriseObserver(DetailsMerchantTicketsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object object) {
        Gson gson = new Gson();
        activity.enterprises = (List) gson.fromJson(object.toString(), new MerchantTicketsEnterpriseListTypeToken(this).getType());
    }
}
