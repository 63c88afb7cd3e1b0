/*
 * Password login screen. It prefills the phone last stored under "bill_phone" and validates phone
 * and password. It then sends the phone, clientType 4 and the password passed through AesUtils,
 * and hands the response to LoginSuccessObserver along with the phone. Other taps switch to code
 * login, registration or password reset. While alive, it is registered on EventBus, so a
 * RouteParams event keyed "closeLoginActivity" or "registered" closes it from elsewhere; onDestroy
 * unregisters it.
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
import com.welberix.common.model.RouteParams;
import com.welberix.common.network.ApiService;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.SPUtils;
import com.welberix.common.util.ToastUtils;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.widget.AesUtils;
import com.welberix.zhong_lian_wang.widget.AndroidBug5497Workaround;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_heading)
    TextView mTvHeading;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.tv_login)
    MediumBoldTextView tvLogin;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        // The back icon is hidden and the right icon shown; the right icon is what closes this
        // screen in onViewClicked.
        ivBack.setVisibility(View.GONE);
        ivRight.setVisibility(View.VISIBLE);
        mTvHeading.setText("登录");
        AndroidBug5497Workaround.assistActivity(this);
        // EventBus rejects registering the same subscriber twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //获取上次登录的电话号
        final String phone = SPUtils.getString("bill_phone");
        etPhone.setText(phone);
        if (!TextUtils.isEmpty(phone)) {
            etPhone.setText(phone);
        }
    }


    /**
     * The request is bound to DESTROY, so no result reaches LoginSuccessObserver after the screen
     * is destroyed.
     */
    private void login(String phone, String pwd) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("clientType", 4);
        map.put("password", AesUtils.encryptString2Base64(pwd));
        ApiService.createUserService()
                .login(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(getDefaultTransformer())
                .compose(getResultTransformer())
                .subscribe(new LoginSuccessObserver(this, this, true, phone));

    }

    /**
     * Delivered on the main thread, so finish() can be called directly. Both known keys close the
     * screen; any other key is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void  onEventMainThread(RouteParams event) {
        if ("closeLoginActivity".equals(event.getKey())) {
            finish();
        } else if ("registered".equals(event.getKey())) {

            finish();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded so that unregistering a subscriber that is not registered never reaches
        // EventBus.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @OnClick({R.id.iv_right, R.id.tv_login, R.id.tv_verification_code_login, R.id.ll_registered,
            R.id.tv_forget_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_right:

                CommonUtil.closeKeyboard(this);

                finish();
                break;

            // The password is read from the field bound to et_verification_code. The phone is only
            // checked for being empty; the password is checked for being empty and then against
            // the 6–20 letters-and-digits pattern.
            case R.id.tv_login:
                String phone = etPhone.getText().toString().trim();
                String pwd = etVerificationCode.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShortToast(this, getResources().getString
                            (R.string.phone_empty_err));
                    return;
                }

                if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.showShortToast(this, "请输入登录密码");
                    return;
                }
                String s = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$";
                if (!CommonUtil.checkPassword(pwd, s)) {

                    ToastUtils.showShortToast(this, "密码为6~20位数字、字母的组合");
                    return;
                }
                // The keyboard is closed before the request so it does not stay over whatever the
                // observer shows next.
                CommonUtil.closeKeyboard(this);
                login(phone, pwd);
                break;
            // Passes the trimmed phone, which may be empty; LoginForPhoneActivity only uses it
            // when non-empty. Finishing means the two login screens replace each other instead of
            // stacking.
            case R.id.tv_verification_code_login:
                Bundle b = new Bundle();
                b.putString("phone", etPhone.getText().toString().trim());
                openActivity(LoginForPhoneActivity.class, b);
                finish();
                break;

            case R.id.ll_registered:
                openActivity(RegisteredActivity.class);
                finish();
                break;

            // Not finished, so backing out of the reset screen returns here.
            case R.id.tv_forget_password:
                openActivity(ForgetPassWordActivity.class);
                break;
            default:
                break;
        }
    }
}
