/*
 * Parses the merchant-ticket response into a MerchantTicketModel, stores it on the activity's
 * ticket field, then shows it; LoadingObserver drives the loading state from the listener and flag
 * passed in.
 */
package com.welberix.zhong_lian_wang.ticket;

import com.google.gson.Gson;
import com.welberix.common.observer.LoadingObserver;
import com.welberix.common.widget.LoadingStateListener;
import com.welberix.zhong_lian_wang.bean.MerchantTicketModel;

class MerchantTicketObserver extends LoadingObserver<Object> {

    final DetailsSilverTicketsActivity activity;

    MerchantTicketObserver(DetailsSilverTicketsActivity activity, LoadingStateListener listener, boolean show) {
        super(listener, show);
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        Gson gson = new Gson();
        //解析数据
        activity.ticket = gson.fromJson(o.toString(), MerchantTicketModel.class);
        // Stored before showing because PayTypeObserver later reads activity.ticket for its
        // gateway list.
        activity.showDetail(activity.ticket);
    }
}
