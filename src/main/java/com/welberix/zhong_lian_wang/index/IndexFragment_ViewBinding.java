/*
 * Extends the base fragment binding. The constructor calls super first and then binds layoutBase
 * and the customer service icon's listener. unbind clears these, throws if it is run twice, and
 * calls super.unbind() last, so the base bindings are released after this class's own.
 */
package com.welberix.zhong_lian_wang.index;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.welberix.common.base.BaseLoadFragment_ViewBinding;
import com.welberix.zhong_lian_wang.R;

public class IndexFragment_ViewBinding extends BaseLoadFragment_ViewBinding {
  private IndexFragment target;

  private View customerServiceView;

  @UiThread
  public IndexFragment_ViewBinding(final IndexFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.layoutBase = Utils.findRequiredViewAsType(source, R.id.layout_base, "field 'layoutBase'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_customer_service, "method 'onViewClicked'");
    customerServiceView = view;
    view.setOnClickListener(new IndexFragmentClickListener(this, target));
  }

  @Override
  public void unbind() {
    IndexFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutBase = null;

    // The view reference is kept only so that this listener can be removed here.
    customerServiceView.setOnClickListener(null);
    customerServiceView = null;

    super.unbind();
  }
}
