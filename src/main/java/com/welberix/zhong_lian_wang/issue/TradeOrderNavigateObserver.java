/*
 * When the request succeeds, opens TradeOrderActivity with trade_type 2 and trade_child_type 1,
 * resets the form, then posts a tab_switch route event carrying 4 on the default EventBus.
 */
package com.welberix.zhong_lian_wang.issue;

import android.os.Bundle;

import com.welberix.common.model.RouteParams;
import com.welberix.common.observer.LoadingObserver;
import com.welberix.common.widget.LoadingStateListener;
import com.welberix.zhong_lian_wang.mine.TradeOrderActivity;

import org.greenrobot.eventbus.EventBus;

class TradeOrderNavigateObserver extends LoadingObserver<Object> {
    final GeneralReleaseFragment fragment;

    TradeOrderNavigateObserver(GeneralReleaseFragment generalReleaseFragment, LoadingStateListener loadingStateListener, boolean z) {
        super(loadingStateListener, z);
        this.fragment = generalReleaseFragment;
    }

    @Override
    public void onNext(Object obj) {
        Bundle bundle = new Bundle();
        bundle.putInt("trade_type", 2);
        bundle.putInt("trade_child_type", 1);
        fragment.openActivityWithBundle(TradeOrderActivity.class, bundle);
        // resetForm runs only in onNext, so a failed request leaves the entered values in place.
        fragment.resetForm();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("tab_switch", 4);
        EventBus.getDefault().post(new RouteParams(bundle2, "tab_switch"));
    }
}
