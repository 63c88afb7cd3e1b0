/*
 * Connects OrderDetailActivity to its order-detail layout. The constructor looks up each view by
 * resource id and stores it in the matching field of the activity. It also attaches debounced
 * click listeners that all forward to the activity's onViewClicked. unbind reverses this by
 * clearing the same fields and removing those listeners. The calls must come in that order, unbind
 * may run at most once, and the bound fields are only usable between the two; the six private View
 * fields keep the click sources so unbind can reach them again.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.zhong_lian_wang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; set by the constructor and nulled by unbind, which uses that null
     * to detect a repeated call.
     */
    private OrderDetailActivity target;
    /**
     * Click source for the refuse control, kept as a plain View so unbind can remove its listener;
     * the next five fields play the same role for their own controls.
     */
    private View viewRefuse;
    private View viewConfirm;
    private View viewClickView;
    private View viewReceive;
    /**
     * viewBack and viewChange have no matching field in the activity, so these references are the
     * only hold this class keeps on those two views.
     */
    private View viewBack;
    private View viewChange;

    @UiThread
    public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
        // Uses the window's decor view as the search root, so ids are found anywhere in the window
        // content; the activity must already have its content view set, or the required lookups
        // below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
        this.target = target;

        // Reused holder for each click source while its field is filled and its listener attached.
        View view;
        // The description string only appears in the error message thrown when the id is absent or
        // the view is not a MediumBoldTextView.
        target.tvHeading =  Utils.findRequiredViewAsType(source, R.id.tv_heading, "field 'tvHeading'", MediumBoldTextView.class);
        target.tvOrderType =  Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", MediumBoldTextView.class);
        target.tvOrderNum =  Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", MediumBoldTextView.class);
        target.tvToBeConfirmed =  Utils.findRequiredViewAsType(source, R.id.tv_to_be_confirmed, "field 'tvToBeConfirmed'", TextView.class);
        target.tvBuyerPayment =  Utils.findRequiredViewAsType(source, R.id.tv_buyer_payment, "field 'tvBuyerPayment'", TextView.class);
        target.tvSellerEndorsement =  Utils.findRequiredViewAsType(source, R.id.tv_seller_endorsement, "field 'tvSellerEndorsement'", TextView.class);
        target.tvBuyerSign =  Utils.findRequiredViewAsType(source, R.id.tv_buyer_sign, "field 'tvBuyerSign'", TextView.class);
        target.tvTransactionCompleted =  Utils.findRequiredViewAsType(source, R.id.tv_transaction_completed, "field 'tvTransactionCompleted'", TextView.class);
        target.ivToBeConfirmed =  Utils.findRequiredViewAsType(source, R.id.iv_to_be_confirmed, "field 'ivToBeConfirmed'", ImageView.class);
        target.ivBuyerPaymentType =  Utils.findRequiredViewAsType(source, R.id.iv_buyer_payment_type, "field 'ivBuyerPaymentType'", ImageView.class);
        target.ivBuyerPayment =  Utils.findRequiredViewAsType(source, R.id.iv_buyer_payment, "field 'ivBuyerPayment'", ImageView.class);
        target.ivSellerEndorsementType =  Utils.findRequiredViewAsType(source, R.id.iv_seller_endorsement_type, "field 'ivSellerEndorsementType'", ImageView.class);
        target.ivSellerEndorsement =  Utils.findRequiredViewAsType(source, R.id.iv_seller_endorsement, "field 'ivSellerEndorsement'", ImageView.class);
        target.ivBuyerSignType =  Utils.findRequiredViewAsType(source, R.id.iv_buyer_sign_type, "field 'ivBuyerSignType'", ImageView.class);
        target.ivBuyerSign =  Utils.findRequiredViewAsType(source, R.id.iv_buyer_sign, "field 'ivBuyerSign'", ImageView.class);
        target.ivTransactionCompletedType =  Utils.findRequiredViewAsType(source, R.id.iv_transaction_completed_type, "field 'ivTransactionCompletedType'", ImageView.class);
        target.ivTransactionCompleted =  Utils.findRequiredViewAsType(source, R.id.iv_transaction_completed, "field 'ivTransactionCompleted'", ImageView.class);
        target.tvBuyingEnterprise =  Utils.findRequiredViewAsType(source, R.id.tv_buying_enterprise, "field 'tvBuyingEnterprise'", TextView.class);
        target.tvFaceValueBuy =  Utils.findRequiredViewAsType(source, R.id.tv_face_value_buy, "field 'tvFaceValueBuy'", TextView.class);
        target.tvDaysRemainingBuy =  Utils.findRequiredViewAsType(source, R.id.tv_days_remaining_buy, "field 'tvDaysRemainingBuy'", TextView.class);
        target.tvDeduction =  Utils.findRequiredViewAsType(source, R.id.tv_deduction, "field 'tvDeduction'", TextView.class);
        target.tvActualAmountPaid =  Utils.findRequiredViewAsType(source, R.id.tv_actual_amount_paid, "field 'tvActualAmountPaid'", TextView.class);
        target.tvUpdateTime =  Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
        target.tvOrderState =  Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
        target.tvPaymentMethod =  Utils.findRequiredViewAsType(source, R.id.tv_payment_method, "field 'tvPaymentMethod'", TextView.class);
        // Views that are both a field and a click source are fetched once as a plain View, then
        // cast separately: the raw view gets the listener and the cast result fills the typed
        // field.
        view = Utils.findRequiredView(source, R.id.tv_refuse, "field 'tvRefuse' and method 'onViewClicked'");
        target.tvRefuse =  Utils.castView(view, R.id.tv_refuse, "field 'tvRefuse'", MediumBoldTextView.class);
        viewRefuse = view;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // settled, so a quick double tap on refuse reaches the activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every click source routes to the same onViewClicked and passes the view that was
                // clicked, so the activity must tell the buttons apart from that view.
                target.onViewClicked(v);
            }
        });
        // Confirm follows the same three steps as refuse: find, cast into the field, then attach a
        // listener forwarding to onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm =  Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", MediumBoldTextView.class);
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvBillNumber =  Utils.findRequiredViewAsType(source, R.id.tv_bill_number, "field 'tvBillNumber'", TextView.class);
        target.tvAcceptorTips =  Utils.findRequiredViewAsType(source, R.id.tv_acceptor_tips, "field 'tvAcceptorTips'", TextView.class);
        target.tvAcceptor =  Utils.findRequiredViewAsType(source, R.id.tv_acceptor, "field 'tvAcceptor'", TextView.class);
        target.tvBillType =  Utils.findRequiredViewAsType(source, R.id.tv_bill_type, "field 'tvBillType'", TextView.class);
        target.tvBankType =  Utils.findRequiredViewAsType(source, R.id.tv_bank_type, "field 'tvBankType'", TextView.class);
        target.tvTypesEnterprises =  Utils.findRequiredViewAsType(source, R.id.tv_types_enterprises, "field 'tvTypesEnterprises'", TextView.class);
        target.tvFaceValue =  Utils.findRequiredViewAsType(source, R.id.tv_face_value, "field 'tvFaceValue'", TextView.class);
        target.tvDueDate =  Utils.findRequiredViewAsType(source, R.id.tv_due_date, "field 'tvDueDate'", TextView.class);
        target.tvDaysAdjustment =  Utils.findRequiredViewAsType(source, R.id.tv_days_adjustment, "field 'tvDaysAdjustment'", TextView.class);
        target.tvEndorsementNum =  Utils.findRequiredViewAsType(source, R.id.tv_endorsement_num, "field 'tvEndorsementNum'", TextView.class);
        // Unlike the refuse, confirm and receive controls, this click source is typed as a plain
        // TextView.
        view = Utils.findRequiredView(source, R.id.tv_click_view, "field 'tvClickView' and method 'onViewClicked'");
        target.tvClickView =  Utils.castView(view, R.id.tv_click_view, "field 'tvClickView'", TextView.class);
        viewClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvEnterpriseTips =  Utils.findRequiredViewAsType(source, R.id.tv_enterprise_tips, "field 'tvEnterpriseTips'", TextView.class);
        target.tvCancelReason =  Utils.findRequiredViewAsType(source, R.id.tv_cancel_reason, "field 'tvCancelReason'", TextView.class);
        target.layoutButton =  Utils.findRequiredViewAsType(source, R.id.layout_button, "field 'layoutButton'", LinearLayout.class);
        target.recyclerView =  Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.layoutReasonFailure =  Utils.findRequiredViewAsType(source, R.id.layout_reason_failure, "field 'layoutReasonFailure'", LinearLayout.class);
        target.layoutTradeInfo =  Utils.findRequiredViewAsType(source, R.id.layout_trade_info, "field 'layoutTradeInfo'", LinearLayout.class);
        target.layoutType =  Utils.findRequiredViewAsType(source, R.id.layout_type, "field 'layoutType'", LinearLayout.class);
        target.layoutServiceCharge =  Utils.findRequiredViewAsType(source, R.id.layout_service_charge, "field 'layoutServiceCharge'", ConstraintLayout.class);
        target.layoutOrderProgress =  Utils.findRequiredViewAsType(source, R.id.layout_order_progress, "field 'layoutOrderProgress'", ConstraintLayout.class);
        // Fetched without a type check, so any view class carrying this id is accepted.
        target.viewLine =  Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.refreshLayout =  Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerViewContract =  Utils.findRequiredViewAsType(source, R.id.recycler_view_contract, "field 'recyclerViewContract'", RecyclerView.class);
        target.recyclerViewInvoice =  Utils.findRequiredViewAsType(source, R.id.recycler_view_invoice, "field 'recyclerViewInvoice'", RecyclerView.class);
        target.layoutItem =  Utils.findRequiredViewAsType(source, R.id.layout_item, "field 'layoutItem'", LinearLayout.class);
        target.tvServiceCharge =  Utils.findRequiredViewAsType(source, R.id.tv_service_charge, "field 'tvServiceCharge'", TextView.class);
        target.tvOtherPartyEnterprise =  Utils.findRequiredViewAsType(source, R.id.tv_other_party_enterprise, "field 'tvOtherPartyEnterprise'", TextView.class);
        target.tvOtherPartyEnterpriseTips =  Utils.findRequiredViewAsType(source, R.id.tv_other_party_enterprise_tips, "field 'tvOtherPartyEnterpriseTips'", TextView.class);
        target.layoutReceive =  Utils.findRequiredViewAsType(source, R.id.layout_receive, "field 'layoutReceive'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_receive, "field 'tvReceive' and method 'onViewClicked'");
        target.tvReceive =  Utils.castView(view, R.id.tv_receive, "field 'tvReceive'", MediumBoldTextView.class);
        viewReceive = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvDefects =  Utils.findRequiredViewAsType(source, R.id.tv_defects, "field 'tvDefects'", TextView.class);
        // Back and change are bound only for clicks; their description strings name just the
        // method because the activity has no field for either.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Change is the last lookup, so if any earlier required view is missing the constructor
        // throws before this point and none of the later listeners are attached.
        view = Utils.findRequiredView(source, R.id.tv_change, "method 'onViewClicked'");
        viewChange = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Marked CallSuper so a subclass that overrides it must still call this version, otherwise the
     * fields and listeners set here stay attached.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copies target to a local and nulls the field before clearing anything, so a second call
        // hits the guard and throws instead of working on a cleared binding.
        OrderDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to its views; any use of these fields
        // after unbind gives a NullPointerException.
        target.tvHeading = null;
        target.tvOrderType = null;
        target.tvOrderNum = null;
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
        target.tvBuyingEnterprise = null;
        target.tvFaceValueBuy = null;
        target.tvDaysRemainingBuy = null;
        target.tvDeduction = null;
        target.tvActualAmountPaid = null;
        target.tvUpdateTime = null;
        target.tvOrderState = null;
        target.tvPaymentMethod = null;
        target.tvRefuse = null;
        target.tvConfirm = null;
        target.tvBillNumber = null;
        target.tvAcceptorTips = null;
        target.tvAcceptor = null;
        target.tvBillType = null;
        target.tvBankType = null;
        target.tvTypesEnterprises = null;
        target.tvFaceValue = null;
        target.tvDueDate = null;
        target.tvDaysAdjustment = null;
        target.tvEndorsementNum = null;
        target.tvClickView = null;
        target.tvEnterpriseTips = null;
        target.tvCancelReason = null;
        target.layoutButton = null;
        target.recyclerView = null;
        target.layoutReasonFailure = null;
        target.layoutTradeInfo = null;
        target.layoutType = null;
        target.layoutServiceCharge = null;
        target.layoutOrderProgress = null;
        target.viewLine = null;
        target.refreshLayout = null;
        target.recyclerViewContract = null;
        target.recyclerViewInvoice = null;
        target.layoutItem = null;
        target.tvServiceCharge = null;
        target.tvOtherPartyEnterprise = null;
        target.tvOtherPartyEnterpriseTips = null;
        target.layoutReceive = null;
        target.tvReceive = null;
        target.tvDefects = null;

        // Removing the listeners matters because each anonymous listener holds the activity, so a
        // view kept alive elsewhere would otherwise keep the activity alive too. Each field is
        // nulled right after so this class holds no view either.
        viewRefuse.setOnClickListener(null);
        viewRefuse = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
        viewClickView.setOnClickListener(null);
        viewClickView = null;
        viewReceive.setOnClickListener(null);
        viewReceive = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewChange.setOnClickListener(null);
        viewChange = null;
    }
}
