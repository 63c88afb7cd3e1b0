/*
 * Shows an order's payment details passed in the launch intent, collects a transaction password
 * and agreement consent, and submits the payment to the server. initView fills the screen from the
 * extras and starts a request on the user service, while onResume refreshes the password link
 * label each time the screen returns. onViewClicked routes every tap by view id and reaches
 * submitPayment only after three checks pass. submitPayment then sends the order id and the
 * gateway chosen in bindOrderDetail with the encrypted password.
 */
package com.welberix.zhong_lian_wang.mine;

import android.os.Bundle;
import android.text.TextUtils;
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

public class ConfirmPaymentActivity extends BaseActivity {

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
	@BindView(R.id.tv_payment_bean)
	TextView tvPaymentBean;
	@BindView(R.id.tv_payment)
	TextView tvPayment;
	@BindView(R.id.tv_payment_account)
	TextView tvPaymentAccount;
	@BindView(R.id.et_payment_password)
	EditText etPaymentPassword;
	@BindView(R.id.iv_agree)
	ImageView ivAgree;
	@BindView(R.id.tv_forget_password)
	TextView tvForgetPassword;

	/**
	 * Toggled by the iv_agree tap and checked before submission; it starts false, so the user must
	 * tap once to consent.
	 */
	private boolean agreed;
	/**
	 * Both stay 0 when the data lacks them: getLong returns 0 for a missing key, and the gateway
	 * stays 0 when the order's gateway list is empty.
	 */
	private long orderDetailId;
	private int paymentGatewayId;
	/**
	 * Read when the service link is tapped; this class never assigns it.
	 */
	String agreementUrl;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_confirm_payment;
	}

	@Override
	protected void initView() {
		tvHeading.setText("付款确认");

		Bundle bundle = getIntent().getExtras();
		if(bundle != null){
			OrderDetailModel model = (OrderDetailModel) bundle.getSerializable("order_detail");
			orderDetailId = bundle.getLong("order_detail_id");
			bindOrderDetail(model);
		}

		loadPaymentInfo();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so the label switches from set-password to forget-password once
		// the user comes back from setting one; flag 1 means a password exists, as the confirm
		// check also assumes.
		tvForgetPassword.setText(LoginUtils.getLoginModel().getPasswordSetFlag() == 1?
				"忘记密码" : "设置密码");
	}

	private void loadPaymentInfo(){
		// bindUntilEvent disposes the request when the activity is destroyed, keeping the observer
		// from touching a dead screen.
		ApiService.createUserService()
				.getAppAboutUs()
				.compose(bindUntilEvent(ActivityEvent.DESTROY))
				.compose(getDefaultTransformer())
				.compose(getResultTransformer())
				.subscribe(new PaymentInfoObserver(this));
	}

	private void bindOrderDetail(OrderDetailModel model){
		tvCompanyName.setText(model.getSellerAcceptorName());
		// Units are appended as text: a bill amount of 50 shows as "50 万", and a deduction of 120
		// at a yearly rate of 3.6 shows as "120 元(3.6%)".
		tvParValue.setText(model.getBillAmount() + " 万");
		tvDeduction.setText(model.getDeduction() + " 元("+model.getYearRate()+"%)");
		tvRemainingDays.setText(model.getDays() + " 天");
		tvActualAmountPaid.setText(model.getTxAmount() + " 元");
		tvPaymentBean.setText(model.getPaymentAmount() + " 元");
		tvPaymentAccount.setText(model.getBillAccount());

		List<PaymentGatewayModel> gatewayModelList = model.getPaymentGateway();
		// Only the first gateway is used; with an empty list tvPayment keeps its layout text.
		if(!CommonUtil.isEmpty(gatewayModelList)){
			paymentGatewayId = gatewayModelList.get(0).getPaymentGateway();
			tvPayment.setText(gatewayModelList.get(0).getPaymentGatewayName());
		}
	}

	@OnClick({R.id.iv_back, R.id.iv_agree, R.id.tv_service, R.id.tv_forget_password, R.id.tv_cancel, R.id.tv_confirm})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_back:
			case R.id.tv_cancel:
				CommonUtil.closeKeyboard(this, etPaymentPassword);
				finish();
				break;
			case R.id.iv_agree:
				if(agreed){
					agreed = false;
					ivAgree.setImageResource(R.mipmap.xz_icon_wgx);
				}else {
					agreed = true;
					ivAgree.setImageResource(R.mipmap.dlzc_img_xygx);
				}
				break;
			case R.id.tv_service:
				Bundle bundle = new Bundle();
				bundle.putString("url", agreementUrl);
				bundle.putString("title", "示例交易平台服务协议");
				openActivity(PDFLookActivity.class, bundle);
				break;
			case R.id.tv_forget_password:
				openActivity(SetTransactionPasswordActivity.class);
				break;
			// Checks run in this order and stop at the first failure with a toast: password set,
			// password typed, agreement ticked.
			case R.id.tv_confirm:
				if(LoginUtils.getLoginModel().getPasswordSetFlag() != 1){
					ToastUtils.showShortToast(this, "请先设置交易密码");
					break;
				}

				String password = etPaymentPassword.getText().toString();
				if(TextUtils.isEmpty(password)){
					ToastUtils.showShortToast(this, "请输入交易密码");
					break;
				}
				if(!agreed){
					ToastUtils.showShortToast(this, "请阅读并同意《示例交易平台服务协议》");
					break;
				}

				submitPayment(password);
				break;
		}
	}

	private void submitPayment(String password){
		Map<String,Object> params = new HashMap<>();
		params.put("id", orderDetailId);
		params.put("paymentGateway", paymentGatewayId);
		// The typed password never goes into the request; only the string AesUtils returns for it
		// is sent.
		params.put("payPassword", AesUtils.encryptString2Base64(password));

		ApiService.createUserService()
				.confirmPayment(params)
				.compose(bindUntilEvent(ActivityEvent.DESTROY))
				.compose(getDefaultTransformer())
				.compose(getResultTransformer())
				.subscribe(new ConfirmPaymentSubmitObserver(this, this, true));
	}
}
