/*
 * Binds the invoice row's views and click handlers to a TradeVATInvoiceHolder. Each field is found
 * by id within the given source view and cast to its declared type. The image, save and delete
 * views also get debounced listeners that call the holder's onViewClicked, so validation in the
 * holder runs before any save is passed on. unbind nulls every field, detaches the three
 * listeners, and throws if called again; @CallSuper requires any overriding subclass to call it.
 */
package com.welberix.zhong_lian_wang.issue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.zhong_lian_wang.R;

public class TradeVATInvoiceHolder_ViewBinding implements Unbinder {
  /**
   * Holds the target from construction until unbind; null means the bindings are already cleared.
   */
  private TradeVATInvoiceHolder holder;

  /**
   * The three clickable views are kept only so that unbind can remove their listeners.
   */
  private View saveView;

  private View deleteView;

  private View invoiceImgView;

  @UiThread
  public TradeVATInvoiceHolder_ViewBinding(final TradeVATInvoiceHolder target, View source) {
    this.holder = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the requested
    // class.
    target.tvInvoicePosition = Utils.findRequiredViewAsType(source, R.id.tv_invoice_position, "field 'tvInvoicePosition'", TextView.class);
    target.tvInvoiceCode = Utils.findRequiredViewAsType(source, R.id.tv_invoice_code, "field 'tvInvoiceCode'", EditText.class);
    target.tvInvoiceNum = Utils.findRequiredViewAsType(source, R.id.tv_invoice_num, "field 'tvInvoiceNum'", EditText.class);
    target.tvInvoiceDate = Utils.findRequiredViewAsType(source, R.id.tv_invoice_date, "field 'tvInvoiceDate'", TextView.class);
    target.tvInvoiceAmount = Utils.findRequiredViewAsType(source, R.id.tv_invoice_amount, "field 'tvInvoiceAmount'", EditText.class);
    target.tvInvoiceCheckCode = Utils.findRequiredViewAsType(source, R.id.tv_invoice_check_code, "field 'tvInvoiceCheckCode'", EditText.class);
    target.tvInvoiceVerificationResults = Utils.findRequiredViewAsType(source, R.id.tv_invoice_verification_results, "field 'tvInvoiceVerificationResults'", TextView.class);
    target.tvInvoiceImg = Utils.findRequiredViewAsType(source, R.id.tv_invoice_img, "field 'tvInvoiceImg'", TextView.class);
    // The image view is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.iv_invoice_img, "field 'ivInvoiceImg' and method 'onViewClicked'");
    target.ivInvoiceImg = Utils.castView(view, R.id.iv_invoice_img, "field 'ivInvoiceImg'", ImageView.class);
    invoiceImgView = view;
    // Debounced clicks go to onViewClicked, which passes them on to the holder's click handling.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The operation label is bound as a plain field with no listener.
    target.tvInvoiceOperation = Utils.findRequiredViewAsType(source, R.id.tv_invoice_operation, "field 'tvInvoiceOperation'", TextView.class);
    // Save clicks pass through the holder's input checks before anything is forwarded.
    view = Utils.findRequiredView(source, R.id.btn_invoice_save, "field 'btnInvoiceSave' and method 'onViewClicked'");
    target.btnInvoiceSave = Utils.castView(view, R.id.btn_invoice_save, "field 'btnInvoiceSave'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_invoice_delete, "field 'btnInvoiceDelete' and method 'onViewClicked'");
    target.btnInvoiceDelete = Utils.castView(view, R.id.btn_invoice_delete, "field 'btnInvoiceDelete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeVATInvoiceHolder target = this.holder;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    // Nulling the fields lets the row views be released together with the holder.
    target.tvInvoicePosition = null;
    target.tvInvoiceCode = null;
    target.tvInvoiceNum = null;
    target.tvInvoiceDate = null;
    target.tvInvoiceAmount = null;
    target.tvInvoiceCheckCode = null;
    target.tvInvoiceVerificationResults = null;
    target.tvInvoiceImg = null;
    target.ivInvoiceImg = null;
    target.tvInvoiceOperation = null;
    target.btnInvoiceSave = null;
    target.btnInvoiceDelete = null;

    // Removing the listeners stops the views from keeping the holder reachable after unbind.
    invoiceImgView.setOnClickListener(null);
    invoiceImgView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
