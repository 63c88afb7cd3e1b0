/*
 * Binds layoutBase onto InformationChildFragment, on top of the bindings that its BaseLoadFragment
 * parent sets up.
 */
package com.welberix.zhong_lian_wang.information;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.welberix.common.base.BaseLoadFragment_ViewBinding;
import com.welberix.zhong_lian_wang.R;

public class InformationChildFragment_ViewBinding extends BaseLoadFragment_ViewBinding {
  private InformationChildFragment target;

  @UiThread
  public InformationChildFragment_ViewBinding(InformationChildFragment target, View source) {
    super(target, source);

    this.target = target;

    // Runs after super, so the parent's views are bound first.
    target.layoutBase = Utils.findRequiredViewAsType(source, R.id.layout_base, "field 'layoutBase'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    InformationChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The own field is cleared before the parent's unbind, the reverse of the binding order.
    target.layoutBase = null;

    super.unbind();
  }
}
