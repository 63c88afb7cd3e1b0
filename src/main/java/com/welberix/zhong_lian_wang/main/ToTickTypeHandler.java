/*
 * Bridge handler that posts a "to_tick_type" RouteParams on the default EventBus and then closes
 * BillWebActivity; the message data and the callback go unused.
 */
package com.welberix.zhong_lian_wang.main;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.welberix.common.model.RouteParams;

import org.greenrobot.eventbus.EventBus;

class ToTickTypeHandler implements BridgeHandler {
    final BillWebActivity activity;
    ToTickTypeHandler(BillWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handler(String data, CallBackFunction callback) {
        if (activity.pageTag != 1) {
        }
        EventBus.getDefault().post(new RouteParams("to_tick_type"));
        activity.finish();
    }
}
