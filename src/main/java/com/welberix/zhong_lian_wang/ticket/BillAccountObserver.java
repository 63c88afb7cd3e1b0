/*
 * Receives the bill-account response, turns it into text and parses it with Gson into a list of
 * BillAccountModel, then hands that list to the activity's purchase dialog.
 */
package com.welberix.zhong_lian_wang.ticket;

import com.google.gson.Gson;
import com.welberix.common.observer.BaseObserver;
import com.welberix.zhong_lian_wang.bean.BillAccountModel;

import java.util.List;

class BillAccountObserver extends BaseObserver<Object> {

    final DetailsSilverTicketsActivity activity;

    BillAccountObserver(DetailsSilverTicketsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        Gson gson = new Gson();
        //解析数据
        List<BillAccountModel> list = gson.fromJson(o.toString(), new BillAccountListTypeToken(this).getType());
        activity.buyDialog.setBillAccount(list);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // A failed request still updates the dialog, passing null in place of the list.
        activity.buyDialog.setBillAccount(null);
    }
}
