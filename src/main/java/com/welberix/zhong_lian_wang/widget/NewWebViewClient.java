/*
 * A BridgeWebViewClient subclass that only forwards its BridgeWebView to the parent constructor.
 */
package com.welberix.zhong_lian_wang.widget;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;

/**
 * 自定义 WebViewClient
 */
public class NewWebViewClient extends BridgeWebViewClient {

    public NewWebViewClient(BridgeWebView webView) {
        super(webView);
    }


}
