/*
 * Connects EmptyViewHolder's three fields to views in the item layout and clears them again on
 * unbind. Every lookup is required, so the item layout must contain each id with the matching view
 * type or construction throws.
 */
package com.welberix.zhong_lian_wang.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberix.zhong_lian_wang.R;

public class EmptyViewHolder_ViewBinding implements Unbinder {
  private EmptyViewHolder target;

  @UiThread
  public EmptyViewHolder_ViewBinding(EmptyViewHolder target, View source) {
    this.target = target;

    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
    target.emptyViewTxt = Utils.findRequiredViewAsType(source, R.id.empty_view_txt, "field 'emptyViewTxt'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmptyViewHolder target = this.target;
    // Unbinding twice throws, since the first call already released the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyImg = null;
    target.emptyViewTxt = null;
    target.emptyView = null;
  }
}
