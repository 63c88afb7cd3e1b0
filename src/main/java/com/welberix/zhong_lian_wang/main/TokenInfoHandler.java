/*
 * Answers the page's request for session details with a JSON object that holds the current login
 * token and user ID.
 */
package com.welberix.zhong_lian_wang.main;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.welberix.zhong_lian_wang.widget.LoginUtils;

import java.util.HashMap;
import java.util.Map;

class TokenInfoHandler implements BridgeHandler {
    final BillWebActivity activity;
    TokenInfoHandler(BillWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handler(String data, CallBackFunction callback) {
        Map<String, String> callbackJson = new HashMap<>();
        callbackJson.put("Token", LoginUtils.getInstance().getToken());
        callbackJson.put("UserID", LoginUtils.getInstance().getUserId());
        // The reply has the form {"Token": ..., "UserID": ...}, with both values read from the
        // LoginUtils singleton at call time; the incoming data is ignored.
        callback.onCallBack(new Gson().toJson(callbackJson));
    }
}
