/*
 * JavaScript bridge handler that closes BillWebActivity when the page calls it; the page's
 * callback is never answered.
 */
package com.welberix.zhong_lian_wang.main;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

class FinishHandler implements BridgeHandler {
    final BillWebActivity activity;
    FinishHandler(BillWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handler(String data, CallBackFunction callback) {
        activity.finish();
    }
}
