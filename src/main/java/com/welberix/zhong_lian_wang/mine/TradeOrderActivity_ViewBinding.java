/*
 * Binds the order list screen's own views on top of what the parent binding handles. The
 * constructor calls the parent binding first, then sets tvHeading, ivRight and gvOrderType and
 * routes iv_right and iv_back taps to onViewClicked. unbind clears these fields and listeners
 * before calling the parent's unbind, and a second call throws.
 */
package com.welberix.zhong_lian_wang.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.common.base.BaseLoadActivity_ViewBinding;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.widget.DemoGridView;

public class TradeOrderActivity_ViewBinding extends BaseLoadActivity_ViewBinding {
  private TradeOrderActivity target;

  private View ivRightView;

  private View ivBackView;

  @UiThread
  public TradeOrderActivity_ViewBinding(TradeOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TradeOrderActivity_ViewBinding(final TradeOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tv_heading, "field 'tvHeading'", MediumBoldTextView.class);
    // iv_right is both a field and a click target, so one lookup is cast for the field and reused
    // for the listener.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.gvOrderType = Utils.findRequiredViewAsType(source, R.id.gv_order_type, "field 'gvOrderType'", DemoGridView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    TradeOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeading = null;
    target.ivRight = null;
    target.gvOrderType = null;

    ivRightView.setOnClickListener(null);
    ivRightView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    // Called last, after this class has released its own views, mirroring the constructor, which
    // calls super first.
    super.unbind();
  }
}
