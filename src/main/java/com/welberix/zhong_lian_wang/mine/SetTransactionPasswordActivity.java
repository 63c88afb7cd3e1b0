/*
 * Sets or changes the transaction password behind a verification code. With intent extras,
 * initView takes the phone and picks the heading from the logged-in model's passwordSetFlag.
 * Without extras it instead requests user info, handled by SetTransactionPasswordInfoSubscriber.
 * The code button posts the phone to sendMessages, confirm checks the inputs and posts the
 * password and code to setPayPassword, and back closes the keyboard and finishes. onDestroy
 * cancels the countdown.
 */
package com.welberix.zhong_lian_wang.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberix.common.base.BaseActivity;
import com.welberix.common.network.ApiService;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.ToastUtils;
import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.widget.AesUtils;
import com.welberix.zhong_lian_wang.widget.LoginUtils;
import com.welberix.zhong_lian_wang.widget.TimeCountDown;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

public class SetTransactionPasswordActivity extends BaseActivity {
    @BindView(R.id.tv_heading)
    TextView txtHeading;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_verification_code)
    TimeCountDown mTimeCountDown;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_confirm_password)
    TextView etConfirmPassword;
    /**
     * Package-private and assigned here only from extras, so it is null when the screen opens
     * without them.
     */
    String phone;
    boolean counting;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_transaction_password;
    }

    @Override
    protected void initView() {
        // Default heading ("set transaction password"), replaced just below when extras are
        // present.
        txtHeading.setText("设置交易密码");
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            phone = extras.getString("phone");
            tvPhone.setText(phone);
            // A flag of 1 shows the "change transaction password" heading; any other value keeps
            // the "set" heading.
            txtHeading.setText(LoginUtils.getLoginModel().getPasswordSetFlag() == 1 ? "修改交易密码" : "设置交易密码");
        } else {
            // Only this branch asks the server for user info, and phone is not assigned on this
            // path.
            loadPasswordFlag();
        }
        mTimeCountDown.setOnTimerCountDownListener(new SetTransactionPasswordCountDownListener(this));
    }

    private void loadPasswordFlag() {
        ApiService.createUserService()
                .getUserInfo()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(getDefaultTransformer())
                .compose(getResultTransformer())
                .subscribe(new SetTransactionPasswordInfoSubscriber(this));
    }

    @OnClick({R.id.tv_verification_code, R.id.tv_confirm, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_verification_code:
                showTitle(phone);
                break;
            case R.id.tv_confirm:
                String code = etCode.getText().toString().trim();
                String password = etPassword.getText().toString().trim();
                String confirmPassword = etConfirmPassword.getText().toString().trim();
                // The first failing check wins, in this order: empty code, empty password, empty
                // confirmation, wrong length, then mismatch.
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showShortToast(this, getResources().getString(R.string.verification_code));
                } else if (TextUtils.isEmpty(password)) {
                    ToastUtils.showShortToast(this, "请输入交易密码");
                } else if (TextUtils.isEmpty(confirmPassword)) {
                    ToastUtils.showShortToast(this, "请输入确认密码");
                } else if (password.length() != 6 || confirmPassword.length() != 6) {
                    ToastUtils.showShortToast(this, "密码为6位数字");
                } else if (!password.equals(confirmPassword)) {
                    ToastUtils.showShortToast(this, "两次密码输入不一致");
                } else {
                    // Reached only when both entries are 6 characters long and equal.
                    requestPayPasswordSet(code, confirmPassword);
                }
                break;
            case R.id.iv_back:
                CommonUtil.closeKeyboard(this);
                finish();
                break;
        }
    }

    /**
     * 设置设置交易密码
     */
    private void requestPayPasswordSet(String code, String password) {
        Map<String, Object> map = new HashMap<>();
        // Unlike the login reset, this map carries no phone, only the password passed through
        // AesUtils.encryptString2Base64 and the code as entered.
        map.put("payPassword", AesUtils.encryptString2Base64(password));
        map.put("verificationCode", code);
        ApiService.createUserService().setPayPassword(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(getDefaultTransformer())
                .compose(getResultTransformer())
                .subscribe(new SetTransactionPasswordSaveSubscriber(this, this, true));
    }

    /**
     * 获取验证码
     */
    private void showTitle(String phone) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("templateId", 4);
        ApiService.createUserService()
                .sendMessages(map)
                .compose(getDefaultTransformer())
                .compose(getResultTransformer())
                .subscribe(new SetTransactionPasswordSendCodeSubscriber(this));
    }

    @Override
    protected void onDestroy() {
        // Cancels the timer before super.onDestroy; nulling the field makes the block a no-op on a
        // second pass.
        if (mTimeCountDown != null) {
            mTimeCountDown.cancel();
            mTimeCountDown = null;
            counting = false;
        }
        super.onDestroy();
    }

}
