/*
 * Registration screen: the user enters a phone number, SMS code, password and an optional referee
 * phone, ticks the agreement icon and submits. onViewClicked is the single click entry point and
 * dispatches on view id. It validates input locally and passes network calls to ApiService,
 * handing each result to a separate observer class that receives this activity. initView starts
 * the agreement-URL request and installs the countdown listener once the views are bound;
 * onDestroy stops the countdown before the base class tears down.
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
import com.welberix.zhong_lian_wang.issue.PDFLookActivity;
import com.welberix.zhong_lian_wang.widget.AesUtils;
import com.welberix.zhong_lian_wang.widget.AndroidBug5497Workaround;
import com.welberix.zhong_lian_wang.widget.TimeCountDown;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

public class RegisteredActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView imageBack;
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
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.et_recommender)
    EditText etRecommender;
    @BindView(R.id.iv_agree)
    ImageView ivAgree;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_registered)
    TextView tvRegistered;


    /**
     * Passed as the "url" extra when tv_service is tapped; PDFLookActivity receives whatever value
     * this package-visible field holds at that moment, possibly null.
     */
    String serviceUrl;
    /**
     * Starts false, so registration is refused until the user has tapped iv_agree an odd number of
     * times.
     */
    private boolean agreed;

    /**
     * Gates showTitle, which sends a code request only while this is false; onDestroy resets it
     * together with the countdown.
     */
    boolean codeSent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_registered;
    }

    @Override
    protected void initView() {
        // iv_back is hidden and iv_right is shown instead; tapping iv_right closes the keyboard
        // and finishes this screen.
        imageBack.setVisibility(View.GONE);
        ivRight.setVisibility(View.VISIBLE);
        AndroidBug5497Workaround.assistActivity(this);
        mTxtHeading.setText(getString(R.string.registered));

        loadProtocolUrl();

        //验证码倒计时监听
        mTimeCountDown.setOnTimerCountDownListener(new RegisteredCountDownListener(this));
    }

    private void loadProtocolUrl() {

        // bindUntilEvent(DESTROY) disposes the request when the activity is destroyed, so the
        // observer is not called on a screen that is gone.
        ApiService.createUserService().getAppAboutUs()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(getDefaultTransformer())
                .compose(getResultTransformer())
                .subscribe(new RegisteredProtocolObserver(this));

    }

    @OnClick({R.id.iv_agree, R.id.ll_login, R.id.tv_registered, R.id.tv_service, R.id.tv_verification_code, R.id.iv_right})
    public void onViewClicked(View view) {
        // All six ids listed in @OnClick arrive here, because the view binding installs a listener
        // on each of them and forwards the click to this method.
        switch (view.getId()) {
            case R.id.iv_agree:
                // Each tap flips agreed and swaps the icon to match, so the flag and the picture
                // always agree.
                if (agreed) {
                    agreed = false;
                    ivAgree.setImageResource(R.mipmap.xz_icon_wgx);
                } else {
                    agreed = true;
                    ivAgree.setImageResource(R.mipmap.dlzc_img_xygx);
                }

                break;
            case R.id.iv_right:
                CommonUtil.closeKeyboard(this);
                finish();
                break;

            case R.id.ll_login:
                CommonUtil.closeKeyboard(this);

                openActivity(LoginActivity.class);
                // Finishing after opening LoginActivity keeps the registration screen off the back
                // stack.
                finish();
                break;
            case R.id.tv_registered:
                // Inputs are trimmed, so a field that holds only spaces counts as empty.
                String phone = mEtPhone.getText().toString().trim();
                String verificationCode = mEtVerificationCode.getText().toString().trim();
                String password = mEtPassword.getText().toString().trim();
                // Checks run in a fixed order: empty phone, phone format, empty code, empty
                // password, password pattern, then agreement. The first one that fails shows a
                // toast and returns without sending a request.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShortToast(this, getResources().getString(R.string.phone_empty_err));
                    return;
                }
                if (!CommonUtil.isChinaPhoneLegal(phone)) {
                    ToastUtils.showShortToast(this, "手机号码输入错误");
                    return;
                }
                if (TextUtils.isEmpty(verificationCode)) {
                    ToastUtils.showShortToast(this, getResources().getString(R.string.verification_code));
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.showShortToast(this, "请输入登录密码");
                    return;
                }

                      //匹配6~20位数字，字母
                if (!CommonUtil.checkPassword(password, "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$")) {
                    // Reached when the pattern fails. Its two lookaheads reject input made only of
                    // digits or only of letters, and it then requires 6 to 20 ASCII letters or
                    // digits. "abc123" passes, while "123456", "abcdef" and "ab12" end up here.
                    ToastUtils.showShortToast(this, "密码为6~20位数字、字母的组合");
                    return;
                }

                // The agreement check comes last, so input errors are reported before a missing
                // tick.
                if (!agreed) {
                    ToastUtils.showShortToast(this, "请阅读并同意《示例平台注册服务协议》");
                    return;
                }
                CommonUtil.closeKeyboard(this);

                //调用注册接口
                register(phone, verificationCode, password);
                break;
            case R.id.tv_verification_code:
                // Only the phone is checked before a code is requested, with the same two checks
                // that registration uses.
                String phone1 = mEtPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone1)) {
                    ToastUtils.showShortToast(this, getResources().getString(R.string.phone_empty_err));
                    return;
                }
                if (!CommonUtil.isChinaPhoneLegal(phone1)) {
                    ToastUtils.showShortToast(this, "手机号码输入错误");
                    return;
                }

                if (!codeSent) {

                    showTitle(phone1);
                }
                break;

            case R.id.tv_service:

                Bundle bundle = new Bundle();
                bundle.putString("url", serviceUrl);
                bundle.putString("title", "示例平台注册服务协议");
                openActivity(PDFLookActivity.class, bundle);
                break;

            default:
                break;
        }
    }


    /**
     * Despite its name, this sends the SMS verification request for phone with templateId 0 and
     * hands the result to RegisteredCountdownObserver.
     */
    private void showTitle(String phone) {//获取验证码

        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("templateId", 0);

        ApiService.createUserService().sendMessages(map)
                .compose(
                        getDefaultTransformer())
                .compose(getResultTransformer())
                .subscribe(new RegisteredCountdownObserver(this));


    }

    private void register(String phone, String verificationCode, String password) {
        Map<String, Object> param = new HashMap<>();
        param.put("phone", phone);
        param.put("verificationCode", verificationCode);
        // The password goes into the map only in its AesUtils-encrypted Base64 form, never as
        // plain text.
        param.put("password", AesUtils.encryptString2Base64(password));


        param.put("clientType",4);

        // The referee phone is optional and not format-checked; the key is left out entirely when
        // the field is empty.
        String refPhone = etRecommender.getText().toString().trim();
        if (!TextUtils.isEmpty(refPhone))
            param.put("refereePhone", refPhone);

        // The result goes to RegisteredSuccessObserver, together with this activity, the flag true
        // and the phone number; the request is disposed on DESTROY.
        ApiService.createUserService().register(param)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(getDefaultTransformer())
                .compose(getResultTransformer())
                .subscribe(new RegisteredSuccessObserver(this, this,true,phone));
    }


    @Override
    protected void onDestroy() {
        // The null check skips the block if the field was already cleared. Cancelling stops the
        // timer from calling back into its listener after the activity is gone.
        if (mTimeCountDown != null) {
            mTimeCountDown.cancel();
            mTimeCountDown = null;

            codeSent = false;
        }
        super.onDestroy();
    }
}
