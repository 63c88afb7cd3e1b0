package com.welberix.zhong_lian_wang.main;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

class LoginHandler implements BridgeHandler {
    final BillWebActivity  activity;
    LoginHandler(BillWebActivity activity){
        this.activity = activity;
    }
    @Override
    public void handler(String s, CallBackFunction callBackFunction) {
        // Login requests from the page are ignored.
    }
}
