/*
 * Handles a successful transaction confirmation for ConfirmTransactionActivity. The loading
 * listener and the flag z are passed to LoadingObserver.
 */
package com.welberix.zhong_lian_wang.mine;

import com.welberix.common.model.RouteParams;
import com.welberix.common.observer.LoadingObserver;
import com.welberix.common.widget.LoadingStateListener;

import org.greenrobot.eventbus.EventBus;

class ConfirmTransactionObserver extends LoadingObserver<Object> {
    final ConfirmTransactionActivity activity;

    ConfirmTransactionObserver(ConfirmTransactionActivity confirmTransactionActivity, LoadingStateListener loadingStateListener, boolean z) {
        super(loadingStateListener, z);
        activity = confirmTransactionActivity;
    }

    @Override
    public void onNext(Object o) {
        // The response body is ignored. d is called on the default EventBus with the order_confirm
        // route and then the order route, and then the activity finishes.
        EventBus.getDefault().post(new RouteParams("order_confirm"));
        EventBus.getDefault().post(new RouteParams("order"));
        activity.finish();
    }
}
