/*
 * Hands file-picker requests from a web page to BillWebActivity, storing the page's callback in
 * the activity so the picked files can be sent back later.
 */
package com.welberix.zhong_lian_wang.main;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class BillWebChromeClient extends WebChromeClient {

    final BillWebActivity activity;

    BillWebChromeClient(BillWebActivity activity) {
        this.activity = activity;
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg) {
        activity.fileCallback = uploadMsg;
        activity.doNothing();
    }

    public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
        activity.fileCallback = uploadMsg;
        activity.doNothing();
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        activity.fileCallback = uploadMsg;
        activity.doNothing();
    }

    @Override
    public boolean onShowFileChooser(
            WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        activity.filesCallback = filePathCallback;
        activity.doNothing();
        // Returning true tells the WebView that the app will answer filesCallback itself; the
        // chooser result comes back to the activity's onActivityResult with request code 1.
        activity.startActivityForResult(fileChooserParams.createIntent(), 1);
        return true;
    }
}
