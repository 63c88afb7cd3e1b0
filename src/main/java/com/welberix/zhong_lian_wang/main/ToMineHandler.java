/*
 * Bridge handler that routes to the mine page by posting a "to_mine" RouteParams on the default
 * EventBus, then closes BillWebActivity.
 */
package com.welberix.zhong_lian_wang.main;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.welberix.common.model.RouteParams;

import org.greenrobot.eventbus.EventBus;

class ToMineHandler implements BridgeHandler {
    final BillWebActivity activity;
    ToMineHandler(BillWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handler(String data, CallBackFunction callback) {
        EventBus.getDefault().post(new RouteParams("to_mine"));
        activity.finish();
    }
}
