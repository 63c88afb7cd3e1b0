/*
 * Looks up every view of the factoring order detail screen under a root view, stores each in the
 * matching field of the given activity, and sets click listeners on five of them; unbind later
 * reverses both steps. The one-argument constructor searches the activity window's decor view, and
 * the two-argument one searches any root the caller passes. Both run on the UI thread and need the
 * layout with these ids to be in place already. Five views are also kept in private fields here so
 * unbind can reach them again to remove their listeners. The back and change views have no field
 * on the activity at all. A binding is single-use: a second unbind throws.
 */
package com.welberix.zhong_lian_wang.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.zhong_lian_wang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implements ButterKnife's Unbinder so the caller can release all bindings through that one
 * interface.
 */
public class FactoringOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, and that null is how a repeated
   * unbind is detected.
   */
  private FactoringOrderDetailActivity target;

  /**
   * Held only so unbind can take the click listener off the refuse view; the four view fields
   * below serve the same purpose for their views.
   */
  private View refuseView;

  private View confirmView;

  private View clickView;

  private View backView;

  private View changeView;

  @UiThread
  public FactoringOrderDetailActivity_ViewBinding(FactoringOrderDetailActivity target) {
    // The decor view is used as the root so the lookups cover the whole window content; the
    // content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FactoringOrderDetailActivity_ViewBinding(final FactoringOrderDetailActivity target,
      View source) {
    // Each required lookup throws an IllegalStateException naming the quoted field or method if
    // the id is absent from source. The typed lookups also throw when the view has a different
    // class, so layout ids and field types must stay in step.
    this.target = target;

    // Reused for each view that gets a listener, so one lookup result can be cast into the
    // activity field, remembered for unbind and given its listener.
    View view;
    target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tv_heading, "field 'tvHeading'", TextView.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", MediumBoldTextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", MediumBoldTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Taken as a plain View with no cast, so any view class under this id fits the field.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.layoutReasonFailure = Utils.findRequiredViewAsType(source, R.id.layout_reason_failure, "field 'layoutReasonFailure'", LinearLayout.class);
    target.tvToBeConfirmed = Utils.findRequiredViewAsType(source, R.id.tv_to_be_confirmed, "field 'tvToBeConfirmed'", TextView.class);
    target.tvBuyerPayment = Utils.findRequiredViewAsType(source, R.id.tv_buyer_payment, "field 'tvBuyerPayment'", TextView.class);
    target.tvSellerEndorsement = Utils.findRequiredViewAsType(source, R.id.tv_seller_endorsement, "field 'tvSellerEndorsement'", TextView.class);
    target.tvBuyerSign = Utils.findRequiredViewAsType(source, R.id.tv_buyer_sign, "field 'tvBuyerSign'", TextView.class);
    target.tvTransactionCompleted = Utils.findRequiredViewAsType(source, R.id.tv_transaction_completed, "field 'tvTransactionCompleted'", TextView.class);
    target.ivToBeConfirmed = Utils.findRequiredViewAsType(source, R.id.iv_to_be_confirmed, "field 'ivToBeConfirmed'", ImageView.class);
    target.ivBuyerPaymentType = Utils.findRequiredViewAsType(source, R.id.iv_buyer_payment_type, "field 'ivBuyerPaymentType'", ImageView.class);
    target.ivBuyerPayment = Utils.findRequiredViewAsType(source, R.id.iv_buyer_payment, "field 'ivBuyerPayment'", ImageView.class);
    target.ivSellerEndorsementType = Utils.findRequiredViewAsType(source, R.id.iv_seller_endorsement_type, "field 'ivSellerEndorsementType'", ImageView.class);
    target.ivSellerEndorsement = Utils.findRequiredViewAsType(source, R.id.iv_seller_endorsement, "field 'ivSellerEndorsement'", ImageView.class);
    target.ivBuyerSignType = Utils.findRequiredViewAsType(source, R.id.iv_buyer_sign_type, "field 'ivBuyerSignType'", ImageView.class);
    target.ivBuyerSign = Utils.findRequiredViewAsType(source, R.id.iv_buyer_sign, "field 'ivBuyerSign'", ImageView.class);
    target.ivTransactionCompletedType = Utils.findRequiredViewAsType(source, R.id.iv_transaction_completed_type, "field 'ivTransactionCompletedType'", ImageView.class);
    target.ivTransactionCompleted = Utils.findRequiredViewAsType(source, R.id.iv_transaction_completed, "field 'ivTransactionCompleted'", ImageView.class);
    target.layoutOrderProgress = Utils.findRequiredViewAsType(source, R.id.layout_order_progress, "field 'layoutOrderProgress'", ConstraintLayout.class);
    target.tvCancelReason = Utils.findRequiredViewAsType(source, R.id.tv_cancel_reason, "field 'tvCancelReason'", TextView.class);
    target.tvEnterpriseTips = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_tips, "field 'tvEnterpriseTips'", TextView.class);
    target.tvCapitalSideEnterprise = Utils.findRequiredViewAsType(source, R.id.tv_capital_side_enterprise, "field 'tvCapitalSideEnterprise'", TextView.class);
    target.tvFaceValueBuy = Utils.findRequiredViewAsType(source, R.id.tv_face_value_buy, "field 'tvFaceValueBuy'", TextView.class);
    target.tvInterestRate = Utils.findRequiredViewAsType(source, R.id.tv_interest_rate, "field 'tvInterestRate'", TextView.class);
    target.tvServiceFee = Utils.findRequiredViewAsType(source, R.id.tv_service_fee, "field 'tvServiceFee'", TextView.class);
    target.tvDaysRemainingBuy = Utils.findRequiredViewAsType(source, R.id.tv_days_remaining_buy, "field 'tvDaysRemainingBuy'", TextView.class);
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    target.tvPaymentMethod = Utils.findRequiredViewAsType(source, R.id.tv_payment_method, "field 'tvPaymentMethod'", TextView.class);
    // The lookup message names both the field and the handler because this id feeds both. The
    // listener is built with this binding and the activity, so which code a click runs is decided
    // in that listener class.
    view = Utils.findRequiredView(source, R.id.tv_refuse, "field 'tvRefuse' and method 'onViewClicked'");
    target.tvRefuse = Utils.castView(view, R.id.tv_refuse, "field 'tvRefuse'", MediumBoldTextView.class);
    refuseView = view;
    view.setOnClickListener(new FactoringOrderDetailClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", MediumBoldTextView.class);
    confirmView = view;
    // The confirm view gets its own listener class, separate from the refuse one, so each button's
    // click is routed on its own.
    view.setOnClickListener(new FactoringOrderDetailConfirmClickListener(this, target));
    target.layoutButton = Utils.findRequiredViewAsType(source, R.id.layout_button, "field 'layoutButton'", LinearLayout.class);
    target.layoutTradeInfo = Utils.findRequiredViewAsType(source, R.id.layout_trade_info, "field 'layoutTradeInfo'", LinearLayout.class);
    target.tvAcceptorTips = Utils.findRequiredViewAsType(source, R.id.tv_acceptor_tips, "field 'tvAcceptorTips'", TextView.class);
    target.tvAcceptor = Utils.findRequiredViewAsType(source, R.id.tv_acceptor, "field 'tvAcceptor'", TextView.class);
    target.tvBankNo = Utils.findRequiredViewAsType(source, R.id.tv_bank_no, "field 'tvBankNo'", TextView.class);
    target.tvBillNumberTips = Utils.findRequiredViewAsType(source, R.id.tv_bill_number_tips, "field 'tvBillNumberTips'", TextView.class);
    target.tvBillNumber = Utils.findRequiredViewAsType(source, R.id.tv_bill_number, "field 'tvBillNumber'", TextView.class);
    target.tvFaceValue = Utils.findRequiredViewAsType(source, R.id.tv_face_value, "field 'tvFaceValue'", TextView.class);
    target.tvDueDate = Utils.findRequiredViewAsType(source, R.id.tv_due_date, "field 'tvDueDate'", TextView.class);
    target.tvEndorsementNum = Utils.findRequiredViewAsType(source, R.id.tv_endorsement_num, "field 'tvEndorsementNum'", TextView.class);
    target.tvPreviousEndorser = Utils.findRequiredViewAsType(source, R.id.tv_previous_endorser, "field 'tvPreviousEndorser'", TextView.class);
    target.tvAcceptorAccount = Utils.findRequiredViewAsType(source, R.id.tv_acceptor_account, "field 'tvAcceptorAccount'", TextView.class);
    target.tvAcceptorBank = Utils.findRequiredViewAsType(source, R.id.tv_Acceptor_bank, "field 'tvAcceptorBank'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_click_view, "field 'tvClickView' and method 'onViewClicked'");
    target.tvClickView = Utils.castView(view, R.id.tv_click_view, "field 'tvClickView'", TextView.class);
    clickView = view;
    // As with refuse and confirm, the same view instance ends up in the activity field, in
    // clickView and as the listened view.
    view.setOnClickListener(new FactoringOrderDetailImagePreviewClickListener(this, target));
    target.recyclerViewContract = Utils.findRequiredViewAsType(source, R.id.recycler_view_contract, "field 'recyclerViewContract'", RecyclerView.class);
    target.recyclerViewInvoice = Utils.findRequiredViewAsType(source, R.id.recycler_view_invoice, "field 'recyclerViewInvoice'", RecyclerView.class);
    // The id here is in camel case, unlike the others, so a rename in the layout must keep
    // refreshLayout exactly.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvOtherPartyEnterprise = Utils.findRequiredViewAsType(source, R.id.tv_other_party_enterprise, "field 'tvOtherPartyEnterprise'", TextView.class);
    target.tvOtherPartyEnterpriseTips = Utils.findRequiredViewAsType(source, R.id.tv_other_party_enterprise_tips, "field 'tvOtherPartyEnterpriseTips'", TextView.class);
    // The back view is bound only for its click: the activity has no field for it, so backView is
    // the only reference kept, and the lookup message names just the method.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new FactoringOrderDetailBackClickListener(this, target));
    // Handled like the back view, with its own listener class and with changeView as the only
    // reference kept.
    view = Utils.findRequiredView(source, R.id.tv_change, "method 'onViewClicked'");
    changeView = view;
    view.setOnClickListener(new FactoringOrderDetailTypeChangeClickListener(this, target));
  }

  /**
   * Must run on the UI thread, and at most once per binding; CallSuper means an override has to
   * call this version too.
   */
  @Override
  @CallSuper
  public void unbind() {
    FactoringOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any view is touched, so a second call sees null and throws
    // instead of working on an activity that was already released.
    this.target = null;

    // After this block every view field on the activity is null, so activity code that reads them
    // after unbinding must expect null.
    target.tvHeading = null;
    target.tvOrderType = null;
    target.tvOrderNum = null;
    target.recyclerView = null;
    target.viewLine = null;
    target.layoutReasonFailure = null;
    target.tvToBeConfirmed = null;
    target.tvBuyerPayment = null;
    target.tvSellerEndorsement = null;
    target.tvBuyerSign = null;
    target.tvTransactionCompleted = null;
    target.ivToBeConfirmed = null;
    target.ivBuyerPaymentType = null;
    target.ivBuyerPayment = null;
    target.ivSellerEndorsementType = null;
    target.ivSellerEndorsement = null;
    target.ivBuyerSignType = null;
    target.ivBuyerSign = null;
    target.ivTransactionCompletedType = null;
    target.ivTransactionCompleted = null;
    target.layoutOrderProgress = null;
    target.tvCancelReason = null;
    target.tvEnterpriseTips = null;
    target.tvCapitalSideEnterprise = null;
    target.tvFaceValueBuy = null;
    target.tvInterestRate = null;
    target.tvServiceFee = null;
    target.tvDaysRemainingBuy = null;
    target.tvUpdateTime = null;
    target.tvOrderState = null;
    target.tvPaymentMethod = null;
    target.tvRefuse = null;
    target.tvConfirm = null;
    target.layoutButton = null;
    target.layoutTradeInfo = null;
    target.tvAcceptorTips = null;
    target.tvAcceptor = null;
    target.tvBankNo = null;
    target.tvBillNumberTips = null;
    target.tvBillNumber = null;
    target.tvFaceValue = null;
    target.tvDueDate = null;
    target.tvEndorsementNum = null;
    target.tvPreviousEndorser = null;
    target.tvAcceptorAccount = null;
    target.tvAcceptorBank = null;
    target.tvClickView = null;
    target.recyclerViewContract = null;
    target.recyclerViewInvoice = null;
    target.refreshLayout = null;
    target.tvOtherPartyEnterprise = null;
    target.tvOtherPartyEnterpriseTips = null;

    // Each listener set in the constructor is removed from its view before the view reference is
    // dropped. This leaves none of the five views holding a listener built with this binding and
    // the activity.
    refuseView.setOnClickListener(null);
    refuseView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    clickView.setOnClickListener(null);
    clickView = null;
    backView.setOnClickListener(null);
    backView = null;
    changeView.setOnClickListener(null);
    changeView = null;
  }
}
