/*
 * Lets a user reset a forgotten password by phone. Tapping the code view sends the phone number
 * with templateId 1; tapping the submit view validates phone, code and new password, then sends
 * them with the password passed through AesUtils. Both paths read and validate the same phone
 * field. The countingDown flag decides whether a tap on the code view sends another request. The
 * countdown listener and both observers receive this activity, and onDestroy cancels the countdown
 * and clears the flag.
 */
package com.welberix.zhong_lian_wang.login;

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
import com.welberix.zhong_lian_wang.widget.AndroidBug5497Workaround;
import com.welberix.zhong_lian_wang.widget.TimeCountDown;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

public class ForgetPassWordActivity extends BaseActivity {

    @BindView(R.id.tv_heading)
    TextView mTxtHeading;
    @BindView(R.id.tv_verification_code)
    TimeCountDown mTimeCountDown;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_verification_code)
    EditText mEtVerificationCode;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.tv_registered)
    TextView tvRegistered;
    /**
     * While true, taps on the code view send nothing; onDestroy resets it to false.
     */
    boolean countingDown;//防止重复点击
    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget;
    }

    @Override
    protected void initView() {
        AndroidBug5497Workaround.assistActivity(this);
        mTxtHeading.setText(getString(R.string.froget));
        // The listener holds this activity, so countdown ticks and finish are reported back to
        // this screen.
        mTimeCountDown.setOnTimerCountDownListener(new ForgetPassWordCountDownListener(this));

    }



    /**
     * Dispatches on the clicked view's id. Every validation failure shows one toast and returns,
     * so at most one message appears per tap and no request is sent.
     */
    @OnClick({R.id.iv_back, R.id.tv_verification_code,R.id.tv_registered})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                CommonUtil.closeKeyboard(this);
                finish();
                break;
            case R.id.tv_registered:
                String phone = mEtPhone.getText().toString().trim();
                String verificationCode = mEtVerificationCode.getText().toString().trim();
                String   password = mEtPassword.getText().toString().trim();
                // Checks run in a fixed order: phone empty, phone format, code empty, password
                // empty, password pattern. The first failure wins.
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
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.showShortToast(this, "请输入新登录密码");
                    return;
                }
                // 6–20 ASCII letters and digits, not all digits and not all letters. For example,
                // "abc123" passes; "123456" and "abcdef" fail the lookaheads; "ab12" is too short;
                // "abc_123" fails on the underscore.
                String s = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$";
                if (!CommonUtil.checkPassword(password, s)) {

                    ToastUtils.showShortToast(this, "密码为6~20位数字、字母的组合");
                    return;
                }
                resetPassword(phone, verificationCode, password);
                break;
            // Only the phone is needed to request a code, so the code and password fields are not
            // read here.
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
            default:
                break;
        }
    }

    /**
     * Sends phone plus templateId 1; LoginForPhoneActivity makes the same a(...) call with
     * templateId 2. The response goes to ForgetPassWordCountdownObserver, which holds this
     * activity.
     */
    private void showTitle(String phone) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("templateId", 1);

        ApiService.createUserService()
                .sendMessages(map)
                .compose(getDefaultTransformer())
                .compose(getResultTransformer())
                .subscribe(new ForgetPassWordCountdownObserver(this));

    }

    /**
     * The password is not sent as typed but as the Base64 string from AesUtils.
     * bindUntilEvent(DESTROY) disposes the subscription if the activity is destroyed first, so the
     * observer is not called on a dead screen.
     */
    private void resetPassword(String phone, String verificationCode, String pwd) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("verificationCode", verificationCode);
        map.put("password", AesUtils.encryptString2Base64(pwd));
        ApiService.createUserService()
                .forgetPassword(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(getDefaultTransformer())
                .compose(getResultTransformer())
                .subscribe(new ForgetPassWordFinishObserver(this, this, true));
    }

    /**
     * The null check skips cancelling when the field has already been cleared; nulling it here
     * makes a later pass skip the block too.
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
