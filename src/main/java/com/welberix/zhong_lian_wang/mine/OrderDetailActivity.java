/*
 * Shows the details of one bill trade order and lets the user act on it according to its trade
 * type and order state. initView reads the order id and trade type from the launching intent and
 * requests the order detail. showOrderInfo, showBillInfo and updateButtonsByState fill the screen,
 * the countdown, the progress bar and the action buttons. onViewClicked then turns a button press
 * into a confirm dialog, a screen change or a network request. Every request is tied to the
 * activity's DESTROY event and handled by its own subscriber object, and an EventBus route or
 * pull-to-refresh reloads the detail.
 */
package com.welberix.zhong_lian_wang.mine;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import com.welberix.common.base.BaseActivity;
import com.welberix.common.model.RouteParams;
import com.welberix.common.network.ApiService;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.ToastUtils;
import com.welberix.common.widget.ConfigDialog;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.adapter.ContractAdapter;
import com.welberix.zhong_lian_wang.adapter.InvoiceAdapter;
import com.welberix.zhong_lian_wang.bean.EnterpriseModel;
import com.welberix.zhong_lian_wang.bean.FactoringOrderDetailModel;
import com.welberix.zhong_lian_wang.bean.OrderDetailModel;
import com.welberix.zhong_lian_wang.bean.PurchaseInformationModel;
import com.welberix.zhong_lian_wang.widget.BillPurchaseDialog;
import com.welberix.zhong_lian_wang.widget.LoginUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also the pull-to-refresh listener for refreshLayout, so a swipe re-issues the detail request for
 * the current orderId.
 */
public class OrderDetailActivity extends BaseActivity implements OnRefreshListener {

    @BindView(R.id.tv_heading)
    MediumBoldTextView tvHeading;

    @BindView(R.id.tv_order_num)
    MediumBoldTextView tvOrderNum;

    @BindView(R.id.tv_order_type)
    MediumBoldTextView tvOrderType;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.tv_buying_enterprise)
    TextView tvBuyingEnterprise;

    @BindView(R.id.tv_enterprise_tips)
    TextView tvEnterpriseTips;

    @BindView(R.id.tv_other_party_enterprise_tips)
    TextView tvOtherPartyEnterpriseTips;

    @BindView(R.id.tv_other_party_enterprise)
    TextView tvOtherPartyEnterprise;

    @BindView(R.id.tv_types_enterprises)
    TextView tvTypesEnterprises;

    @BindView(R.id.tv_bill_number)
    TextView tvBillNumber;

    @BindView(R.id.tv_acceptor)
    TextView tvAcceptor;

    @BindView(R.id.tv_acceptor_tips)
    TextView tvAcceptorTips;

    @BindView(R.id.tv_bill_type)
    TextView tvBillType;

    @BindView(R.id.tv_bank_type)
    TextView tvBankType;

    @BindView(R.id.tv_face_value)
    TextView tvFaceValue;

    @BindView(R.id.tv_due_date)
    TextView tvDueDate;

    @BindView(R.id.tv_defects)
    TextView tvDefects;

    @BindView(R.id.layout_item)
    LinearLayout layoutItem;

    @BindView(R.id.tv_days_adjustment)
    TextView tvDaysAdjustment;

    @BindView(R.id.tv_face_value_buy)
    TextView tvFaceValueBuy;

    @BindView(R.id.tv_days_remaining_buy)
    TextView tvDaysRemainingBuy;

    @BindView(R.id.tv_service_charge)
    TextView tvServiceCharge;

    @BindView(R.id.tv_deduction)
    TextView tvDeduction;

    @BindView(R.id.tv_actual_amount_paid)
    TextView tvActualAmountPaid;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.recycler_view_contract)
    RecyclerView recyclerViewContract;

    @BindView(R.id.recycler_view_invoice)
    RecyclerView recyclerViewInvoice;

    @BindView(R.id.tv_endorsement_num)
    TextView tvEndorsementNum;

    @BindView(R.id.tv_seller_endorsement)
    TextView tvSellerEndorsement;

    @BindView(R.id.tv_buyer_sign)
    TextView tvBuyerSign;

    @BindView(R.id.tv_transaction_completed)
    TextView tvTransactionCompleted;

    @BindView(R.id.iv_seller_endorsement_type)
    ImageView ivSellerEndorsementType;
    @BindView(R.id.iv_buyer_sign_type)
    ImageView ivBuyerSignType;
    @BindView(R.id.iv_transaction_completed_type)
    ImageView ivTransactionCompletedType;

    @BindView(R.id.iv_to_be_confirmed)
    ImageView ivToBeConfirmed;

    @BindView(R.id.tv_to_be_confirmed)
    TextView tvToBeConfirmed;

    @BindView(R.id.tv_buyer_payment)
    TextView tvBuyerPayment;

    @BindView(R.id.iv_buyer_payment)
    ImageView ivBuyerPayment;

    @BindView(R.id.iv_seller_endorsement)
    ImageView ivSellerEndorsement;

    @BindView(R.id.iv_buyer_sign)
    ImageView ivBuyerSign;

    @BindView(R.id.iv_transaction_completed)
    ImageView ivTransactionCompleted;

    @BindView(R.id.tv_payment_method)
    TextView tvPaymentMethod;

    @BindView(R.id.iv_buyer_payment_type)
    ImageView ivBuyerPaymentType;

    @BindView(R.id.view_line)
    View viewLine;

    @BindView(R.id.tv_update_time)
    TextView tvUpdateTime;

    @BindView(R.id.layout_receive)
    LinearLayout layoutReceive;

    @BindView(R.id.tv_click_view)
    TextView tvClickView;

    @BindView(R.id.tv_receive)
    MediumBoldTextView tvReceive;

    @BindView(R.id.tv_refuse)
    MediumBoldTextView tvRefuse;

    @BindView(R.id.tv_confirm)
    MediumBoldTextView tvConfirm;

    @BindView(R.id.layout_button)
    LinearLayout layoutButton;

    @BindView(R.id.tv_cancel_reason)
    TextView tvCancelReason;

    @BindView(R.id.layout_reason_failure)
    LinearLayout layoutReasonFailure;

    @BindView(R.id.layout_order_progress)
    ConstraintLayout layoutOrderProgress;

    @BindView(R.id.layout_type)
    LinearLayout layoutType;

    @BindView(R.id.tv_order_state)
    TextView tvOrderState;

    @BindView(R.id.layout_trade_info)
    LinearLayout layoutTradeInfo;

    @BindView(R.id.layout_service_charge)
    ConstraintLayout layoutServiceCharge;
    /**
     * Bill image URLs for the preview on tv_click_view; it stays null until showBillInfo runs, and
     * the click handler checks for that.
     */
    private List<String> billImageList;
    /**
     * Rows passed to BillPurchaseDialog when the user presses tv_receive; showBillInfo refills it
     * only for the pending-receive case.
     */
    private List<PurchaseInformationModel> purchaseInfoList;
    /**
     * The one running countdown for the update-time label; it is cancelled before a replacement
     * starts and again in onDestroy.
     */
    private CountDownTimer countDownTimer;

    /**
     * Copied from the intent extra "trade_type" and sent as "dealType"; labels, visible sections
     * and button actions all branch on whether it is 1 or 2.
     */
    int tradeType;
    /**
     * The value onViewClicked branches on; showOrderInfo reads the order state into a local of the
     * same name, so setting this field happens outside that method.
     */
    int orderState;
    long orderId;
    /**
     * Read by the change, receive and confirm actions and by showTitle, which all dereference it,
     * so it must be set before those run.
     */
    OrderDetailModel orderDetail;

    BillPurchaseDialog billPurchaseDialog;
    /**
     * Passed as it stands to BillPurchaseDialog; it is null unless assigned after the enterprise
     * list request started by loadPendingBills.
     */
    List<EnterpriseModel> enterpriseList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initView() {

        // Registered here and unregistered in onDestroy, so route events reach this screen only
        // while it exists.
        EventBus.getDefault().register(this);
        tvHeading.setText("订单详情");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // With no extras nothing is loaded and orderId keeps its default of 0; a missing "orderId"
        // or "trade_type" key also reads as 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderId = bundle.getLong("orderId");
            tradeType = bundle.getInt("trade_type");
            loadOrderDetail(orderId);
            // The enterprise list is fetched only when the trade type is 1 and the login model's
            // type is 3, the same pair of conditions showBillInfo uses for the pending-receive
            // rows.
            if (tradeType == 1 && LoginUtils.getLoginModel().getType() == 3) {
                loadPendingBills();
            }
        }

        refreshLayout.setOnRefreshListener(this);
        recyclerViewContract.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewInvoice.setLayoutManager(new LinearLayoutManager(this));
        // Created after loadOrderDetail is issued; this works only because the response is
        // delivered later, after initView returns.
        purchaseInfoList = new ArrayList<>();
    }

    /**
     * Requests the enterprise list; like every request here, it applies bindUntilEvent(DESTROY)
     * first so the subscription is disposed when the activity is destroyed, then the shared
     * default and result transformers.
     */
    private void loadPendingBills() {
        ApiService.createIndexService().selectEnterpriseList()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(getDefaultTransformer())
                .compose(getResultTransformer())
                .subscribe(new OrderDetailEnterpriseSubscriber(this));
    }

    /**
     * Sends the order id together with the current tradeType as "dealType"; it runs on start, on
     * pull-to-refresh and on the "order_confirm" and "order_confirm_pay" routes.
     */
    void loadOrderDetail(long orderId) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", orderId);
        map.put("dealType", tradeType);
        ApiService.createIndexService().getCommonDealOrderDetails(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(getDefaultTransformer())
                .compose(getResultTransformer())
                .subscribe(new OrderDetailSubscriber(this, this, true));
    }

    /**
     * Fills the trade section. The enterprise labels and names switch on tradeType 2 versus any
     * other value, and the service-charge row is shown only for tradeType 1.
     */
    void showOrderInfo(OrderDetailModel data) {

        tvEnterpriseTips.setText(tradeType == 2 ? "买方企业" : "卖方企业");

        tvOtherPartyEnterpriseTips.setText(tradeType == 2 ? "发布企业" : "接单企业");
        tvOtherPartyEnterprise.setText(tradeType == 2 ? data.getPublishCompanyName() : data.getReceiveCompanyName());

        tvBuyingEnterprise.setText(tradeType == 2 ? data.getBuyerAcceptorName() : data.getSellerAcceptorName());

        tvFaceValueBuy.setText(data.getBillAmount() + " 万");
        tvDaysRemainingBuy.setText(data.getDays() + " 天");
        tvDeduction.setText(data.getDeduction() + " 元" + " (利率 " + data.getYearRate() + "%)");

        tvActualAmountPaid.setText(data.getTxAmount() + " 元");
        tvOrderState.setText(data.getOrderStateName());

        if (tradeType == 1) {
            layoutServiceCharge.setVisibility(View.VISIBLE);
            tvServiceCharge.setText(data.getPaymentAmount() + " 元");
        } else {
            layoutServiceCharge.setVisibility(View.GONE);
        }

        tvPaymentMethod.setText(CommonUtil.getPaymentGateway(data.getPaymentGateway()));
        int orderState = data.getOrderState();
        // In states 30, 40, 50, 60 and 70 the update time may carry a live countdown; any other
        // state shows the plain update time.
        if (orderState == 30 || orderState == 40 || orderState == 50 || orderState == 60 || orderState == 70) {
            tvUpdateTime.setText(data.getUpdateTime());
            long orderTime = CommonUtil.getOrderTime(data.getCurrentTime(), data.getUpdateTime());

            // A reload must not leave an older timer ticking into the same label, so the old timer
            // is cancelled before a new one may start.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }

            // When orderTime is zero or negative, the plain update time set above stays and no
            // timer is started; a positive value starts a 1000 ms tick timer over that span.
            if (orderTime > 0) {
                String timeContent = TextUtils.isEmpty(data.getUpdateTime()) ? "" : data.getUpdateTime();
                tvUpdateTime.setText(buildCountdownText(timeContent, orderTime));
                countDownTimer = new OrderUpdateCountdownTimer(this, orderTime, 1000, data);
                countDownTimer.start();
            }

        } else {
            // Leaving the countdown states also stops any timer started by an earlier load.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            tvUpdateTime.setText(data.getUpdateTime());
        }
    }

    // 编辑倒计时
    SpannableStringBuilder buildCountdownText(String originalContent, long milliseconds) {
        // Formatting the remaining milliseconds as a Date with "mm:ss" only reads correctly below
        // one hour, as minutes wrap at 60. The formatter uses UTC, so no time zone offset shifts
        // the minutes. Example: 90000 ms shows "01:30".
        SimpleDateFormat dateFormat = new SimpleDateFormat("mm:ss");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        String countdownTime = dateFormat.format(new Date(milliseconds));
        String r = String.format(Locale.getDefault(), "(倒计时 %s)", countdownTime);
        SpannableStringBuilder builder = new SpannableStringBuilder(originalContent + r);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(CommonUtil.getColor(this, R.color.colorTheme));
        // The prefix "(倒计时 " is five characters, so the span starts at its trailing space and ends
        // before ")". Example: with empty content and "01:30", r is 11 characters long and
        // characters 4 to 10, " 01:30", take the theme color.
        builder.setSpan(redSpan, originalContent.length() + 4, originalContent.length() + r.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * Fills the bill section and, for the pending-receive case, the rows the purchase dialog
     * shows; it needs getExpireTime to be non-null, since contains is called on it.
     */
    void showBillInfo(OrderDetailModel data) {
        tvOrderNum.setText("订单编号：" + data.getOrderNumber());
        tvOrderType.setText(data.getOrderStateName());

        // Replaces the text set just above: for trade type 1, order state 20 and login type 3 the
        // badge reads "待接收" instead of the state name.
        tvOrderType.setText(tradeType == 1 && data.getOrderState() == 20 && LoginUtils.getLoginModel().getType() == 3 ? "待接收" : data.getOrderStateName());
        tvBillNumber.setText(TextUtils.isEmpty(data.getBillNumber()) ? "--" : data.getBillNumber());
        tvAcceptor.setText(data.getAcceptorName());
        // Bill type 2 shows "银票", 3 shows "专卖票(商票)" and any other value shows "商票"; the next line
        // picks the matching row label.
        tvBillType.setText(data.getBillType() == 2 ? "银票" : data.getBillType() == 3 ? "专卖票(商票)" : "商票");

        tvBankType.setText(data.getBillType() == 2 ? "银行类型" : "企业性质");
        tvTypesEnterprises.setText(TextUtils.isEmpty(data.getTypeName()) ? "--" : data.getTypeName());

        tvFaceValue.setText(data.getBillAmount() + " 万");

        String dateTime = data.getExpireTime();
        // A midnight time part is cut off the due date, so "D 00:00:00" shows as "D " with the
        // trailing space kept; this trimmed text is also reused in the dialog rows.
        if (dateTime.contains("00:00:00")) {
            dateTime = dateTime.replace("00:00:00", "");
        }
        tvDueDate.setText(dateTime);
        tvDefects.setText(TextUtils.isEmpty(data.getDefectStr()) ? "--" : data.getDefectStr());

        tvDaysAdjustment.setText(data.getAdjustDays() + " 天");

        tvEndorsementNum.setText(data.getTransferCount() + "");

        billImageList = CommonUtil.string2List(data.getBillImage(), ",");

        // Only bill type 3 shows the invoice and contract lists, and only then are their adapters
        // created.
        if (data.getBillType() == 3) {
            layoutItem.setVisibility(View.VISIBLE);
            setupRecyclerViews(data.getInvoiceList(), data.getContractList());
        } else {
            layoutItem.setVisibility(View.GONE);
        }

        // 待接收
        if (tradeType == 1 && data.getOrderState() == 20 && LoginUtils.getLoginModel().getType() == 3) {
            // Cleared first so repeated loads don't stack duplicate rows; the rows appear in the
            // dialog in this order.
            purchaseInfoList.clear();
            purchaseInfoList.add(new PurchaseInformationModel("承兑人", data.getAcceptorName(), data.getTypeName()));
            purchaseInfoList.add(new PurchaseInformationModel("票面金额", data.getBillAmount() + " 万"));
            purchaseInfoList.add(new PurchaseInformationModel("到期日期", dateTime));
            // Reads the label rather than the model, so the "--" placeholder carries over; this
            // depends on tvDefects having been set earlier in this method.
            purchaseInfoList.add(new PurchaseInformationModel("瑕疵", tvDefects.getText().toString()));
            purchaseInfoList.add(new PurchaseInformationModel("调整天数", data.getAdjustDays() + " 天"));
            purchaseInfoList.add(new PurchaseInformationModel("剩余天数", data.getRestDays() + " 天"));
            purchaseInfoList.add(new PurchaseInformationModel("利率", data.getYearRate() + " %"));
            purchaseInfoList.add(new PurchaseInformationModel("每十万扣息", data.getDeduction() + " 元"));
            purchaseInfoList.add(new PurchaseInformationModel("实付金额", data.getRealPay() + " 元"));
            purchaseInfoList.add(new PurchaseInformationModel("背书次数", data.getTransferCount() + " 次"));
            purchaseInfoList.add(new PurchaseInformationModel("票号", data.getBillNumber()));
        }
    }

    /**
     * Builds fresh adapters on each call. The invoice adapter gets false as its second argument,
     * and each recycler view has had its layout manager set in initView.
     */
    private void setupRecyclerViews(List<FactoringOrderDetailModel.InvoiceListBean> invoiceList, List<FactoringOrderDetailModel.ContractListBean> contractList) {
        recyclerViewInvoice.setAdapter(new InvoiceAdapter(invoiceList, false));
        recyclerViewContract.setAdapter(new ContractAdapter(contractList));
    }

    /**
     * The meaning of tv_refuse and tv_confirm depends on tradeType and orderState, matching the
     * labels updateButtonsByState gives them for the same pair.
     */
    @OnClick({R.id.iv_back, R.id.tv_click_view, R.id.tv_receive, R.id.tv_refuse, R.id.tv_confirm, R.id.tv_change})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_change:
                // Hands the current order to another screen through an EventBus route keyed
                // "order_change". This activity is registered too, but onEventMainThread ignores
                // that key, and the screen then closes.
                Bundle bundle = new Bundle();
                bundle.putSerializable("order_change", orderDetail);
                bundle.putInt("tab_switch", 2);
                bundle.putInt("tab_switch_child", 0);
                bundle.putInt("bill_type", 1);
                EventBus.getDefault().post(new RouteParams(bundle, "order_change"));
                finish();
                break;
            case R.id.tv_click_view:
                // Before the bill data has been shown, the list is null and the click does
                // nothing.
                if (billImageList == null) {
                    break;
                }
                ImagePreview.getInstance()
                        .setContext(activity)
                        .setIndex(0)
                        .setImageInfoList(toImageInfos(billImageList))
                        .setZoomTransitionDuration(300)
                        .setEnableClickClose(true)
                        .setLoadStrategy(ImagePreview.LoadStrategy.Default)
                        .setEnableDragClose(true)
                        .setBigImageLongClickListener(new OrderDetailImageLongClickListener(this))
                        .start();
                break;
            case R.id.tv_receive:
                // Without an electronic trading account only a toast appears and no dialog is
                // built.
                if (!LoginUtils.getLoginModel().isElectronicAccount()) {
                    ToastUtils.showShortToast(this, "您尚未开通电子交易账户，请先开通");
                    return;
                }
                // The dialog is built with mode 2 and shows purchaseInfoList, enterpriseList and
                // the order's handling fee; its buy and account callbacks are listener objects
                // holding this activity.
                billPurchaseDialog = new BillPurchaseDialog(this).builder(2)
                        .setOnBuyListener(new BillPurchaseInformationListener(this))
                        .setOnGetAccountListener(new BillPurchaseAccountListener(this))
                        .setData(purchaseInfoList, enterpriseList, orderDetail.getHandlingFee());
                billPurchaseDialog.show();
                break;
            case R.id.tv_refuse:
                // Cancel is offered in state 30 only for trade type 2, but in state 40 for any
                // trade type; state 50 only shows a toast.
                if (tradeType == 2 && orderState == 30) {
                    showCancelDialog();
                    break;
                }
                if (orderState == 40) {
                    showCancelDialog();
                    break;
                }
                if (orderState == 50) {
                    ToastUtils.showShortToast(this, "手机端不支持支付安全控件，请在电脑端进行支付");
                    break;
                }

                // State 70 asks for sign-off confirmation, and only the dialog's confirm listener
                // goes on from there.
                if (orderState == 70) {
                    new ConfigDialog(this).build()
                            .setTitle("签收确认")
                            .setMessage("确认签收后系统将自动将资金划转至卖方电子账户，请确认您已在网银完成票据签收")
                            .setCancelText("取消")
                            .setConfirmListener("确认", new OrderDetailSignForConfirmListener(this)).show();
                }
                break;

            case R.id.tv_confirm:
                // For trade type 2, state 30 opens ConfirmTransactionActivity with the order and
                // its id, while states 60, 70, 80 and 90 check the endorsement.
                if (tradeType == 2) {
                    if (orderState == 30) {
                        Bundle b = new Bundle();
                        b.putSerializable("order_detail", orderDetail);
                        b.putLong("order_detail_id", orderId);
                        openActivity(ConfirmTransactionActivity.class, b);
                        break;
                    }

                    if (orderState == 60 || orderState == 70 || orderState == 80 || orderState == 90) {
                        loadEndorsement();
                    }
                    break;
                }

                // For trade type 1, state 40 only shows a toast, 50 re-queries the status and 70
                // offers cancelling; any other state does nothing.
                if (tradeType == 1) {
                    if (orderState == 40) {
                        // 付款
                        ToastUtils.showShortToast(this, "手机端不支持支付安全控件，请在电脑端进行支付");
                        break;
                    }

                    if (orderState == 50) {
                        // 刷新订单状态
                        refreshOrderStatus();
                        break;
                    }

                    if (orderState == 70) {
                        showCancelDialog();
                        break;
                    }
                }

                break;
        }
    }


    /**
     * Requests the pay type list for the given company and this order's bill id, so orderDetail
     * must be loaded first.
     */
    void showTitle(String companyId) {
        Map<String, Object> map = new HashMap<>();
        map.put("companyId", companyId);
        map.put("billId", orderDetail.getBillInfoId());
        ApiService.createIndexService().getPayTypeList(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(getDefaultTransformer())
                .compose(getResultTransformer())
                .subscribe(new PayTypeSubscriber(this));
    }

    /**
     * Looks up the account for a company and payment gateway; the result goes to
     * BillAccountSubscriber.
     */
    void loadPaymentInfo(String companyId, String paymentGateway) {
        Map<String, Object> map = new HashMap<>();
        map.put("companyId", companyId);
        map.put("paymentGateway", paymentGateway);
        ApiService.createIndexService().findAccount(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(getDefaultTransformer())
                .compose(getResultTransformer())
                .subscribe(new BillAccountSubscriber(this));
    }

    /**
     * Submits the receive request with this order's id and the chosen company, bank account and
     * gateway.
     */
    void submitBankPayment(String companyId, String bankAccount, String paymentGateway) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", orderId);
        map.put("bankAccount", bankAccount);
        map.put("companyId", companyId);
        map.put("paymentGateway", paymentGateway);
        ApiService.createIndexService().receiveOrder(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(getDefaultTransformer())
                .compose(getResultTransformer())
                .subscribe(new OrderDetailReceiveOrderSubscriber(this, this, true));
    }

    /**
     * Asks the server for the current status of this order only, by id; this backs the state-50
     * confirm button.
     */
    private void refreshOrderStatus() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", orderId);
        ApiService.createUserService().queryCommonDealOrderStatus(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(getDefaultTransformer())
                .compose(getResultTransformer())
                .subscribe(new OrderDetailStatusQuerySubscriber(this, this, true));
    }

    /**
     * Sends only the order id; it is final and package-visible, so other classes in this package
     * can call it but no subclass can override it.
     */
    final void finishSignFor() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", orderId);
        ApiService.createUserService().finishSignFor(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(getDefaultTransformer())
                .compose(getResultTransformer())
                .subscribe(new OrderDetailFinishSignForSubscriber(this, this, true));
    }

    /**
     * Sends only the order id to finish the recite step; the response goes to its own subscriber.
     */
    final void finishRecite() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", orderId);
        ApiService.createUserService().finishRecite(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(getDefaultTransformer())
                .compose(getResultTransformer())
                .subscribe(new OrderDetailFinishReciteSubscriber(this, this, true));
    }

    /**
     * Checks the endorsement record for this order; the result goes to ReciteDialogSubscriber.
     */
    private void loadEndorsement() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", orderId);
        ApiService.createUserService().checkRecite(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(getDefaultTransformer())
                .compose(getResultTransformer())
                .subscribe(new ReciteDialogSubscriber(this, this, true));
    }

    /**
     * Cancelling needs a second confirmation; only the confirm listener goes on to act.
     */
    private void showCancelDialog() {
        new ConfigDialog(this).build()
                .setTitle("取消确认")
                .setMessage("您确认要取消订单吗？")
                .setCancelText(getString(R.string.cancel))
                .setConfirmListener("确认", new OrderDetailCancelConfirmListener(this)).show();
    }

    /**
     * Cancels this order by id; the response goes to OrderDetailCancelOrderSubscriber.
     */
    final void cancelOrder() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", orderId);
        ApiService.createUserService().cancelOrder(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(getDefaultTransformer())
                .compose(getResultTransformer())
                .subscribe(new OrderDetailCancelOrderSubscriber(this, this, true));
    }

    /**
     * Each URL serves as both the original and the thumbnail image; an empty list gives an empty
     * preview list.
     */
    private List<ImageInfo> toImageInfos(List<String> thumbUrls) {
        List<ImageInfo> imageInfoList = new ArrayList<>();
        for (int i = 0; i < thumbUrls.size(); i++) {
            String thumbUrl = thumbUrls.get(i);
            ImageInfo imageInfo = new ImageInfo();
            imageInfo.setOriginUrl(thumbUrl);
            imageInfo.setThumbnailUrl(thumbUrl);
            imageInfoList.add(imageInfo);
        }
        return imageInfoList;
    }

    void updateButtonsByState(int orderStatus) {
        // Hidden first, so any state without a case below, or with the wrong trade type, shows no
        // buttons.
        layoutButton.setVisibility(View.GONE);
        switch (orderStatus) {

            case 30:
                // 待确认
                if (tradeType == 2) {
                    layoutButton.setVisibility(View.VISIBLE);
                    tvRefuse.setText("取消");
                    tvConfirm.setText("确认");
                }
                break;
            case 40:
                // 待付款
                if (tradeType == 1) {
                    layoutButton.setVisibility(View.VISIBLE);
                    tvRefuse.setText("取消");
                    tvConfirm.setText("付款");
                }
                break;
            case 50:
                // 待确认支付
                if (tradeType == 1) {
                    layoutButton.setVisibility(View.VISIBLE);
                    tvRefuse.setText("继续支付");
                    tvConfirm.setText("刷新状态");
                }
                break;

            // States 60, 80 and 90 show a single endorsement button for trade type 2 only; state
            // 70 shows it for any trade type other than 1.
            case 60:
            case 80:
            case 90:
                if (tradeType == 2) {
                    layoutButton.setVisibility(View.VISIBLE);
                    tvRefuse.setVisibility(View.GONE);
                    tvConfirm.setText("查看背书");
                }
                break;

            case 70:
                if (tradeType == 1) {
                    // 待签收
                    layoutButton.setVisibility(View.VISIBLE);
                    tvRefuse.setText("完成签收");
                    tvConfirm.setText("取消订单");
                } else {
                    layoutButton.setVisibility(View.VISIBLE);
                    tvRefuse.setVisibility(View.GONE);
                    tvConfirm.setText("查看背书");
                }
                break;
        }

        // 设置tab样式，状态大于 80 时按初始进度显示
        int current = orderStatus > 80 ? 0 : orderStatus;
        // Each progress step takes the theme color, the yd01 dot and the hx02 connector once
        // current reaches its threshold of 30, 40, 60, 70 or 80. Example: status 60 lights the
        // first three steps, while status 90 maps to 0 and lights none.
        if (current < 90) {
            tvToBeConfirmed.setTextColor(current >= 30 ? CommonUtil.getColor(this, R.color.colorTheme) : CommonUtil.getColor(this, R.color.text_color));
            ivToBeConfirmed.setImageResource(current >= 30 ? R.mipmap.ktkt_img_yd01 : R.mipmap.ktkt_img_yd02);

            tvBuyerPayment.setTextColor(current >= 40 ? CommonUtil.getColor(this, R.color.colorTheme) : CommonUtil.getColor(this, R.color.text_color));
            ivBuyerPayment.setImageResource(current >= 40 ? R.mipmap.ktkt_img_yd01 : R.mipmap.ktkt_img_yd02);
            ivBuyerPaymentType.setImageResource(current >= 40 ? R.mipmap.ktkt_img_hx02 : R.mipmap.ktkt_img_hx01);

            tvSellerEndorsement.setTextColor(current >= 60 ? CommonUtil.getColor(this, R.color.colorTheme) : CommonUtil.getColor(this, R.color.text_color));
            ivSellerEndorsement.setImageResource(current >= 60 ? R.mipmap.ktkt_img_yd01 : R.mipmap.ktkt_img_yd02);
            ivSellerEndorsementType.setImageResource(current >= 60 ? R.mipmap.ktkt_img_hx02 : R.mipmap.ktkt_img_hx01);

            tvBuyerSign.setTextColor(current >= 70 ? CommonUtil.getColor(this, R.color.colorTheme) : CommonUtil.getColor(this, R.color.text_color));
            ivBuyerSign.setImageResource(current >= 70 ? R.mipmap.ktkt_img_yd01 : R.mipmap.ktkt_img_yd02);
            ivBuyerSignType.setImageResource(current >= 70 ? R.mipmap.ktkt_img_hx02 : R.mipmap.ktkt_img_hx01);

            tvTransactionCompleted.setTextColor(current >= 80 ? CommonUtil.getColor(this, R.color.colorTheme) : CommonUtil.getColor(this, R.color.text_color));
            // Uses the same 80 threshold as the steps around it, written as "< 80" with the two
            // icons swapped.
            ivTransactionCompleted.setImageResource(current < 80 ? R.mipmap.ktkt_img_yd02 : R.mipmap.ktkt_img_yd01);
            ivTransactionCompletedType.setImageResource(current >= 80 ? R.mipmap.ktkt_img_hx02 : R.mipmap.ktkt_img_hx01);
        }
    }

    /**
     * Runs on the main thread because each branch touches views or closes the activity; unknown
     * keys are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RouteParams routeParams) {
        if ("order_confirm".equals(routeParams.getKey())) {
            loadOrderDetail(orderId);
        } else if ("order_confirm_pay".equals(routeParams.getKey())) {
            ToastUtils.showShortToast(this, "手机端不支持支付安全控件，请在电脑端进行支付");
            loadOrderDetail(orderId);
        } else if ("open_order".equals(routeParams.getKey())) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its ticks can't reach views after the activity is gone, and
        // clears the field.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadOrderDetail(orderId);
    }
}
