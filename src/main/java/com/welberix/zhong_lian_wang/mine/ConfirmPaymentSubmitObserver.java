/*
 * Handles a successful payment submission for ConfirmPaymentActivity. The loading listener and the
 * flag z go straight to LoadingObserver.
 */
package com.welberix.zhong_lian_wang.mine;

import com.google.gson.Gson;
import com.welberix.common.model.RouteParams;
import com.welberix.common.observer.LoadingObserver;
import com.welberix.common.util.ToastUtils;
import com.welberix.common.widget.LoadingStateListener;
import com.welberix.zhong_lian_wang.bean.OrderPayModel;

import org.greenrobot.eventbus.EventBus;

class ConfirmPaymentSubmitObserver extends LoadingObserver<Object> {
    final ConfirmPaymentActivity activity;

    ConfirmPaymentSubmitObserver(ConfirmPaymentActivity confirmPaymentActivity, LoadingStateListener loadingStateListener, boolean z) {
        super(loadingStateListener, z);
        activity = confirmPaymentActivity;
    }

    @Override
    public void onNext(Object o) {
        OrderPayModel orderPayModel = new Gson().fromJson(o.toString(), OrderPayModel.class);
        // The response is parsed as OrderPayModel so its message can be shown. The toast uses the
        // activity as context and runs before finish.
        ToastUtils.showShortToast(activity, orderPayModel.getMessage());
        // d is called on the default EventBus with the order_confirm_pay route and then the order
        // route, before the activity finishes.
        EventBus.getDefault().post(new RouteParams("order_confirm_pay"));
        EventBus.getDefault().post(new RouteParams("order"));
        activity.finish();
    }
}
