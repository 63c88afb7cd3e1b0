/*
 * Wires TransactionNoticeActivity's header views. The base binding handles the inherited fields
 * first. Then the heading and right-hand text fields are assigned, and both txt_right and iv_back
 * get click listeners that forward to onViewClicked. unbind reverses all of this.
 */
package com.welberix.zhong_lian_wang.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.common.base.BaseLoadActivity_ViewBinding;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.zhong_lian_wang.R;

public class TransactionNoticeActivity_ViewBinding extends BaseLoadActivity_ViewBinding {
  private TransactionNoticeActivity target;

  private View txtRightView;

  private View backView;

  @UiThread
  public TransactionNoticeActivity_ViewBinding(TransactionNoticeActivity target) {
    // With no explicit root, views are searched under the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransactionNoticeActivity_ViewBinding(final TransactionNoticeActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tv_heading, "field 'tvHeading'", MediumBoldTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.txt_right, "field 'txtRight' and method 'onViewClicked'");
    target.txtRight = Utils.castView(view, R.id.txt_right, "field 'txtRight'", TextView.class);
    txtRightView = view;
    // DebouncingOnClickListener drops taps that arrive while a previous click is still pending, so
    // a rapid double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    TransactionNoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeading = null;
    target.txtRight = null;

    // The listeners are detached and the view references dropped before super.unbind, which then
    // clears the inherited bindings.
    txtRightView.setOnClickListener(null);
    txtRightView = null;
    backView.setOnClickListener(null);
    backView = null;

    super.unbind();
  }
}
