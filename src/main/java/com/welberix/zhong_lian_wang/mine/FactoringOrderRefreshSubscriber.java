/*
 * After a successful request, posts RouteParams("order") on the default EventBus and reloads the
 * order detail on FactoringOrderDetailActivity. The response body is not read.
 */
package com.welberix.zhong_lian_wang.mine;

import com.welberix.common.model.RouteParams;
import com.welberix.common.observer.LoadingObserver;
import com.welberix.common.widget.LoadingStateListener;

class FactoringOrderRefreshSubscriber extends LoadingObserver<Object> {
    final FactoringOrderDetailActivity activity;

    FactoringOrderRefreshSubscriber(FactoringOrderDetailActivity factoringOrderDetailActivity, LoadingStateListener loadingStateListener, boolean z) {
        super(loadingStateListener, z);
        this.activity = factoringOrderDetailActivity;
    }

    @Override
    public void onNext(Object obj) {
        // Any subscriber registered on the default bus for RouteParams receives this event.
        org.greenrobot.eventbus.EventBus.getDefault().post(new RouteParams("order"));
        this.activity.loadOrderDetail();
    }
}
