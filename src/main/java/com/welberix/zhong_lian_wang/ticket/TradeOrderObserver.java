/*
 * Runs when the trade order request succeeds: opens the trade-order screen, posts two EventBus
 * route events, then closes the current activity.
 */
package com.welberix.zhong_lian_wang.ticket;

import android.os.Bundle;

import com.welberix.common.model.RouteParams;
import com.welberix.common.observer.LoadingObserver;
import com.welberix.common.widget.LoadingStateListener;
import com.welberix.zhong_lian_wang.mine.TradeOrderActivity;

import org.greenrobot.eventbus.EventBus;

class TradeOrderObserver extends LoadingObserver<Object> {

    final DetailsSilverTicketsActivity activity;

    TradeOrderObserver(DetailsSilverTicketsActivity activity, LoadingStateListener listener, boolean show) {
        super(listener, show);
        this.activity = activity;
    }


    @Override
    public void onNext(Object o) {
        // Both trade type keys are set to 1 for the screen being opened.
        Bundle bundle = new Bundle();
        bundle.putInt("trade_type", 1);
        bundle.putInt("trade_child_type", 1);
        activity.openActivity(TradeOrderActivity.class, bundle);

        // The first event carries value 4 under tab_switch; the second carries only the to_buy
        // tag.
        Bundle tabBundle = new Bundle();
        tabBundle.putInt("tab_switch", 4);
        EventBus.getDefault().post(new RouteParams(tabBundle, "tab_switch"));
        EventBus.getDefault().post(new RouteParams("to_buy"));

        // Finished last, after the new screen is launched and both events are posted.
        activity.finish();
    }
}
