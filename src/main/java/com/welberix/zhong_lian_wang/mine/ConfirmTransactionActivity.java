/*
 * Shows an order's details on a payment-receipt confirmation screen and submits that confirmation
 * with the user's payment password. initView reads the order id and the serialized
 * OrderDetailModel from the intent extras, fills the text views, then requests user info. Every
 * click goes through onViewClicked: the agree icon flips the agreed flag, and confirm continues to
 * showTitle only while that flag is true. Both network requests are bound to the DESTROY event, so
 * their subscriptions end with the screen.
 */
package com.welberix.zhong_lian_wang.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberix.common.base.BaseActivity;
import com.welberix.common.network.ApiService;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.ToastUtils;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.bean.OrderDetailModel;
import com.welberix.zhong_lian_wang.bean.PaymentGatewayModel;
import com.welberix.zhong_lian_wang.issue.PDFLookActivity;
import com.welberix.zhong_lian_wang.widget.AesUtils;
import com.welberix.zhong_lian_wang.widget.LoginUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 收款确认
 */

public class ConfirmTransactionActivity extends BaseActivity {

    @BindView(R.id.tv_heading)
    MediumBoldTextView tvHeading;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_par_value)
    TextView tvParValue;
    @BindView(R.id.tv_deduction)
    TextView tvDeduction;
    @BindView(R.id.tv_remaining_days)
    TextView tvRemainingDays;
    @BindView(R.id.tv_actual_amount_paid)
    TextView tvActualAmountPaid;
    @BindView(R.id.tv_payment)
    TextView tvPayment;
    @BindView(R.id.tv_publishing_company)
    TextView tvPublishingCompany;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.tv_payment_account)
    TextView tvPaymentAccount;
    @BindView(R.id.et_payment_password)
    EditText etPaymentPassword;
    @BindView(R.id.iv_agree)
    ImageView ivAgree;
    /**
     * Taken from the "order_detail_id" extra and sent as "id" when confirming; Bundle.getLong
     * gives 0 if the key is absent.
     */
    private long orderDetailId;
    /**
     * Starts false, so confirm stays blocked until the agree icon has been tapped an odd number of
     * times.
     */
    private boolean agreed;
    /**
     * Sent as the "url" extra when the service agreement is opened; no method in this class
     * assigns it.
     */
    String serviceUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_transaction;
    }

    @Override
    protected void initView() {
        tvHeading.setText("收款确认");
        // With no extras the order views stay empty and orderDetailId stays 0, but user info is
        // still loaded.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderDetailId = bundle.getLong("order_detail_id");
            // showOrderDetail calls methods on the model directly, so a present bundle must also
            // carry a non-null "order_detail".
            OrderDetailModel orderDetailModel = (OrderDetailModel) bundle.getSerializable("order_detail");
            showOrderDetail(orderDetailModel);
        }
        loadUserInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, so returning from SetTransactionPasswordActivity re-reads the flag:
        // 1 shows the forget-password text, any other value shows the set-password text.
        tvForgetPassword.setText(LoginUtils.getLoginModel().getPasswordSetFlag() == 1 ? "忘记密码" : "设置密码");
    }

    private void loadUserInfo() {
        ApiService.createUserService().getUserInfo()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(getDefaultTransformer())
                .compose(getResultTransformer())
                .subscribe(new ConfirmTransactionProtocolObserver(this));
    }

    private void showOrderDetail(OrderDetailModel orderDetailModel) {
        tvCompanyName.setText(orderDetailModel.getBuyerAcceptorName());
        // Units are fixed text: the bill amount is shown in 万 (ten thousands), and the deduction
        // is in 元 with the yearly rate after it. For example, a deduction of 120 at a rate of 3.5
        // shows "120 元(3.5%)".
        tvParValue.setText(orderDetailModel.getBillAmount() + " 万");
        tvDeduction.setText(orderDetailModel.getDeduction() + " 元(" + orderDetailModel.getYearRate() + "%)");
        tvRemainingDays.setText(orderDetailModel.getDays() + " 天");
        tvActualAmountPaid.setText(orderDetailModel.getTxAmount() + " 元");
        tvPaymentAccount.setText(orderDetailModel.getBillAccount());
        tvPublishingCompany.setText(orderDetailModel.getPublishCompanyName());
        List<PaymentGatewayModel> paymentGatewayModels = orderDetailModel.getPaymentGateway();
        // Only the first gateway's name is shown; a list that CommonUtil.isEmpty rejects leaves
        // tvPayment as the layout set it.
        if (!CommonUtil.isEmpty(paymentGatewayModels)) {
            if (!CommonUtil.isEmpty(paymentGatewayModels)) {
                tvPayment.setText(paymentGatewayModels.get(0).getPaymentGatewayName());
            }
        }

    }

    @OnClick({R.id.iv_back, R.id.tv_forget_password, R.id.iv_agree, R.id.tv_service, R.id.tv_cancel
            , R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_agree:
                if (agreed) {
                    agreed = false;
                    ivAgree.setImageResource(R.mipmap.xz_icon_wgx);
                } else {
                    agreed = true;
                    ivAgree.setImageResource(R.mipmap.dlzc_img_xygx);
                }
                break;
            case R.id.iv_back:
            // Back and cancel share one path: the keyboard is hidden from the password field
            // before the screen closes.
            case R.id.tv_cancel:
                CommonUtil.closeKeyboard(this, etPaymentPassword);
                finish();
                break;
            case R.id.tv_confirm:
                // Without agreement, a toast asks the user to accept the service agreement and no
                // request is sent.
                if (!agreed) {
                    ToastUtils.showShortToast(this, "请阅读并同意《中联旺交易平台服务协议》");
                    return;
                }
                // The entered password goes with orderDetailId; the server checks it.
                showTitle(etPaymentPassword.getText().toString());

                break;
            case R.id.tv_forget_password:
                // Used for both the forget and set cases; onResume refreshes the label afterwards.
                openActivity(SetTransactionPasswordActivity.class);
                break;
            case R.id.tv_service:
                Bundle bundle = new Bundle();
                bundle.putString("url", serviceUrl);
                bundle.putString("title", "中联旺交易平台服务协议");
                openActivity(PDFLookActivity.class, bundle);
                break;
        }
    }

    /**
     * "payPassword" holds the entered text after AesUtils.encryptString2Base64; an empty field is
     * still sent.
     */
    private void showTitle(String paypwd) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", orderDetailId);
        map.put("payPassword", AesUtils.encryptString2Base64(paypwd));
        ApiService.createUserService().confirmOrder(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(getDefaultTransformer())
                .compose(getResultTransformer())
                .subscribe(new ConfirmTransactionObserver(this, this, true));
    }

}
