/*
 * After a successful purchase, opens TradeOrderActivity with trade_type 1 and trade_child_type 1,
 * posts two RouteParams events on the default EventBus and closes the activity. The response
 * object itself is never read.
 */
package com.welberix.zhong_lian_wang.ticket;

import android.os.Bundle;

import org.greenrobot.eventbus.EventBus;

import com.welberix.common.observer.LoadingObserver;
import com.welberix.common.model.RouteParams;
import com.welberix.common.widget.LoadingStateListener;
import com.welberix.zhong_lian_wang.mine.TradeOrderActivity;

/**
 * 购买成功
 */
class PurchaseSuccessObserver extends LoadingObserver<Object> {
    final DetailsMerchantTicketsActivity activity;

    PurchaseSuccessObserver(DetailsMerchantTicketsActivity activity, LoadingStateListener stateListener, boolean show) {
        super(stateListener, show);
        this.activity = activity;
    }

    @Override
    public void onNext(Object object) {
        Bundle bundle = new Bundle();
        bundle.putInt("trade_type", 1);
        bundle.putInt("trade_child_type", 1);
        activity.openActivity(TradeOrderActivity.class, bundle);

        // 切换Tab
        Bundle bundle2 = new Bundle();
        // The first event carries a bundle with tab_switch set to 4 under the tag tab_switch; the
        // second event carries only the tag to_buy.
        bundle2.putInt("tab_switch", 4);
        EventBus.getDefault().post(new RouteParams(bundle2, "tab_switch"));

        EventBus.getDefault().post(new RouteParams("to_buy"));
        // finish comes last, after the new screen has been started and both events have been
        // posted.
        activity.finish();
    }
}
