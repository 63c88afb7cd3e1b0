/*
 * Ties BillWebActivity's loading dialog to page loads in its bridge WebView. The dialog is shown
 * when a page starts and dismissed when it finishes, and each event is also passed on to
 * NewWebViewClient.
 */
package com.welberix.zhong_lian_wang.main;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.welberix.zhong_lian_wang.widget.NewWebViewClient;

class LoadingWebViewClient extends NewWebViewClient {
    final BillWebActivity  activity;

    LoadingWebViewClient(BillWebActivity activity, BridgeWebView webView) {
        super(webView);
        this.activity = activity;
    }


    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The dialog is reached through the activity's field, so it must be set before the view
        // loads anything.
        activity.loadingDialog.dismiss();
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        activity.loadingDialog.show();
        super.onPageStarted(view, url, favicon);
    }

}
