/*
 * Handles the page's "Biz_seeAgreement" bridge call. It parses the payload into a UrlBean and
 * opens that URL with an ACTION_VIEW intent in whatever app handles it.
 */
package com.welberix.zhong_lian_wang.main;

import android.content.Intent;
import android.net.Uri;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.welberix.zhong_lian_wang.bean.UrlBean;

class SeeAgreementHandler implements BridgeHandler {
    final BillWebActivity  activity;
    SeeAgreementHandler(BillWebActivity activity){
        this.activity = activity;
    }
    @Override
    public void handler(String s, CallBackFunction callBackFunction) {
        Gson gson = new Gson();
        // The payload must map onto UrlBean. No reply is sent through callBackFunction.
        UrlBean urlName = gson.fromJson(s, UrlBean.class);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(urlName.getUrl())) ;
        activity.startActivity(intent);
    }
}
