/*
 * Answers the page's "Biz_login" bridge call by opening LoginActivity. The payload is ignored and
 * no reply is sent back to the page.
 */
package com.welberix.zhong_lian_wang.main;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.welberix.zhong_lian_wang.login.LoginActivity;

class LoginHandler implements BridgeHandler {
    final BillWebActivity  activity;
    LoginHandler(BillWebActivity activity){
        this.activity = activity;
    }
    @Override
    public void handler(String s, CallBackFunction callBackFunction) {
        activity.openActivity(LoginActivity.class);
    }
}
