/*
 * Bridge response callback that discards whatever data the page returns, for calls where no reply
 * needs handling.
 */
package com.welberix.zhong_lian_wang.main;

import com.github.lzyzsd.jsbridge.CallBackFunction;

class NoopResponseCallback implements CallBackFunction {
    final BillWebActivity activity;
    NoopResponseCallback(BillWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallBack(String data) {

    }
}
