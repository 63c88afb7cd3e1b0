/*
 * Confirmation screen for a factoring order, where the user reviews the order and then pays the
 * fee with or without an online transfer. initView reads the order id, payment mode and company id
 * from the launching Intent, then requests the order details and the about-us data.
 * showPaymentInfo fills the page from the order model and then requests the payment-type list for
 * the company. The confirm click validates the selections, the trade password and the agreement
 * checkbox before submitPayment sends the encrypted password. Every request is bound to the
 * DESTROY lifecycle event, so responses arriving after the activity is destroyed are dropped.
 */
package com.welberix.zhong_lian_wang.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberix.common.base.BaseActivity;
import com.welberix.common.network.ApiService;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.ToastUtils;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.adapter.PayTypeAdapter;
import com.welberix.zhong_lian_wang.bean.BillAccountModel;
import com.welberix.zhong_lian_wang.bean.ConfirmPaymentInfoModel;
import com.welberix.zhong_lian_wang.issue.PDFLookActivity;
import com.welberix.zhong_lian_wang.widget.AesUtils;
import com.welberix.zhong_lian_wang.widget.BillPurchaseSelectDialog;
import com.welberix.zhong_lian_wang.widget.LoginUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//保理订单确认
public class ConfirmFactoringActivity extends BaseActivity {

    @BindView(R.id.et_offline_payment_password)
    EditText etOfflinePaymentPassword;
    @BindView(R.id.et_payment_password)
    EditText etPaymentPassword;
    PayTypeAdapter payTypeAdapter;
    @BindView(R.id.iv_agree)
    ImageView ivAgree;
    @BindView(R.id.layout_offline_password)
    ConstraintLayout layoutOfflinePassword;
    @BindView(R.id.layout_online)
    LinearLayout layoutOnline;
    @BindView(R.id.layout_ticket)
    LinearLayout layoutTicket;
    @BindView(R.id.layout_ticket_attached)
    LinearLayout layoutTicketAttached;
    @BindView(R.id.recycler_view_pay_type)
    RecyclerView recyclerViewPayType;
    @BindView(R.id.tv_amount_assignment)
    TextView tvAmountAssignment;
    @BindView(R.id.tv_bean_balance)
    TextView tvBeanBalance;
    @BindView(R.id.tv_bean_tips)
    TextView tvBeanTips;
    @BindView(R.id.tv_bill_account_note)
    TextView tvBillAccountNote;
    @BindView(R.id.tv_core_enterprise)
    TextView tvCoreEnterprise;
    @BindView(R.id.tv_core_enterprise_tic)
    TextView tvCoreEnterpriseTic;
    @BindView(R.id.tv_discount_interest)
    TextView tvDiscountInterest;
    @BindView(R.id.tv_financiers)
    TextView tvFinanciers;
    @BindView(R.id.tv_financing_amount)
    TextView tvFinancingAmount;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.tv_heading)
    MediumBoldTextView tvHeading;
    @BindView(R.id.tv_interest_rates)
    TextView tvInterestRates;
    @BindView(R.id.tv_money_side)
    TextView tvMoneySide;
    @BindView(R.id.tv_money_side_ticket)
    TextView tvMoneySideTicket;
    @BindView(R.id.tv_offLine_forget_password)
    TextView tvOffLineForgetPassword;
    @BindView(R.id.tv_original_holder)
    TextView tvOriginalHolder;
    @BindView(R.id.tv_par_value)
    TextView tvParValue;
    @BindView(R.id.tv_password_tips)
    TextView tvPasswordTips;
    @BindView(R.id.tv_payment_account_tips)
    TextView tvPaymentAccountTips;
    @BindView(R.id.tv_payment_bean)
    TextView tvPaymentBean;
    @BindView(R.id.tv_real_pay)
    TextView tvRealPay;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R.id.tv_release_rate)
    TextView tvReleaseRate;
    @BindView(R.id.tv_service_fee)
    TextView tvServiceFee;
    @BindView(R.id.tv_service_fee_ticket)
    TextView tvServiceFeeTicket;

    /**
     * Order id from the launching extras; it is sent as "id" both when loading details and when
     * confirming payment.
     */
    private long orderDetailId;
    private String companyId;
    /**
     * Raw payment mode from the "paymentGateway" extra; isOnlinePayment treats only "0" as
     * offline.
     */
    private String payType;
    /**
     * Agreement checkbox state, toggled by taps on iv_agree; confirm refuses to submit while it is
     * false.
     */
    private boolean agreed;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_factoring;
    }

    @Override
    protected void initView() {
        tvHeading.setText("保理确认");
        // The extras may be absent; the order-detail request only runs when they exist, but the
        // about-us request and the online/offline layout switch always run.
        Bundle bundle = getIntent().getExtras();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerViewPayType.setLayoutManager(manager);

        if (bundle != null) {
            orderDetailId = bundle.getLong("order_detail_id");
            payType = bundle.getString("paymentGateway");
            companyId = bundle.getString("companyId");
            loadOrderDetail();
        }
        loadAccountInfo();
        // Online mode shows the online block and hides the offline password row and its link, and
        // offline mode does the reverse, so only one password field is visible at a time.
        layoutOnline.setVisibility(isOnlinePayment() ? View.VISIBLE : View.GONE);
        layoutOfflinePassword.setVisibility(isOnlinePayment() ? View.GONE : View.VISIBLE);
        tvOffLineForgetPassword.setVisibility(isOnlinePayment() ? View.GONE : View.VISIBLE);
        // A password-set flag of 1 labels the link "forgot password"; any other value labels it
        // "set password", and both links open the same password screen.
        tvForgetPassword.setText(LoginUtils.getLoginModel().getPasswordSetFlag() == 1 ? "忘记密码" : "设置密码");
        tvOffLineForgetPassword.setText(LoginUtils.getLoginModel().getPasswordSetFlag() == 1 ? "忘记密码" : "设置密码");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The labels are refreshed on every resume so that returning from the password screen
        // shows the new state; the null checks guard against a missing view or login model.
        if (tvForgetPassword!=null&& LoginUtils.getLoginModel()!=null){
            tvForgetPassword.setText(LoginUtils.getLoginModel().getPasswordSetFlag() == 1 ? "忘记密码" : "设置密码");
            tvOffLineForgetPassword.setText(LoginUtils.getLoginModel().getPasswordSetFlag() == 1 ? "忘记密码" : "设置密码");
        }
    }

    //在线支付
    public boolean isOnlinePayment() {
        // The comparison is written with the constant first, so a null payType (no extras) counts
        // as online, as does "1"; only the exact string "0" gives offline.
        return !"0".equals(payType);
    }

    //订单详情
    private void loadOrderDetail() {
        Map<String, Object> params = new HashMap<>();
        // The server looks the order up by this id; after a recharge, onActivityResult calls this
        // method again to refresh the balances.
        params.put("id", orderDetailId);
        ApiService.createUserService()
                .confirmPaymentInfo(params)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(getDefaultTransformer())
                .compose(getResultTransformer())
                .subscribe(new ConfirmPaymentInfoCallback(this));
    }

    String serviceUrl;

    private void loadAccountInfo() {
        // Requests the app's about-us data rather than account data; the service link on
        // tv_service reads serviceUrl when tapped.
        ApiService.createUserService()
                .getAppAboutUs()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(getDefaultTransformer())
                .compose(getResultTransformer())
                .subscribe(new ConfirmProtocolCallback(this));
    }

    //票据信息
    void showPaymentInfo(ConfirmPaymentInfoModel model) {
        // Order type 1 uses the attached-ticket layout with financing amount and rate; any other
        // type uses the ticket layout, which also shows the discount interest and the real amount
        // paid.
        if (model.getOrderType() == 1) {
            layoutTicketAttached.setVisibility(View.VISIBLE);
            layoutTicket.setVisibility(View.GONE);

            tvFinanciers.setText(model.getBorrowName());
            tvMoneySide.setText(model.getFactorName());
            tvCoreEnterprise.setText(model.getCoreAcceptorName());

            // The amounts carry different unit suffixes: return balance in ten-thousands, borrow
            // amount in yuan, and the handling fee in units.
            tvAmountAssignment.setText(model.getReturnBalance() + " 万");
            tvFinancingAmount.setText(model.getBorrowAmountStr() + " 元");
            tvInterestRates.setText(model.getYearRateStr() + " %");
            tvServiceFee.setText(model.getHandlingFeeAmount() + " 个");
        } else {
            layoutTicketAttached.setVisibility(View.GONE);
            layoutTicket.setVisibility(View.VISIBLE);
            tvOriginalHolder.setText(model.getBorrowName());
            tvMoneySideTicket.setText(model.getFactorName());
            tvCoreEnterpriseTic.setText(model.getCoreAcceptorName());

            tvParValue.setText(model.getReturnBalance() + " 万");
            tvReleaseRate.setText(model.getYearRateStr() + " %");
            tvDiscountInterest.setText(model.getInterestStr() + " 元");
            tvRealPay.setText(model.getBorrowAmountStr() + " 元");
            tvServiceFeeTicket.setText(model.getHandlingFeeAmount() + " 个");
        }
        tvPaymentBean.setText(model.getHandlingFeeAmount() + " 个");
        tvBeanBalance.setText(model.getBalance() + " 个");
        // The tip is shown only when the fee exceeds the balance; for example, a fee of 5 and a
        // balance of 3 gives 2 > 0, so it is shown, while equal values give 0 and hide it.
        if (new BigDecimal(model.getHandlingFeeAmount()).subtract(new BigDecimal(model.getBalance())).doubleValue() > 0) {
            tvBeanTips.setVisibility(View.VISIBLE);
        } else {
            tvBeanTips.setVisibility(View.GONE);
        }
        loadCompanyInfo();
    }

    private void loadCompanyInfo() {
        Map<String, Object> map = new HashMap<>();
        // Payment types are listed per company, using the companyId taken from the extras.
        map.put("companyId", companyId);
        ApiService.createIndexService()
                .getPayTypeList(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(getDefaultTransformer())
                .compose(getResultTransformer())
                .subscribe(new PayTypeListCallback(this));
    }

    //账号信息
    List<BillAccountModel> billAccounts;
    /**
     * Only read here: when paying online, null or empty means no collection method has been
     * chosen, which blocks confirm.
     */
    String selectedPaymentGateway;
    String bankAccount;

    //收款方式展示
    void showTitle(String bankAccountNo) {
        Map<String, Object> map = new HashMap<>();
        map.put("paymentGateway", selectedPaymentGateway);
        map.put("companyId", companyId);
        ApiService.createIndexService()
                .findAccount(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(getDefaultTransformer())
                .compose(getResultTransformer())
                .subscribe(new FactoringBillAccountObserver(this, bankAccountNo));
    }

    //选择银行
    String selectedAccountNote;

    @OnClick({R.id.iv_back, R.id.tv_cancel, R.id.tv_recharge, R.id.tv_bill_account_note, R.id.tv_confirm, R.id.tv_service, R.id.iv_agree, R.id.tv_forget_password, R.id.tv_offLine_forget_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.tv_cancel:
                CommonUtil.closeKeyboard(this);
                finish();
                break;
            case R.id.tv_bill_account_note:
                // The picker opens only when accounts exist and is preselected with the current
                // note.
                if (!CommonUtil.isEmpty(billAccounts)) {
                    new BillPurchaseSelectDialog<BillAccountModel>(this)
                            .builder()
                            .initView(billAccounts, selectedAccountNote)
                            .setOnSelectListener(new BillAccountSelectListener(this))
                            .show();
                }
                break;
            case R.id.tv_recharge:
                // Request code 100 is matched in onActivityResult together with result code 200.
                startActivityForResult(new Intent(this, SynergyBeanRechargeActivity.class), 100);
                break;
            case R.id.tv_service:
                Bundle bundle = new Bundle();
                bundle.putString("url", serviceUrl);
                bundle.putString("title", "星桥交易平台服务协议");
                openActivity(PDFLookActivity.class, bundle);
                break;
            case R.id.tv_confirm:
                // Defaults to the offline field; online mode first requires both a gateway and a
                // bank account and then switches to the online password field.
                String password = etOfflinePaymentPassword.getText().toString();
                if (isOnlinePayment()) {
                    if (TextUtils.isEmpty(selectedPaymentGateway)) {
                        ToastUtils.showShortToast(this, "请选择收款方式");
                        break;
                    }
                    if (TextUtils.isEmpty(bankAccount)) {
                        ToastUtils.showShortToast(this, "请选择票据所在户");
                        break;
                    }
                    password = etPaymentPassword.getText().toString();
                }
                // Even with text typed, confirm stops here until the login model reports that a
                // trade password has been set.
                if (LoginUtils.getLoginModel().getPasswordSetFlag() != 1) {
                    ToastUtils.showShortToast(this, "请先设置交易密码");
                    break;
                }
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.showShortToast(this, "请输入交易密码");
                    break;
                }
                if (!agreed) {
                    ToastUtils.showShortToast(this, "请阅读并同意《星桥交易平台服务协议》");
                    break;
                }
                // Reached only after every check passed; each failed check shows a toast and
                // leaves the switch.
                submitPayment(password);
                break;
            case R.id.iv_agree:
                // Toggles the flag and swaps the checkbox icon to match.
                if (agreed) {
                    agreed = false;
                    ivAgree.setImageResource(R.mipmap.xz_icon_wgx);
                } else {
                    agreed = true;
                    ivAgree.setImageResource(R.mipmap.dlzc_img_xygx);
                }
                break;
            case R.id.tv_forget_password:
            case R.id.tv_offLine_forget_password:
                openActivity(SetTransactionPasswordActivity.class);
                break;
            default:
                break;
        }
    }

    //保理支付
    private void submitPayment(String password) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", orderDetailId);
        // The account and gateway are only sent for online payment; offline payment sends only the
        // id and the password.
        if (isOnlinePayment()) {
            map.put("bankAccount", bankAccount);
            map.put("paymentGateway", selectedPaymentGateway);
        }
        // The password is never sent as typed: it is AES-encrypted and Base64-encoded first.
        map.put("payPassword", AesUtils.encryptString2Base64(password));
        ApiService.createUserService()
                .confirmFactoringOrder(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(getDefaultTransformer())
                .compose(getResultTransformer())
                .subscribe(new PaymentSubmitObserver(this, this, true));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches the custom result code 200 from the recharge screen, not RESULT_OK; reloading
        // the details refreshes the balance and tip and re-runs the payment-type request.
        if (requestCode == 100 && resultCode == 200) {
            loadOrderDetail();
        }
    }
}
