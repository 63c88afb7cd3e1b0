/*
 * Handles a successful factoring submission for ConfirmFactoringActivity. The loading listener and
 * the flag z are passed unchanged to LoadingObserver.
 */
package com.welberix.zhong_lian_wang.mine;

import com.welberix.common.model.RouteParams;
import com.welberix.common.observer.LoadingObserver;
import com.welberix.common.widget.LoadingStateListener;

import org.greenrobot.eventbus.EventBus;

class PaymentSubmitObserver extends LoadingObserver<Object> {
    final ConfirmFactoringActivity activity;

    PaymentSubmitObserver(ConfirmFactoringActivity confirmPaymentActivity, LoadingStateListener loadingStateListener, boolean z) {
        super(loadingStateListener, z);
        activity = confirmPaymentActivity;
    }

    @Override
    public void onNext(Object o) {
        // The response body is ignored. d is called on the default EventBus with the
        // factoring_order_confirm route and then the order route, and after that the activity
        // finishes.
        EventBus.getDefault().post(new RouteParams("factoring_order_confirm"));
        EventBus.getDefault().post(new RouteParams("order"));
        activity.finish();
    }
}
