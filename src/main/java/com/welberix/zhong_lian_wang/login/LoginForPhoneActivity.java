/*
 * Verification-code login screen. It can prefill the phone passed from LoginActivity and requests
 * a code with templateId 2, skipping the request while countingDown is true. Login validates phone
 * and code, then sends them with clientType 4 to d(...), with the result going to
 * LoginForPhoneRegisterObserver together with the phone. Other taps switch to password login,
 * registration or password reset. onDestroy cancels the countdown and resets the flag.
 */
package com.welberix.zhong_lian_wang.login;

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
import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.widget.AndroidBug5497Workaround;
import com.welberix.zhong_lian_wang.widget.TimeCountDown;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

public class LoginForPhoneActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mImageBack;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_heading)
    TextView mTxtHeading;
    @BindView(R.id.et_phone)
    EditText mEtPhone;

    @BindView(R.id.tv_verification_code)
    TimeCountDown mTimeCountDown;
    @BindView(R.id.et_verification_code)
    EditText mEtVerificationCode;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    /**
     * While true, taps on the code view send nothing; onDestroy sets it back to false.
     */
    boolean countingDown;//防止重复点击

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_for_phone;
    }

    @Override
    protected void initView() {
        // The header is set up as on LoginActivity: the back icon is hidden and the right icon is
        // the close control.
        mImageBack.setVisibility(View.GONE);
        ivRight.setVisibility(View.VISIBLE);
        mTxtHeading.setText("登录");

        // Extras may be absent when the screen is opened without a bundle, hence the null check.
        // The cursor is placed after the prefilled number, e.g. at position 11 for an 11-digit
        // phone.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String phone = bundle.getString("phone");
            if (!TextUtils.isEmpty(phone)) {
                mEtPhone.setText(phone);
                mEtPhone.setSelection(phone.length());
            }
        }
        AndroidBug5497Workaround.assistActivity(this);
        // The listener holds this activity so countdown events come back to this screen.
        mTimeCountDown.setOnTimerCountDownListener(new LoginForPhoneCountDownListener(this));

    }

    @OnClick({R.id.iv_right, R.id.tv_login, R.id.tv_verification_code, R.id.ll_registered,
            R.id.tv_forget_password , R.id.tv_verification_code_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_right:

                CommonUtil.closeKeyboard(this);

                finish();
                break;
            case R.id.ll_registered:
                openActivity(RegisteredActivity.class);
                finish();
                break;
            case R.id.tv_forget_password:
                openActivity(ForgetPassWordActivity.class);
                break;
            // Checks run in order: phone empty, phone format, code empty. The first failure toasts
            // and returns before the keyboard is closed or a request is sent.
            case R.id.tv_login:
                String phone = mEtPhone.getText().toString().trim();
                String verificationCode = mEtVerificationCode.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShortToast(this, getResources().getString
                            (R.string.phone_empty_err));
                    return;
                }
                if (!CommonUtil.isChinaPhoneLegal(phone)) {
                    ToastUtils.showShortToast(this, "手机号码输入错误");
                    return;
                }

                if (TextUtils.isEmpty(verificationCode)) {
                    ToastUtils.showShortToast(this, getResources().getString
                            (R.string.verification_code));
                    return;
                }
                CommonUtil.closeKeyboard(this);
                loginWithCode(phone, verificationCode);
                break;
            // Requesting a code needs only a valid phone; the code field is not read.
            case R.id.tv_verification_code:
                String phone2 = mEtPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone2)) {
                    ToastUtils.showShortToast(this, getResources().getString
                            (R.string.phone_empty_err));
                    return;
                }
                if (!CommonUtil.isChinaPhoneLegal(phone2)) {
                    ToastUtils.showShortToast(this, "手机号码输入错误");
                    return;
                }
                if (!countingDown) {
                    showTitle(phone2);
                }
                break;
            // Switches back to password login without passing the phone. Finishing keeps only one
            // login screen on the stack.
            case R.id.tv_verification_code_login:
                CommonUtil.closeKeyboard(this);
                openActivity(LoginActivity.class);
                finish();
                break;
        }
    }

    /**
     * Same a(...) call as on the reset screen but with templateId 2. The response goes to
     * LoginForPhoneCountdownObserver, which holds this activity.
     */
    private void showTitle(String phone) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("templateId", 2);

        ApiService.createUserService()
                .sendMessages(map)
                .compose(getDefaultTransformer())
                .compose(getResultTransformer())
                .subscribe(new LoginForPhoneCountdownObserver(this));

    }

    /**
     * The code is sent as typed, with the same clientType 4 as password login. The subscription is
     * disposed if the activity is destroyed before the response arrives.
     */
    private void loginWithCode(String phone, String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("verificationCode", code);
        map.put("clientType", 4);
        ApiService.createUserService()
                .loginByVerificationCode(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(getDefaultTransformer())
                .compose(getResultTransformer())
                .subscribe(new LoginForPhoneRegisterObserver(this, this, true, phone));
    }

    /**
     * The null check skips the block once the field has been cleared; cancelling happens before
     * the superclass teardown runs.
     */
    @Override
    protected void onDestroy() {
        //页面在倒计时中途关闭时，需要在这里停止倒计时
        if (mTimeCountDown != null) {
            mTimeCountDown.cancel();
            mTimeCountDown = null;
            countingDown = false;
        }
        super.onDestroy();
    }
}
