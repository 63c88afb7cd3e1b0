/*
 * Binds BillWebActivity's views for Butterknife. The constructor looks up the WebView, heading and
 * toolbar under the given root and wires the back icon to onViewClicked; unbind reverses all of
 * it. The one-argument constructor uses the activity's decor view as the root.
 */
package com.welberix.zhong_lian_wang.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.welberix.zhong_lian_wang.R;

public class BillWebActivity_ViewBinding implements Unbinder {
  private BillWebActivity target;

  private View ivBackView;

  @UiThread
  public BillWebActivity_ViewBinding(BillWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillWebActivity_ViewBinding(final BillWebActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is missing from the layout or has another view type,
    // so the layout and the field types must stay in step.
    target.webview = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webview'", BridgeWebView.class);
    target.txtHeading = Utils.findRequiredViewAsType(source, R.id.txt_heading, "field 'txtHeading'", TextView.class);
    target.layoutToolbar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'layoutToolbar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // Kept so unbind can remove the click listener.
    ivBackView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BillWebActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.txtHeading = null;
    target.layoutToolbar = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
