/*
 * Bridge handler that lets the page open a link outside the WebView: it reads the url from the
 * JSON message and hands it to an ACTION_VIEW intent.
 */
package com.welberix.zhong_lian_wang.main;

import android.content.Intent;
import android.net.Uri;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.welberix.zhong_lian_wang.bean.UrlBean;

class OpenUrlHandler implements BridgeHandler {
    final BillWebActivity activity;
    OpenUrlHandler(BillWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handler(String data, CallBackFunction callback) {
        // The data must be a JSON object that maps onto UrlBean; Gson ignores any fields UrlBean
        // lacks.
        UrlBean urlBean = new Gson().fromJson(data, UrlBean.class);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(urlBean.getUrl()));
        activity.startActivity(intent);
    }
}
