/*
 * Connects a TransactionMessageViewHolder to its views. The constructor looks up each id inside
 * the inflated row and assigns it to the holder's matching field. unbind later clears those
 * fields, so the holder no longer references the row's views.
 */
package com.welberix.zhong_lian_wang.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberix.zhong_lian_wang.R;

public class TransactionMessageViewHolder_ViewBinding implements Unbinder {
  private TransactionMessageViewHolder target;

  @UiThread
  public TransactionMessageViewHolder_ViewBinding(TransactionMessageViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is missing from source
    // or has a different view type.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivHaveMessage = Utils.findRequiredViewAsType(source, R.id.iv_have_message, "field 'ivHaveMessage'", ImageView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionMessageViewHolder target = this.target;
    // unbind may run only once: a second call finds target already null and throws instead of
    // clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvType = null;
    target.tvTime = null;
    target.tvContent = null;
    target.ivHaveMessage = null;
    target.viewLine = null;
  }
}
