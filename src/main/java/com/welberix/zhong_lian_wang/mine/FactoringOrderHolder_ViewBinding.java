/*
 * Finds the order row's views under the item view, stores them in the holder's fields, and puts a
 * click listener on the look view; unbind clears the fields and removes that listener. A missing
 * id or a view of the wrong class makes the constructor throw, and a second unbind throws as well.
 */
package com.welberix.zhong_lian_wang.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.zhong_lian_wang.R;

public class FactoringOrderHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets this to null, which is what makes a repeated unbind throw.
   */
  private FactoringOrderHolder target;

  /**
   * Kept only so unbind can take the listener off the look view.
   */
  private View lookView;

  @UiThread
  public FactoringOrderHolder_ViewBinding(final FactoringOrderHolder target, View source) {
    this.target = target;

    View view;
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.ivCompanyType = Utils.findRequiredViewAsType(source, R.id.iv_company_type, "field 'ivCompanyType'", ImageView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", MediumBoldTextView.class);
    target.tvBillAmount = Utils.findRequiredViewAsType(source, R.id.tv_bill_amount, "field 'tvBillAmount'", TextView.class);
    target.tvBillNumber = Utils.findRequiredViewAsType(source, R.id.tv_bill_number, "field 'tvBillNumber'", TextView.class);
    target.tvDueDate = Utils.findRequiredViewAsType(source, R.id.tv_due_date, "field 'tvDueDate'", TextView.class);
    target.tvInterestRate = Utils.findRequiredViewAsType(source, R.id.tv_interest_rate, "field 'tvInterestRate'", TextView.class);
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
    // The look view is found once and then cast for the field, so tvLook, lookView and the
    // listened view are the same instance.
    view = Utils.findRequiredView(source, R.id.tv_look, "field 'tvLook' and method 'onViewClicked'");
    target.tvLook = Utils.castView(view, R.id.tv_look, "field 'tvLook'", TextView.class);
    lookView = view;
    view.setOnClickListener(new FactoringOrderHolderClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    FactoringOrderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind fails at the null check.
    this.target = null;

    // After this block the holder's view fields are null, so holder code running after unbind must
    // not touch them.
    target.viewLine = null;
    target.tvTime = null;
    target.tvState = null;
    target.ivCompanyType = null;
    target.tvCompany = null;
    target.tvBillAmount = null;
    target.tvBillNumber = null;
    target.tvDueDate = null;
    target.tvInterestRate = null;
    target.tvUpdateTime = null;
    target.tvLook = null;

    // The listener built with this binding and the holder is removed from the look view before the
    // reference is dropped.
    lookView.setOnClickListener(null);
    lookView = null;
  }
}
