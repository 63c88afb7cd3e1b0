/*
 * Wires the activity's Butter Knife fields and click handlers. The constructor looks up each view
 * by id within the source view, assigns it to the matching activity field, and routes the back,
 * submit and upload views to onViewClicked through debounced listeners. unbind reverses all of
 * this, and calling it a second time throws.
 */
package com.welberix.zhong_lian_wang.issue;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.common.base.BaseLoadActivity_ViewBinding;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.zhong_lian_wang.R;

public class TradeVATInvoiceActivity_ViewBinding extends BaseLoadActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as already cleared.
   */
  private TradeVATInvoiceActivity activity;

  /**
   * The three clickable views are kept only so that unbind can detach their listeners.
   */
  private View submitView;

  private View backView;

  private View uploadView;

  @UiThread
  public TradeVATInvoiceActivity_ViewBinding(TradeVATInvoiceActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TradeVATInvoiceActivity_ViewBinding(final TradeVATInvoiceActivity target, View source) {
    // The base class binds its own fields first.
    super(target, source);

    this.activity = target;

    View view;
    target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tv_heading, "field 'tvHeading'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvInvoiceTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_invoice_total_amount, "field 'tvInvoiceTotalAmount'", TextView.class);
    // findRequiredView throws if the id is absent, and the quoted description is used in that
    // error.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", MediumBoldTextView.class);
    submitView = view;
    // The debouncing listener drops quick repeated clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llConfirm = Utils.findRequiredViewAsType(source, R.id.ll_confirm, "field 'llConfirm'", LinearLayout.class);
    target.llInvoiceList = Utils.findRequiredViewAsType(source, R.id.ll_invoice_list, "field 'llInvoiceList'", LinearLayout.class);
    // The back view gets only a listener and no field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_btn, "method 'onViewClicked'");
    uploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TradeVATInvoiceActivity target = this.activity;
    // A second unbind fails here instead of touching cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.tvHeading = null;
    target.tvTips = null;
    target.tvInvoiceTotalAmount = null;
    target.tvSubmit = null;
    target.llConfirm = null;
    target.llInvoiceList = null;

    // Detaching the listeners stops the views from keeping the activity reachable.
    submitView.setOnClickListener(null);
    submitView = null;
    backView.setOnClickListener(null);
    backView = null;
    uploadView.setOnClickListener(null);
    uploadView = null;

    // The base class bindings are cleared last.
    super.unbind();
  }
}
