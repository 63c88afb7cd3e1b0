/*
 * Shows a PDF inside a WebView by loading the pdf.js viewer page bundled in the app's assets, with
 * the intent's "url" extra as the viewer's file parameter. The heading defaults to the
 * trade-contract title unless a non-empty "title" extra replaces it, and the back icon closes the
 * screen.
 */
package com.welberix.zhong_lian_wang.issue;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberix.common.base.BaseActivity;
import com.welberix.zhong_lian_wang.R;

/**
 * pdf查看
 */
public class PDFLookActivity extends BaseActivity {

    @BindView(R.id.web_view)
    WebView webView;

    @BindView(R.id.tv_heading)
    TextView tvHeading;
    @BindView(R.id.layout_toolbar)
    LinearLayout layoutToolbar;

    String url = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pdf_look;
    }

    @Override
    protected void initView() {
        // Set before the extras are read, so a missing bundle or an empty title still leaves this
        // default. TradeContractActivity's preview passes only "url", so it shows this heading.
        tvHeading.setText("贸易合同");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            url = bundle.getString("url");
            String title = bundle.getString("title");
            if (!TextUtils.isEmpty(title)){
                tvHeading.setText(title);
            }
        }
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowUniversalAccessFromFileURLs(true);

        // Uri.encode percent-escapes the url, so characters such as & or ? inside it stay part of
        // the file parameter instead of splitting the query. For example, "a b.pdf" becomes
        // "a%20b.pdf".
        webView.loadUrl("file:///android_asset/pdfjs/web/viewer.html?file=" + Uri.encode(url));
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

}
