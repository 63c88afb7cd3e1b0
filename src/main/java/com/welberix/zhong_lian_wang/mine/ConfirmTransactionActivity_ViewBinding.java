/*
 * Connects ConfirmTransactionActivity's view fields and its click handler to the views in its
 * layout, and later disconnects them. The constructor looks up each required view by id inside the
 * source view, casts it to the field's type and assigns it to the target. It also attaches a
 * DebouncingOnClickListener to six clickable views, and each one forwards the clicked view to
 * target.onViewClicked. The clickable views are kept in private fields so unbind can detach their
 * listeners. unbind works once: it clears every target field and listener, and a second call
 * throws.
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

public class ConfirmTransactionActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards; that null is how a repeated unbind is detected.
   */
  private ConfirmTransactionActivity target;

  /**
   * This field and the five view fields below it are kept only so unbind can remove their click
   * listeners.
   */
  private View forgetPasswordView;

  private View agreeView;

  private View backView;

  private View serviceView;

  private View cancelView;

  private View confirmView;

  @UiThread
  public ConfirmTransactionActivity_ViewBinding(ConfirmTransactionActivity target) {
    // Binds against the window's decor view, so the activity's content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmTransactionActivity_ViewBinding(final ConfirmTransactionActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws with the quoted field description if the id is missing from the layout or the view
    // has another type.
    target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tv_heading, "field 'tvHeading'", MediumBoldTextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvParValue = Utils.findRequiredViewAsType(source, R.id.tv_par_value, "field 'tvParValue'", TextView.class);
    target.tvDeduction = Utils.findRequiredViewAsType(source, R.id.tv_deduction, "field 'tvDeduction'", TextView.class);
    target.tvRemainingDays = Utils.findRequiredViewAsType(source, R.id.tv_remaining_days, "field 'tvRemainingDays'", TextView.class);
    target.tvActualAmountPaid = Utils.findRequiredViewAsType(source, R.id.tv_actual_amount_paid, "field 'tvActualAmountPaid'", TextView.class);
    target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tvPayment'", TextView.class);
    target.tvPublishingCompany = Utils.findRequiredViewAsType(source, R.id.tv_publishing_company, "field 'tvPublishingCompany'", TextView.class);
    // This view is both a bound field and a click source, so it is looked up once as a plain View,
    // then cast for the field and stored for unbind.
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onViewClicked'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    forgetPasswordView = view;
    // A second click that arrives before the debounce resets is ignored, so a rapid double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPaymentAccount = Utils.findRequiredViewAsType(source, R.id.tv_payment_account, "field 'tvPaymentAccount'", TextView.class);
    target.etPaymentPassword = Utils.findRequiredViewAsType(source, R.id.et_payment_password, "field 'etPaymentPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_agree, "field 'ivAgree' and method 'onViewClicked'");
    target.ivAgree = Utils.castView(view, R.id.iv_agree, "field 'ivAgree'", ImageView.class);
    agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_back, tv_service, tv_cancel and tv_confirm have no field on the target; each gets only a
    // listener, which passes the view so onViewClicked can switch on its id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "method 'onViewClicked'");
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    confirmView = view;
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
    ConfirmTransactionActivity target = this.target;
    // target is cleared just below, so a second call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null; using them after unbind would fail.
    target.tvHeading = null;
    target.tvCompanyName = null;
    target.tvParValue = null;
    target.tvDeduction = null;
    target.tvRemainingDays = null;
    target.tvActualAmountPaid = null;
    target.tvPayment = null;
    target.tvPublishingCompany = null;
    target.tvForgetPassword = null;
    target.tvPaymentAccount = null;
    target.etPaymentPassword = null;
    target.ivAgree = null;

    // Each listener is removed before its reference is released, so these views can no longer call
    // back into the activity.
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
    backView.setOnClickListener(null);
    backView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
