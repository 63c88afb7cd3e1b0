/*
 * Parses the bill detail response with Gson into a MerchantTicketModel and stores it in the
 * activity's ticket field before calling showTicket. The field keeps the parsed ticket afterwards,
 * and MerchantTicketPayTypeObserver later reads its payment gateway list from there.
 */
package com.welberix.zhong_lian_wang.ticket;

import com.google.gson.Gson;
import com.welberix.common.observer.LoadingObserver;
import com.welberix.common.widget.LoadingStateListener;
import com.welberix.zhong_lian_wang.bean.MerchantTicketModel;

class MerchantTicketDetailObserver extends LoadingObserver<Object> {
    final DetailsMerchantTicketsActivity activity;

    MerchantTicketDetailObserver(DetailsMerchantTicketsActivity activity, LoadingStateListener stateListener, boolean show) {
        super(stateListener, show);
        this.activity = activity;
    }

    @Override
    public void onNext(Object object) {
        Gson gson = new Gson();
        activity.ticket = gson.fromJson(object.toString(), MerchantTicketModel.class);
        // 设置票据详情
        activity.showTicket(activity.ticket);
    }
}
