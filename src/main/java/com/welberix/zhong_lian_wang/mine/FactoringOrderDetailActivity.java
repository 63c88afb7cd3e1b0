/*
 * Shows one factoring order's details. initView reads the order id from the launching intent and
 * requests the order detail; setAdapters, bindOrderInfo, bindTradeInfo and updateOrderStatus turn
 * a loaded FactoringOrderDetailModel into text, lists, a progress strip and action buttons. The
 * order state code drives most choices: some states get a per-second countdown in the update-time
 * line, each state picks which action buttons show, and thresholds on the code color the five
 * progress steps. Clicks open the confirm, sign or contract screens, request endorsement data,
 * preview bill images, or post an order-change event and close. Pull-to-refresh and a
 * "factoring_order_confirm" EventBus event reload the detail, and onDestroy ends both the EventBus
 * registration and the countdown timer.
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
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.adapter.ContractAdapter;
import com.welberix.zhong_lian_wang.adapter.InvoiceAdapter;
import com.welberix.zhong_lian_wang.bean.FactoringOrderDetailModel;
import com.welberix.zhong_lian_wang.issue.PDFLookActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.math.BigDecimal;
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

public class FactoringOrderDetailActivity extends BaseActivity implements OnRefreshListener {
    @BindView(R.id.tv_heading)
    TextView tvHeading;
    @BindView(R.id.tv_order_state)
    TextView tvOrderState;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_update_time)
    TextView tvUpdateTime;
    @BindView(R.id.layout_order_progress)
    ConstraintLayout layoutOrderProgress;
    @BindView(R.id.tv_to_be_confirmed)
    TextView tvToBeConfirmed;
    @BindView(R.id.iv_to_be_confirmed)
    ImageView ivToBeConfirmed;
    @BindView(R.id.tv_buyer_payment)
    TextView tvBuyerPayment;
    @BindView(R.id.iv_buyer_payment_type)
    ImageView ivBuyerPaymentType;
    @BindView(R.id.iv_buyer_payment)
    ImageView ivBuyerPayment;
    @BindView(R.id.tv_seller_endorsement)
    TextView tvSellerEndorsement;
    @BindView(R.id.iv_seller_endorsement_type)
    ImageView ivSellerEndorsementType;
    @BindView(R.id.iv_seller_endorsement)
    ImageView ivSellerEndorsement;
    @BindView(R.id.tv_buyer_sign)
    TextView tvBuyerSign;
    @BindView(R.id.iv_buyer_sign_type)
    ImageView ivBuyerSignType;
    @BindView(R.id.iv_buyer_sign)
    ImageView ivBuyerSign;
    @BindView(R.id.tv_transaction_completed)
    TextView tvTransactionCompleted;
    @BindView(R.id.iv_transaction_completed_type)
    ImageView ivTransactionCompletedType;
    @BindView(R.id.iv_transaction_completed)
    ImageView ivTransactionCompleted;
    @BindView(R.id.tv_capital_side_enterprise)
    TextView tvCapitalSideEnterprise;
    @BindView(R.id.tv_face_value_buy)
    TextView tvFaceValueBuy;
    @BindView(R.id.tv_days_remaining_buy)
    TextView tvDaysRemainingBuy;
    @BindView(R.id.tv_interest_rate)
    TextView tvInterestRate;
    @BindView(R.id.tv_service_fee)
    TextView tvServiceFee;
    @BindView(R.id.tv_payment_method)
    TextView tvPaymentMethod;
    @BindView(R.id.tv_other_party_enterprise_tips)
    TextView tvOtherPartyEnterpriseTips;
    @BindView(R.id.tv_other_party_enterprise)
    TextView tvOtherPartyEnterprise;
    @BindView(R.id.tv_order_type)
    MediumBoldTextView tvOrderType;
    @BindView(R.id.layout_reason_failure)
    LinearLayout layoutReasonFailure;
    @BindView(R.id.tv_cancel_reason)
    TextView tvCancelReason;
    @BindView(R.id.tv_bill_number_tips)
    TextView tvBillNumberTips;
    @BindView(R.id.tv_bill_number)
    TextView tvBillNumber;
    @BindView(R.id.tv_enterprise_tips)
    TextView tvEnterpriseTips;
    @BindView(R.id.tv_acceptor)
    TextView tvAcceptor;
    @BindView(R.id.recycler_view_invoice)
    RecyclerView recyclerViewInvoice;
    @BindView(R.id.tv_click_view)
    TextView tvClickView;
    @BindView(R.id.tv_face_value)
    TextView tvFaceValue;
    @BindView(R.id.tv_due_date)
    TextView tvDueDate;
    @BindView(R.id.tv_acceptor_tips)
    TextView tvAcceptorTips;
    @BindView(R.id.tv_bank_no)
    TextView tvBankNo;
    @BindView(R.id.tv_endorsement_num)
    TextView tvEndorsementNum;
    @BindView(R.id.tv_previous_endorser)
    TextView tvPreviousEndorser;
    @BindView(R.id.tv_acceptor_account)
    TextView tvAcceptorAccount;
    @BindView(R.id.tv_Acceptor_bank)
    TextView tvAcceptorBank;
    @BindView(R.id.recycler_view_contract)
    RecyclerView recyclerViewContract;
    @BindView(R.id.layout_trade_info)
    LinearLayout layoutTradeInfo;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_button)
    LinearLayout layoutButton;
    @BindView(R.id.tv_confirm)
    MediumBoldTextView tvConfirm;
    @BindView(R.id.tv_order_num)
    MediumBoldTextView tvOrderNum;
    @BindView(R.id.tv_refuse)
    MediumBoldTextView tvRefuse;

    /**
     * The only running countdown. bindOrderInfo cancels it before starting a new one or showing a
     * plain time, so repeated loads never leave two timers rewriting tvUpdateTime, and onDestroy
     * cancels it for good.
     */
    private CountDownTimer countDownTimer;

    /**
     * Read by updateOrderStatus for states 80, 90 and 100, by onViewClicked and by submitPayment,
     * which throw NullPointerException while it is null. bindOrderInfo and bindTradeInfo use their
     * own parameter of the same name, not this field.
     */
    FactoringOrderDetailModel orderDetail; //保理订单详情实体类
    /**
     * Read once in initView from the intent extra "orderId". It is sent as the "id" of every
     * request here and as "order_detail_id" to the confirm and sign screens; a missing key gives
     * 0.
     */
    private long orderId;
    int status;

    @Override
    protected int getLayoutId() {
        return R.layout.avtivity_factoring_order_detail;
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy. EventBus throws if the same object is
        // registered twice, so this must run only once per instance.
        EventBus.getDefault().register(this);
        tvHeading.setText("保理订单详情");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewContract.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewInvoice.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setOnRefreshListener(this);
        // getExtras() returns null when the intent has no extras, which makes this line throw;
        // getLong falls back to 0 when only the key is missing.
        orderId = getIntent().getExtras().getLong("orderId");

        loadOrderDetail();
    }

    /**
     * Requests the detail for orderId, and FactoringOrderDetailSubscriber handles the reply.
     * bindUntilEvent(DESTROY) ends the request when the activity is destroyed, so no reply reaches
     * a dead screen. Runs on start, on pull-to-refresh and on the confirm event.
     */
    final void loadOrderDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", orderId);
        ApiService.createUserService().getFactorDealOrderDetails(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(getDefaultTransformer())
                .compose(getResultTransformer())
                .subscribe(new FactoringOrderDetailSubscriber(this, this, true));
    }

    /**
     * Null until bindTradeInfo runs; the preview click does nothing while it is null.
     */
    private List<String> billImages; //票据图片

    /**
     * Each call replaces both adapters with new ones, so a reload shows the new lists instead of
     * adding to the old. The layout managers set in initView must already be in place.
     */
    void setAdapters(List<FactoringOrderDetailModel.InvoiceListBean> invoiceList, List<FactoringOrderDetailModel.ContractListBean> contractList) {
        recyclerViewInvoice.setAdapter(new InvoiceAdapter(invoiceList, true));

        recyclerViewContract.setAdapter(new ContractAdapter(contractList));
    }


    /**
     * Fills the financing summary. Empty amount, rate and fee strings show "--" rather than a lone
     * unit, while days get their unit with no such check. tvUpdateTime first gets the plain update
     * time, and the countdown branch may overwrite it.
     */
    void bindOrderInfo(FactoringOrderDetailModel orderDetail) {
        tvCapitalSideEnterprise.setText(CommonUtil.getText(orderDetail.getFactorName()));
        tvFaceValueBuy.setText(TextUtils.isEmpty(orderDetail.getBorrowAmountStr()) ? "--" : orderDetail.getBorrowAmountStr() + " 元");
        tvInterestRate.setText(TextUtils.isEmpty(orderDetail.getYearRateStr()) ? "--" : orderDetail.getYearRateStr() + " %");
        tvServiceFee.setText(TextUtils.isEmpty(orderDetail.getServiceFee()) ? "--" : orderDetail.getServiceFee() + " 个");
        tvDaysRemainingBuy.setText(orderDetail.getDays() + " 天");
        tvUpdateTime.setText(orderDetail.getUpdateTime());
        tvOrderState.setText(orderDetail.getOrderStateName());
        tvPaymentMethod.setText(CommonUtil.getText(orderDetail.getPaymentGatewayName()));

        // 以下状态显示倒计时
        if (orderDetail.getOrderState() == 13 || orderDetail.getOrderState() == 14 || orderDetail.getOrderState() == 15 ||
        orderDetail.getOrderState() == 40 || orderDetail.getOrderState() == 50 || orderDetail.getOrderState() == 60 ||
        orderDetail.getOrderState() == 70) {
            // Remaining time in milliseconds, computed by CommonUtil.getOrderTime from the
            // server's current time and the update time. The value goes straight to both the timer
            // and formatCountdownText.
            long countdown = CommonUtil.getOrderTime(orderDetail.getCurrentTime(), orderDetail.getUpdateTime());
            // The old timer is cancelled whether or not a new one starts. Without this, a reload
            // where the time has run out would leave an old timer rewriting the line.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // At zero or below, no timer starts and the plain update time set above stays.
            if (countdown > 0) {
                tvUpdateTime.setText(formatCountdownText(TextUtils.isEmpty(orderDetail.getUpdateTime()) ? "" : orderDetail.getUpdateTime(), countdown));
                // An interval of 1000 ms gives one tick per second over the remaining time. The
                // timer receives this activity and the detail.
                countDownTimer = new FactoringOrderUpdateTimer(this, countdown, 1000, orderDetail);
                countDownTimer.start();
            }
         } else {
            // States without a countdown stop any timer left from an earlier load and restore the
            // plain time.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            tvUpdateTime.setText(orderDetail.getUpdateTime());
        }

    }


    /**
     * Builds prefix plus "(倒计时 mm:ss)" and colors the time in the theme color. Example: an empty
     * prefix and 125000 ms give "02:05", so the text is "(倒计时 02:05)", 11 characters long. The
     * span then runs from index 4 to 10, which covers the space and "02:05" but not the closing
     * bracket.
     */
    SpannableStringBuilder formatCountdownText(String prefix, long duration) { // 倒计时文本
        // "mm:ss" only shows minutes and seconds, so any whole hours in the duration wrap away (65
        // minutes shows as 05:00). The formatter uses UTC, so time zone offsets do not
        // shift the minute or second digits.
        SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        // 将剩余毫秒数转为Date对象
        Date date = new Date(duration);
        // 格式化为"mm:ss"格式的字符串
        String formattedTime = formatter.format(date);
        // The span offsets below rely on this template: +4 skips the opening bracket and the three
        // label characters, and -1 leaves out the closing bracket. A changed template needs
        // changed offsets.
        String text = String.format(Locale.getDefault(), "(倒计时 %s)", formattedTime);
        SpannableStringBuilder builder = new SpannableStringBuilder(prefix + text);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(CommonUtil.getColor(this, R.color.colorTheme));
        builder.setSpan(colorSpan, prefix.length() + 4, prefix.length() + text.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }


    /**
     * Fills the bill and counterparty section and stores the bill image list for the preview.
     */
    void bindTradeInfo(FactoringOrderDetailModel orderDetail) {
        tvOtherPartyEnterprise.setText(orderDetail.getPublishCompanyName());
        tvOrderNum.setText("订单编号：" + orderDetail.getOrderNumber());//订单编号

        // State 70 shows a fixed label instead of the server's state name; every other state uses
        // the name as sent.
        if (orderDetail.getOrderState() == 70) {
            tvOrderType.setText("待背书");
        } else {
            tvOrderType.setText(orderDetail.getOrderStateName());
        }

        tvBillNumber.setText(orderDetail.getBillNumber());
        tvAcceptor.setText(orderDetail.getAcceptorName());
        tvBankNo.setText(TextUtils.isEmpty(orderDetail.getAcceptorCnapsCode()) ? "--" : orderDetail.getAcceptorCnapsCode());

        // The amount is shown as received with a 万 suffix, without any scaling.
        tvFaceValue.setText(orderDetail.getBillAmount() + " 万");
        String str = orderDetail.getExpireTime();

        // Drops a midnight time part so only the date shows, though any separator before it stays.
        // A null expiry time throws here.
        if (str.contains("00:00:00")) {
            str = str.replace("00:00:00", "");
        }

        tvDueDate.setText(str);
        // Appending "" passes text. If the count is an int, TextView.setText(int) would treat it
        // as a string resource id.
        tvEndorsementNum.setText(orderDetail.getReciteCount() + "");
        tvPreviousEndorser.setText(orderDetail.getPreEndorser());
        tvAcceptorAccount.setText(orderDetail.getAcceptAccount());
        tvAcceptorBank.setText(orderDetail.getAcceptBankName());
        // Splits the comma-separated image field into the list that the preview click reads.
        billImages = CommonUtil.string2List(orderDetail.getBillImage()  , ",");
    }

    /**
     * Wraps each URL in an ImageInfo, using the same URL for both original and thumbnail, and
     * keeps list order. An empty list gives an empty result.
     */
    private List<ImageInfo> toImageInfos(List<String> list) {
        List<ImageInfo> result = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            String url = list.get(i);
            ImageInfo imageInfo = new ImageInfo();
            imageInfo.setOriginUrl(url);
            imageInfo.setThumbnailUrl(url);
            result.add(imageInfo);
        }
        return result;
    }

    /**
     * 根据订单状态设置订单进度显示与动作按钮
     */
    final void updateOrderStatus(int status, String balance) {
        // Both buttons are hidden first, so each call starts from a clean state. States without a
        // case end with both hidden, and buttons shown for an earlier state do not linger.
        layoutButton.setVisibility(View.GONE);
        tvRefuse.setVisibility(View.GONE);

        switch (status) {
            case 13:
                layoutButton.setVisibility(View.VISIBLE);
                tvConfirm.setText("确认");
                break;
            case 14:
                layoutButton.setVisibility(View.VISIBLE);
                tvConfirm.setText("在线签约");
                break;
            case 15:
            case 40:
            case 50:
                layoutButton.setVisibility(View.VISIBLE);
                tvConfirm.setText("查看合同");
                break;
            // States 60 and 70 show the same two buttons.
            case 60:
                layoutButton.setVisibility(View.VISIBLE);
                tvRefuse.setVisibility(View.VISIBLE);
                tvRefuse.setText("查看背书");
                tvConfirm.setText("查看合同");
                break;
            case 70:
                layoutButton.setVisibility(View.VISIBLE);
                tvRefuse.setVisibility(View.VISIBLE);
                tvRefuse.setText("查看背书");
                tvConfirm.setText("查看合同");
                break;
            case 80:
                // For state 80 the endorsement button depends on the balance. For example, "0" or
                // "-1" keeps it hidden, as does an empty balance.
                if (!TextUtils.isEmpty(balance)) {
                    // Any positive balance, including a fraction such as "0.5", shows the
                    // endorsement button. A non-numeric string makes the BigDecimal
                    // constructor throw NumberFormatException.
                    BigDecimal decimal = new BigDecimal(balance);
                    if (decimal.signum() > 0) {
                        tvRefuse.setVisibility(View.VISIBLE);
                        tvRefuse.setText("查看背书");
                    }
                }

                // From state 80 on, the contract button shows only when the detail has a contract
                // path. This reads the orderDetail field, not a parameter.
                layoutButton.setVisibility(TextUtils.isEmpty(orderDetail.getPath()) ? View.GONE : View.VISIBLE);
                tvConfirm.setText("查看合同");
                break;
            case 90:
                tvRefuse.setVisibility(View.VISIBLE);
                tvRefuse.setText("查看背书");
                layoutButton.setVisibility(TextUtils.isEmpty(orderDetail.getPath()) ? View.GONE : View.VISIBLE);
                tvConfirm.setText("查看合同");
                break;
            case 100:
                layoutButton.setVisibility(TextUtils.isEmpty(orderDetail.getPath()) ? View.GONE : View.VISIBLE);
                tvConfirm.setText("查看合同");
        }


        // States above 80 map to 0, so states 90 and 100 leave every step unhighlighted. Example:
        // state 60 highlights the first four steps (thresholds 10, 13, 15 and 60) but not the last
        // (80), while state 80 highlights all five.
        int index = status > 80 ? 0 : status;
        if (index < 90) {

            // Once index reaches a step's threshold, that step uses the theme color and yd01;
            // below it, the step uses text_color and yd02. The *Type images on the four later
            // steps switch at the same threshold, showing hx02 when reached and hx01 otherwise.
            tvToBeConfirmed.setTextColor(index >= 10 ? CommonUtil.getColor(this, R.color.colorTheme)
                    : CommonUtil.getColor(this, R.color.text_color));
            ivToBeConfirmed.setImageResource(index >= 10 ? R.mipmap.ktkt_img_yd01 : R.mipmap.ktkt_img_yd02);

            tvBuyerPayment.setTextColor(index >= 13 ? CommonUtil.getColor(this, R.color.colorTheme)
                    : CommonUtil.getColor(this, R.color.text_color));
            ivBuyerPayment.setImageResource(index >= 13 ? R.mipmap.ktkt_img_yd01 : R.mipmap.ktkt_img_yd02);
            ivBuyerPaymentType.setImageResource(index >= 13 ? R.mipmap.ktkt_img_hx02 : R.mipmap.ktkt_img_hx01);

            tvSellerEndorsement.setTextColor(index >= 15 ? CommonUtil.getColor(this, R.color.colorTheme)
                    : CommonUtil.getColor(this, R.color.text_color));
            ivSellerEndorsement.setImageResource(index >= 15 ? R.mipmap.ktkt_img_yd01 : R.mipmap.ktkt_img_yd02);
            ivSellerEndorsementType.setImageResource(index >= 15 ? R.mipmap.ktkt_img_hx02 : R.mipmap.ktkt_img_hx01);

            tvBuyerSign.setTextColor(index >= 60 ? CommonUtil.getColor(this, R.color.colorTheme)
                    : CommonUtil.getColor(this, R.color.text_color));
            ivBuyerSign.setImageResource(index >= 60 ? R.mipmap.ktkt_img_yd01 : R.mipmap.ktkt_img_yd02);
            ivBuyerSignType.setImageResource(index >= 60 ? R.mipmap.ktkt_img_hx02 : R.mipmap.ktkt_img_hx01);

            tvTransactionCompleted.setTextColor(index >= 80 ? CommonUtil.getColor(this, R.color.colorTheme)
                    : CommonUtil.getColor(this, R.color.text_color));
            ivTransactionCompleted.setImageResource(index >= 80 ? R.mipmap.ktkt_img_yd01 : R.mipmap.ktkt_img_yd02);
            ivTransactionCompletedType.setImageResource(index >= 80 ? R.mipmap.ktkt_img_hx02 : R.mipmap.ktkt_img_hx01);
        }
    }

    /**
     * The tv_change and tv_confirm branches read orderDetail, so the detail must be loaded first.
     */
    @OnClick({R.id.iv_back, R.id.tv_change, R.id.tv_confirm, R.id.tv_refuse, R.id.tv_click_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_change: {  //类型互转
                Bundle bundle = new Bundle();
                // The whole detail model travels in the bundle, so FactoringOrderDetailModel must
                // stay Serializable.
                bundle.putSerializable("order_change", orderDetail);
                bundle.putInt("tab_switch", 2);
                // Order type 2 maps to 1 and any other type maps to 2, for both the child tab and
                // the bill type.
                bundle.putInt("tab_switch_child", orderDetail.getOrderType() == 2 ? 1 : 2);
                bundle.putInt("bill_type", orderDetail.getOrderType() == 2 ? 1 : 2);
                // Posted before finish(). This activity's own RouteParams handler ignores the
                // "order_change" key.
                EventBus.getDefault().post(new RouteParams(bundle, "order_change"));
                finish();
            }
            break;
            case R.id.tv_confirm: {
                // State 13 opens confirmation and state 14 opens signing. Every other state treats
                // the button as "查看合同" and opens the PDF at the contract path.
                int status = orderDetail.getOrderState();
                if (status == 13) {
                    Bundle bundle = new Bundle(); // 待确认
                    bundle.putLong("order_detail_id", orderId);
                    bundle.putString("companyId", orderDetail.getCompanyId());
                    bundle.putString("paymentGateway", orderDetail.getPaymentGateway());
                    openActivity(ConfirmFactoringActivity.class, bundle);
                } else if (status == 14) {
                    Bundle bundle = new Bundle(); //签约
                    bundle.putLong("order_detail_id", orderId);
                    openActivity(SignContractActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();  //查看合同
                    bundle.putString("url", orderDetail.getPath());
                    openActivity(PDFLookActivity.class, bundle);
                }
            }
            break;
            // Requests the endorsement data for the order; the reply is handled by
            // FactoringOrderReciteSubscriber.
            case R.id.tv_refuse: { // （查看背书）
                loadEndorsement();
            }
            break;
            case R.id.tv_click_view: {
                // 图片预览
                if (billImages == null) {
                    // No images are bound yet, so there is nothing to preview.
                    break;
                }
                // Opens the preview at the first image. Tapping or dragging closes it, and long
                // presses go to FactoringOrderDetailLongClickListener.
                ImagePreview
                        .getInstance()
                        .setContext(activity)
                        .setIndex(0)
                        .setImageInfoList(toImageInfos(billImages))
                        .setZoomTransitionDuration(300)
                        .setEnableClickClose(true)
                        .setLoadStrategy(ImagePreview.LoadStrategy.Default)
                        .setEnableDragClose(true)
                        .setBigImageLongClickListener(new FactoringOrderDetailLongClickListener(this))
                        .start();
            }
            break;
        }
    }

    /**
     * Requests the endorsement data with the same lifecycle binding and transformers as the detail
     * load.
     */
    private void loadEndorsement() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", orderId);
        ApiService.createUserService().checkFactoringRecite(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(getDefaultTransformer())
                .compose(getResultTransformer())
                .subscribe(new FactoringOrderReciteSubscriber(this, this, true));
    }

    /**
     * Sends the order id and the loaded payment gateway to finishFactoringRecite, and
     * FactoringOrderRefreshSubscriber handles the reply. orderDetail must be loaded before this
     * call.
     */
    final void submitPayment() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", orderId);
        map.put("paymentGateway", orderDetail.getPaymentGateway());
        ApiService.createUserService().finishFactoringRecite(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(getDefaultTransformer())
                .compose(getResultTransformer())
                .subscribe(new FactoringOrderRefreshSubscriber(this, this, true));
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        loadOrderDetail();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RouteParams event) {
        if ("factoring_order_confirm".equals(event.getKey())) {
            loadOrderDetail();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering balances the register in initView. Cancelling the timer stops it ticking
        // after the views are gone, and nulling it makes any later check skip it.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
