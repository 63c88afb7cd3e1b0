/*
 * Connects the recharge screen's views to the activity: the constructor looks up each view by id
 * and stores it in the activity's matching field. It also gives the five tappable views a listener
 * that forwards to onViewClicked. unbind undoes the same steps, nulling the activity fields and
 * removing listeners, and may run only once per binding. The constructor must run after the layout
 * is in place, because each required lookup fails when the id is not in the view tree.
 */
package com.welberix.zhong_lian_wang.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.zhong_lian_wang.R;

public class SynergyBeanRechargeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as already released.
   */
  private SynergyBeanRechargeActivity target;

  /**
   * Each clickable view is kept so unbind can remove the listener it was given.
   */
  private View ivBackView;

  private View layoutWxView;

  private View layoutZfbView;

  private View tvConfirmView;

  private View tvCancelView;

  @UiThread
  public SynergyBeanRechargeActivity_ViewBinding(SynergyBeanRechargeActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole view tree of the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SynergyBeanRechargeActivity_ViewBinding(final SynergyBeanRechargeActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tv_heading, "field 'tvHeading'", MediumBoldTextView.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
    target.tvToAccountAmount = Utils.findRequiredViewAsType(source, R.id.tv_to_account_amount, "field 'tvToAccountAmount'", TextView.class);
    target.tvRealPay = Utils.findRequiredViewAsType(source, R.id.tv_real_pay, "field 'tvRealPay'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.ivWx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'ivWx'", ImageView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.ivZfb = Utils.findRequiredViewAsType(source, R.id.iv_zfb, "field 'ivZfb'", ImageView.class);
    // findRequiredView throws when the id is absent, and its message names the method that needed
    // the view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // DebouncingOnClickListener drops taps that arrive while an earlier debounced click is still
    // being handled, so a fast double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_wx, "method 'onViewClicked'");
    layoutWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_zfb, "method 'onViewClicked'");
    layoutZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SynergyBeanRechargeActivity target = this.target;
    // A second call throws here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeading = null;
    target.etAmount = null;
    target.tvToAccountAmount = null;
    target.tvRealPay = null;
    target.tvTips = null;
    target.ivWx = null;
    target.viewLine = null;
    target.ivZfb = null;

    // Listeners are removed so the views no longer hold the anonymous classes that point back to
    // the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    layoutWxView.setOnClickListener(null);
    layoutWxView = null;
    layoutZfbView.setOnClickListener(null);
    layoutZfbView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
