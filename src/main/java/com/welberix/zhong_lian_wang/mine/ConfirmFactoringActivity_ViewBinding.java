/*
 * Looks up every view the factoring confirmation activity needs from a root view, stores each into
 * the activity's fields, and wires nine clickable views to the activity's single onViewClicked
 * handler. Construction does all lookups in one pass, so a layout lacking any listed id or holding
 * a view of another type fails at once with an exception whose message carries the quoted field
 * description. The binder keeps the clickable views and the activity so that unbind can later null
 * the activity's fields and detach every listener. unbind must run at most once, after
 * construction.
 */
package com.welberix.zhong_lian_wang.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.zhong_lian_wang.R;

public class ConfirmFactoringActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null here is how a second unbind call is
   * detected and rejected.
   */
  private ConfirmFactoringActivity target;

  /**
   * Clickable views are held here only so unbind can remove their listeners; the activity gets no
   * fields for back, service, cancel and confirm, so four of these references are the only handles
   * to those views.
   */
  private View ivAgreeView;
  private View tvForgetPasswordView;
  private View tvBillAccountNoteView;
  private View tvRechargeView;
  private View tvOffLineForgetPasswordView;
  private View ivBackView;
  private View tvServiceView;
  private View tvCancelView;
  private View tvConfirmView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set, or every required lookup fails.
   */
  @UiThread
  public ConfirmFactoringActivity_ViewBinding(ConfirmFactoringActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup searches the subtree of source by id; the quoted string only names the field or
   * method in the error raised when the id is absent or the view cannot be cast.
   */
  @UiThread
  public ConfirmFactoringActivity_ViewBinding(final ConfirmFactoringActivity target, View source) {
    this.target = target;

    // Scratch variable for views that need both a field and a listener: each is found once, cast
    // for the field, then given the listener.
    View view;
    target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tv_heading, "field 'tvHeading'", MediumBoldTextView.class);
    target.etPaymentPassword = Utils.findRequiredViewAsType(source, R.id.et_payment_password, "field 'etPaymentPassword'", EditText.class);
    target.etOfflinePaymentPassword = Utils.findRequiredViewAsType(source, R.id.et_offline_payment_password, "field 'etOfflinePaymentPassword'", EditText.class);
    // iv_agree is both a field and a click target, so it is found untyped first, cast separately,
    // and kept in ivAgreeView for later detachment.
    view = Utils.findRequiredView(source, R.id.iv_agree, "field 'ivAgree' and method 'onViewClicked'");
    target.ivAgree = Utils.castView(view, R.id.iv_agree, "field 'ivAgree'", ImageView.class);
    ivAgreeView = view;
    // Every listener here forwards to the same onViewClicked, which must tell the sources apart by
    // view id. The debouncing base class ignores a rapid second tap, on this or any other
    // debounced view, until the main thread has processed the first, so a double tap does not run
    // the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views: typed lookups with no listener, so this binder keeps no reference to
    // them.
    target.tvFinanciers = Utils.findRequiredViewAsType(source, R.id.tv_financiers, "field 'tvFinanciers'", TextView.class);
    target.tvMoneySide = Utils.findRequiredViewAsType(source, R.id.tv_money_side, "field 'tvMoneySide'", TextView.class);
    target.tvCoreEnterprise = Utils.findRequiredViewAsType(source, R.id.tv_core_enterprise, "field 'tvCoreEnterprise'", TextView.class);
    target.tvAmountAssignment = Utils.findRequiredViewAsType(source, R.id.tv_amount_assignment, "field 'tvAmountAssignment'", TextView.class);
    target.tvInterestRates = Utils.findRequiredViewAsType(source, R.id.tv_interest_rates, "field 'tvInterestRates'", TextView.class);
    target.tvFinancingAmount = Utils.findRequiredViewAsType(source, R.id.tv_financing_amount, "field 'tvFinancingAmount'", TextView.class);
    target.tvServiceFee = Utils.findRequiredViewAsType(source, R.id.tv_service_fee, "field 'tvServiceFee'", TextView.class);
    target.tvPaymentBean = Utils.findRequiredViewAsType(source, R.id.tv_payment_bean, "field 'tvPaymentBean'", TextView.class);
    target.tvPaymentAccountTips = Utils.findRequiredViewAsType(source, R.id.tv_payment_account_tips, "field 'tvPaymentAccountTips'", TextView.class);
    target.tvBeanBalance = Utils.findRequiredViewAsType(source, R.id.tv_bean_balance, "field 'tvBeanBalance'", TextView.class);
    target.tvPasswordTips = Utils.findRequiredViewAsType(source, R.id.tv_password_tips, "field 'tvPasswordTips'", TextView.class);
    target.tvBeanTips = Utils.findRequiredViewAsType(source, R.id.tv_bean_tips, "field 'tvBeanTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onViewClicked'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    tvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutTicketAttached = Utils.findRequiredViewAsType(source, R.id.layout_ticket_attached, "field 'layoutTicketAttached'", LinearLayout.class);
    target.tvOriginalHolder = Utils.findRequiredViewAsType(source, R.id.tv_original_holder, "field 'tvOriginalHolder'", TextView.class);
    target.tvMoneySideTicket = Utils.findRequiredViewAsType(source, R.id.tv_money_side_ticket, "field 'tvMoneySideTicket'", TextView.class);
    target.tvCoreEnterpriseTic = Utils.findRequiredViewAsType(source, R.id.tv_core_enterprise_tic, "field 'tvCoreEnterpriseTic'", TextView.class);
    target.tvParValue = Utils.findRequiredViewAsType(source, R.id.tv_par_value, "field 'tvParValue'", TextView.class);
    target.tvReleaseRate = Utils.findRequiredViewAsType(source, R.id.tv_release_rate, "field 'tvReleaseRate'", TextView.class);
    target.tvDiscountInterest = Utils.findRequiredViewAsType(source, R.id.tv_discount_interest, "field 'tvDiscountInterest'", TextView.class);
    target.tvRealPay = Utils.findRequiredViewAsType(source, R.id.tv_real_pay, "field 'tvRealPay'", TextView.class);
    target.tvServiceFeeTicket = Utils.findRequiredViewAsType(source, R.id.tv_service_fee_ticket, "field 'tvServiceFeeTicket'", TextView.class);
    target.layoutTicket = Utils.findRequiredViewAsType(source, R.id.layout_ticket, "field 'layoutTicket'", LinearLayout.class);
    // The RecyclerView is only located here; its adapter and layout manager are left to the
    // activity.
    target.recyclerViewPayType = Utils.findRequiredViewAsType(source, R.id.recycler_view_pay_type, "field 'recyclerViewPayType'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_bill_account_note, "field 'tvBillAccountNote' and method 'onViewClicked'");
    target.tvBillAccountNote = Utils.castView(view, R.id.tv_bill_account_note, "field 'tvBillAccountNote'", TextView.class);
    tvBillAccountNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view must be a ConstraintLayout in the layout file; any other container type fails the
    // cast at bind time.
    target.layoutOfflinePassword = Utils.findRequiredViewAsType(source, R.id.layout_offline_password, "field 'layoutOfflinePassword'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onViewClicked'");
    target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    tvRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_offLine_forget_password, "field 'tvOffLineForgetPassword' and method 'onViewClicked'");
    target.tvOffLineForgetPassword = Utils.castView(view, R.id.tv_offLine_forget_password, "field 'tvOffLineForgetPassword'", TextView.class);
    tvOffLineForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutOnline = Utils.findRequiredViewAsType(source, R.id.layout_online, "field 'layoutOnline'", LinearLayout.class);
    // From here on the views are bound for clicks alone, as the description strings show; the
    // activity gets no field for them.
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
   * Clears in a fixed order: the target reference first, so a repeated call throws before touching
   * anything, then the activity's view fields, then each listener. Removing listeners matters
   * because each anonymous listener captures target, so a view still attached to the window would
   * otherwise keep the finished activity reachable.
   */
  @Override
  @CallSuper
  public void unbind() {
    ConfirmFactoringActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any access to these fields in the activity sees null, so code running after
    // unbind must not touch them.
    target.tvHeading = null;
    target.etPaymentPassword = null;
    target.etOfflinePaymentPassword = null;
    target.ivAgree = null;
    target.tvFinanciers = null;
    target.tvMoneySide = null;
    target.tvCoreEnterprise = null;
    target.tvAmountAssignment = null;
    target.tvInterestRates = null;
    target.tvFinancingAmount = null;
    target.tvServiceFee = null;
    target.tvPaymentBean = null;
    target.tvPaymentAccountTips = null;
    target.tvBeanBalance = null;
    target.tvPasswordTips = null;
    target.tvBeanTips = null;
    target.tvForgetPassword = null;
    target.layoutTicketAttached = null;
    target.tvOriginalHolder = null;
    target.tvMoneySideTicket = null;
    target.tvCoreEnterpriseTic = null;
    target.tvParValue = null;
    target.tvReleaseRate = null;
    target.tvDiscountInterest = null;
    target.tvRealPay = null;
    target.tvServiceFeeTicket = null;
    target.layoutTicket = null;
    target.recyclerViewPayType = null;
    target.tvBillAccountNote = null;
    target.layoutOfflinePassword = null;
    target.tvRecharge = null;
    target.tvOffLineForgetPassword = null;
    target.layoutOnline = null;

    // The saved views are never null here: a binder exists only if its constructor assigned all
    // nine, so these calls need no null checks.
    ivAgreeView.setOnClickListener(null);
    ivAgreeView = null;
    tvForgetPasswordView.setOnClickListener(null);
    tvForgetPasswordView = null;
    tvBillAccountNoteView.setOnClickListener(null);
    tvBillAccountNoteView = null;
    tvRechargeView.setOnClickListener(null);
    tvRechargeView = null;
    tvOffLineForgetPasswordView.setOnClickListener(null);
    tvOffLineForgetPasswordView = null;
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
