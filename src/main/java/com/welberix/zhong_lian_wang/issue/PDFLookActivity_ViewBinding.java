/*
 * Connects PDFLookActivity's views: it finds the heading, toolbar and WebView by id and stores
 * them on the activity. The back icon gets a PdfLookClickListener built from this binding and the
 * activity. unbind clears those fields and the listener, and throws IllegalStateException if
 * called twice.
 */
package com.welberix.zhong_lian_wang.issue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberix.zhong_lian_wang.R;

/**
 * Provides unbinding for binding.
 */
public class PDFLookActivity_ViewBinding implements Unbinder {
    private PDFLookActivity target;

    private View backView;

    @UiThread
    public PDFLookActivity_ViewBinding(PDFLookActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set or the required-view lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PDFLookActivity_ViewBinding(PDFLookActivity target, View source) {
        this.target = target;

        target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tv_heading, "field 'tvHeading'", TextView.class);
        target.layoutToolbar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'layoutToolbar'", LinearLayout.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);

        // The back icon has no activity field; it is kept in backView only so unbind can remove
        // its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new PdfLookClickListener(this,target));
    }

    @CallSuper
    @Override
    public void unbind() {
        PDFLookActivity target = this.target;
        // The first unbind nulls target, so this guard turns a repeated call into an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHeading = null;
        target.layoutToolbar = null;
        target.webView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
