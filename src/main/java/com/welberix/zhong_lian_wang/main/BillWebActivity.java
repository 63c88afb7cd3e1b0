/*
 * Hosts one BridgeWebView page opened from an Intent whose extras carry a url, a title and an int
 * tag. initView reads those extras, shows the toolbar and builds the loading dialog, then hands
 * off to showTitle. showTitle configures the WebView, loads the page (or posts a form when the tag
 * is 100) and registers the bridge handlers that the page's JavaScript calls by name. The loading
 * dialog is shared with LoadingWebViewClient, and filesCallback is answered in onActivityResult.
 * Back presses walk the WebView history before closing, and onDestroy wipes cookies and cache
 * before destroying the view.
 */
package com.welberix.zhong_lian_wang.main;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.Gson;
import com.welberix.common.app.BCApplication;
import com.welberix.common.base.BaseActivity;
import com.welberix.common.dialog.LoadingDialog;
import com.welberix.zhong_lian_wang.R;

import java.io.File;
import java.net.URLEncoder;
import java.util.Map;

public class BillWebActivity extends BaseActivity {
    @BindView(R.id.web_view)
     BridgeWebView webview;
    @BindView(R.id.txt_heading)
    TextView txtHeading;
    @BindView(R.id.layout_toolbar)
    LinearLayout layoutToolbar;

    /**
     * LoadingWebViewClient shows and dismisses this on every page start and finish, so it must
     * exist before that client is attached; initView creates it before calling showTitle.
     */
    LoadingDialog loadingDialog;
    /**
     * Read from the "tag" extra. 100 switches showTitle from loadUrl to a form POST; any other
     * value, including 0 when the extra is absent, loads the url extra.
     */
    int pageTag;

    ValueCallback<Uri> fileCallback;
    /**
     * Pending answer for a multi-file chooser. onActivityResult and onFileChosen deliver a result
     * and then clear it, so each callback is answered at most once.
     */
    ValueCallback<Uri[]> filesCallback;

    @Override
     protected int getLayoutId() {
        return R.layout.activity_bill_web;
    }

    @Override
     protected void initView() {
        // getExtras() is used without a null check, so the launching Intent must carry extras; a
        // missing url or title key yields null.
        Bundle extras = getIntent().getExtras();
        String url = extras.getString("url");
        String title = extras.getString("title");
        pageTag = extras.getInt("tag");
        layoutToolbar.setVisibility(View.VISIBLE);
        // An empty or absent title leaves whatever text the layout already gives txtHeading.
        if (!TextUtils.isEmpty(title)) {
            txtHeading.setText(title);
        }
        loadingDialog = new LoadingDialog.Builder(this)
                .setMessage("加载中...")
                .setImmersive(true)
                .setCanceledOnTouchOutside(false)
                .create();

        showTitle(url);
    }

    /**
     * Configures the WebView, loads its content and wires the JavaScript bridge; it expects the
     * views to be bound and loadingDialog to be created.
     */
    private void showTitle(String url) {
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowContentAccess(true);
        settings.setAppCacheEnabled(false);
        settings.setBuiltInZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Pages that start or finish in this view toggle loadingDialog through this client.
        webview.setWebViewClient(new LoadingWebViewClient(this,webview));

        // Messages from the page whose handler name is not registered go to DefaultHandler.
        webview.setDefaultHandler(new DefaultHandler());
        webview.setWebChromeClient(new BillWebChromeClient(this));
        if (pageTag == 100){
            // Posts a fixed sample payment order form to the payment gateway
            String postData = "{\"buyerMerchantLoginName\":\"13800000000\",\"buyerMerchantUserNo\":\"1000000000\",\"buyerType\":\"02\",\"inputCharset\":\"UTF-8\",\"merchantNo\":\"YOUR_MERCHANT_NO\",\"notifyUrl\":\"http://test.bill.example/bill/eppsNotify/paymentOrderCallBack\",\"orders\":\"[{\\\"currency\\\":\\\"CNY\\\",\\\"goodsName\\\":\\\"5om/5YWR5rGH56Wo\\\",\\\"goodsType\\\":\\\"767602\\\",\\\"merchantOrderNo\\\":\\\"BO0110000000002021042219144910\\\",\\\"orderAmount\\\":10,\\\"orderTime\\\":\\\"20210422191543\\\",\\\"orderType\\\":\\\"02\\\",\\\"outOrderNo\\\":\\\"BO0110000000002021042219144910\\\",\\\"payTimeout\\\":\\\"60m\\\",\\\"salerMerchantNo\\\":\\\"YOUR_SALER_MERCHANT_NO\\\"}]\",\"publicKeyIndex\":\"0001\",\"returnUrl\":\"https://www.bill.example/billOfficial/index.html#/buy/index\",\"signAlgorithm\":\"RSA\",\"signature\":\"d9IPWSG1JQRQeZgkkBH+meJ7/lOqdOV8S/YU+1AJD/JKZ+K/DVz6h7YYHrHdQAQZZityH7jNJbe5\\r\\nEvqSktY49vlDILEWXEhB5t4Qhg6mRAag4pji6Gx+fbgKXpmagAxAjGg7B2SxDI017Y3vtWJjFkVq\\r\\n1bsVfohcEazl4g3xZsA=\",\"submitTime\":\"20210422191543\",\"version\":\"1.2\"}";
            Gson gson =new Gson();
            // Parses the JSON object into a flat string map. "orders" is a JSON array stored
            // inside a string, so it stays one field.
            Map<String, String> paramMap =gson.fromJson(postData,new MapTypeToken(this).getType());
            StringBuilder sbValue = new StringBuilder();
            // Joins the pairs as a form-encoded body. '&' goes before every pair except the first,
            // and only values are URL-encoded, e.g. {a:"1", b:"x y"} becomes "a=1&b=x+y". Pair
            // order follows the map's iteration order.
            for(Map.Entry<String,String> entry:paramMap.entrySet()){
                if (!"".equals(sbValue.toString())) sbValue.append("&");
                sbValue.append(entry.getKey()+"="+URLEncoder.encode(entry.getValue()));
            }
            webview.postUrl("https://payment.suning.com/epps-pprg/routeGateway/merchant/paymentOrder.htm",sbValue.toString().getBytes());
        }else {
            webview.loadUrl(url);
        }
        // Notifies the page once through the bridge; any reply goes to NoopResponseCallback.
        webview.callHandler("initCompleteNotice", "",new NoopResponseCallback(this));
        // Each name below is the string the page's JavaScript uses to call into the app, so
        // renaming one breaks the matching call in the page.
        webview.registerHandler("Biz_userInfo",new TokenInfoHandler(this));
        webview.registerHandler("Win_Back",new FinishHandler(this));
        webview.registerHandler("bill_mine",new ToMineHandler(this));
        webview.registerHandler("bill_tickType",new ToTickTypeHandler(this));
        webview.registerHandler("Dev_Open_Explorer",new OpenUrlHandler(this));
        webview.registerHandler("Biz_seeAgreement", new SeeAgreementHandler(this));
        webview.registerHandler("Biz_downloadTemplate", new DownloadTemplateHandler(this));
        webview.registerHandler("Biz_whitePaper", new WhitePaperHandler(this));
        webview.registerHandler("Biz_login", new LoginHandler(this));
    }

    @Override
    public void onBackPressed() {
        goBackOrFinish();
    }

    /**
     * Shared by the hardware back key and the toolbar back icon. It steps back through the WebView
     * history and closes the activity only when there is no page left to return to.
     */
    private void goBackOrFinish() {
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // dismissed first.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (webview != null) {
            // Cleanup runs before destroy() because it still uses the view's settings and cache.
            clearWebData();
            webview.destroy();
        }
        super.onDestroy();
    }
    private void clearWebData() {
        // removeAllCookie acts on the process-wide CookieManager, so it clears cookies for every
        // WebView in the app, not only this one. sync() pushes the removal through
        // CookieSyncManager on older platforms.
        CookieSyncManager.createInstance(BCApplication.getApplication());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
        // Detaching both clients keeps late callbacks from reaching this activity after it is
        // gone.
        webview.setWebChromeClient(null);
        webview.setWebViewClient(null);
        webview.getSettings().setJavaScriptEnabled(false);
        webview.clearCache(true);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        goBackOrFinish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a successful pick that returns a data URI is delivered. A cancel or an empty result
        // answers the pending callback with null, which releases the page's file input. When no
        // callback is pending, nothing happens.
        if (filesCallback != null && resultCode == RESULT_OK && intent != null && intent.getData() != null) {
            onFileChosen(null, intent.getData());
        } else if (filesCallback != null) {
            filesCallback.onReceiveValue(null);
            filesCallback = null;
        }
    }

    @TargetApi(value = Build.VERSION_CODES.LOLLIPOP)
    private void onFileChosen(File sourceFile, Uri desFileUri) {
        // Wraps the single picked URI in an array, the shape the multi-file callback expects, then
        // clears the field so it cannot be answered twice.
        Uri[] values = new Uri[]{desFileUri};
        filesCallback.onReceiveValue(values);
        filesCallback = null;
    }

    final void doNothing() {
    }
}
