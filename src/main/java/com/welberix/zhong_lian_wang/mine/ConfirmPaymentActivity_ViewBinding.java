/*
 * Connects ConfirmPaymentActivity's twelve view fields to the views in its layout and sends taps
 * on six views to the activity's onViewClicked. The six listened ids match the @OnClick list on
 * that method, and the twelve assignments match its @BindView fields, so adding a field or id
 * there needs a matching line here and in unbind. A missing id or wrong view type stops
 * construction with an exception; unbind reverses everything and may be called only once.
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

public class ConfirmPaymentActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: non-null from construction until unbind.
   */
  private ConfirmPaymentActivity target;

  /**
   * Kept solely so unbind can detach listeners; four of these views (back, service, cancel,
   * confirm) have no activity field at all.
   */
  private View ivAgreeView;
  private View tvForgetPasswordView;
  private View ivBackView;
  private View tvServiceView;
  private View tvCancelView;
  private View tvConfirmView;

  /**
   * Searches the whole window decor view, which works only after the activity has set its content
   * view.
   */
  @UiThread
  public ConfirmPaymentActivity_ViewBinding(ConfirmPaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmPaymentActivity_ViewBinding(final ConfirmPaymentActivity target, View source) {
    this.target = target;

    View view;
    target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tv_heading, "field 'tvHeading'", MediumBoldTextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvParValue = Utils.findRequiredViewAsType(source, R.id.tv_par_value, "field 'tvParValue'", TextView.class);
    target.tvDeduction = Utils.findRequiredViewAsType(source, R.id.tv_deduction, "field 'tvDeduction'", TextView.class);
    target.tvRemainingDays = Utils.findRequiredViewAsType(source, R.id.tv_remaining_days, "field 'tvRemainingDays'", TextView.class);
    target.tvActualAmountPaid = Utils.findRequiredViewAsType(source, R.id.tv_actual_amount_paid, "field 'tvActualAmountPaid'", TextView.class);
    target.tvPaymentBean = Utils.findRequiredViewAsType(source, R.id.tv_payment_bean, "field 'tvPaymentBean'", TextView.class);
    target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tvPayment'", TextView.class);
    target.tvPaymentAccount = Utils.findRequiredViewAsType(source, R.id.tv_payment_account, "field 'tvPaymentAccount'", TextView.class);
    target.etPaymentPassword = Utils.findRequiredViewAsType(source, R.id.et_payment_password, "field 'etPaymentPassword'", EditText.class);
    // iv_agree and tv_forget_password need a field and a listener, so each is fetched once, cast
    // for the field, and saved for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_agree, "field 'ivAgree' and method 'onViewClicked'");
    target.ivAgree = Utils.castView(view, R.id.iv_agree, "field 'ivAgree'", ImageView.class);
    ivAgreeView = view;
    // The listener captures the final target, which is why unbind must clear it; debouncing
    // ignores a second tap until the main thread has processed the first, so a fast double tap on
    // tv_confirm reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onViewClicked'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    tvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "method 'onViewClicked'");
    tvServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws if called again, since target is nulled first; then clears the fields and listeners so
   * the activity and its views no longer hold each other through this binder.
   */
  @Override
  @CallSuper
  public void unbind() {
    ConfirmPaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeading = null;
    target.tvCompanyName = null;
    target.tvParValue = null;
    target.tvDeduction = null;
    target.tvRemainingDays = null;
    target.tvActualAmountPaid = null;
    target.tvPaymentBean = null;
    target.tvPayment = null;
    target.tvPaymentAccount = null;
    target.etPaymentPassword = null;
    target.ivAgree = null;
    target.tvForgetPassword = null;

    // No null checks are needed: a binder exists only if its constructor assigned all six views.
    ivAgreeView.setOnClickListener(null);
    ivAgreeView = null;
    tvForgetPasswordView.setOnClickListener(null);
    tvForgetPasswordView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
