/*
 * Binds the activity's view fields and its two click targets to views found in a source hierarchy,
 * and unbind reverses this. The constructor assigns every field and then attaches a listener to
 * the back and release views, both leading to onViewClicked. unbind may run only once: it clears
 * target, nulls each field and detaches both listeners.
 */
package com.welberix.zhong_lian_wang.ticket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.common.widget.MyBanner2;
import com.welberix.zhong_lian_wang.R;

public class DetailsMerchantTicketsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind call is detected.
   */
  private DetailsMerchantTicketsActivity target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View viewIvBack;

  private View viewTvRelease;

  @UiThread
  public DetailsMerchantTicketsActivity_ViewBinding(DetailsMerchantTicketsActivity target) {
    // Searches the window's decor view, so ids anywhere in the activity's view hierarchy are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailsMerchantTicketsActivity_ViewBinding(final DetailsMerchantTicketsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has the wrong type, and the
    // quoted field name appears in that error.
    target.txtHeading = Utils.findRequiredViewAsType(source, R.id.tv_heading, "field 'txtHeading'", TextView.class);
    target.ivCompanyType = Utils.findRequiredViewAsType(source, R.id.iv_company_type, "field 'ivCompanyType'", ImageView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", MediumBoldTextView.class);
    target.bannerInvoice = Utils.findRequiredViewAsType(source, R.id.banner_invoice, "field 'bannerInvoice'", MyBanner2.class);
    target.tvBillNumber = Utils.findRequiredViewAsType(source, R.id.tv_bill_number, "field 'tvBillNumber'", TextView.class);
    target.tvFaceValue = Utils.findRequiredViewAsType(source, R.id.tv_face_value, "field 'tvFaceValue'", MediumBoldTextView.class);
    target.tvEnterpriseNature = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_nature, "field 'tvEnterpriseNature'", TextView.class);
    target.tvTransferCount = Utils.findRequiredViewAsType(source, R.id.tv_transfer_count, "field 'tvTransferCount'", TextView.class);
    target.tvDueDate = Utils.findRequiredViewAsType(source, R.id.tv_due_date, "field 'tvDueDate'", TextView.class);
    target.tvFaceValueInfo = Utils.findRequiredViewAsType(source, R.id.tv_face_value_info, "field 'tvFaceValueInfo'", TextView.class);
    target.tvExpireTime = Utils.findRequiredViewAsType(source, R.id.tv_expire_time, "field 'tvExpireTime'", TextView.class);
    target.tvAdjustmentDays = Utils.findRequiredViewAsType(source, R.id.tv_adjustment_days, "field 'tvAdjustmentDays'", TextView.class);
    target.tvDaysRemaining = Utils.findRequiredViewAsType(source, R.id.tv_days_remaining, "field 'tvDaysRemaining'", TextView.class);
    target.tvInterestRate = Utils.findRequiredViewAsType(source, R.id.tv_interest_rate, "field 'tvInterestRate'", TextView.class);
    target.tvDeduction = Utils.findRequiredViewAsType(source, R.id.tv_deduction, "field 'tvDeduction'", TextView.class);
    target.tvActualAmountPaid = Utils.findRequiredViewAsType(source, R.id.tv_actual_amount_paid, "field 'tvActualAmountPaid'", TextView.class);
    target.tvCollectionMethodSupported = Utils.findRequiredViewAsType(source, R.id.tv_collection_method_supported, "field 'tvCollectionMethodSupported'", TextView.class);
    target.tvDefects = Utils.findRequiredViewAsType(source, R.id.tv_defects, "field 'tvDefects'", TextView.class);
    // The view variable is reused for both click targets; each listener receives this binding and
    // the target activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new MerchantTicketsBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_release, "method 'onViewClicked'");
    viewTvRelease = view;
    view.setOnClickListener(new MerchantTicketsReleaseClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsMerchantTicketsActivity target = this.target;
    // A second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so the state check above fails from this
    // point on.
    this.target = null;

    target.txtHeading = null;
    target.ivCompanyType = null;
    target.tvCompany = null;
    target.bannerInvoice = null;
    target.tvBillNumber = null;
    target.tvFaceValue = null;
    target.tvEnterpriseNature = null;
    target.tvTransferCount = null;
    target.tvDueDate = null;
    target.tvFaceValueInfo = null;
    target.tvExpireTime = null;
    target.tvAdjustmentDays = null;
    target.tvDaysRemaining = null;
    target.tvInterestRate = null;
    target.tvDeduction = null;
    target.tvActualAmountPaid = null;
    target.tvCollectionMethodSupported = null;
    target.tvDefects = null;

    // Removing the listeners stops these views from keeping references to the activity through
    // them.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvRelease.setOnClickListener(null);
    viewTvRelease = null;
  }
}
