/*
 * Settings screen: on start it shows the cache size and whether a transaction password is set,
 * then requests security-center data, whose result goes to a subscriber given this activity. Taps
 * on the screen's rows are routed by view id in onViewClicked to close the screen, open the
 * password screens, open the dialer, show the about screen, or raise a confirmation dialog for
 * clearing cache or logging out. The transaction-password screen is started for a result so its
 * label can be refreshed when it returns.
 */
package com.welberix.zhong_lian_wang.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberix.common.base.BaseActivity;
import com.welberix.common.network.ApiService;
import com.welberix.common.util.DataCleanUtils;
import com.welberix.common.widget.ConfigDialog;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.bean.LoginModel;
import com.welberix.zhong_lian_wang.widget.LoginUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class SetActivity extends BaseActivity {

    @BindView(R.id.tv_heading)
    MediumBoldTextView tvHeading;
    @BindView(R.id.tv_password)
    TextView tvPassword;
    @BindView(R.id.tv_set_transaction_password)
    TextView tvSetTransactionPassword;
    @BindView(R.id.tv_mobile_phone_authentication)
    TextView tvMobilePhoneAuthentication;
    /**
     * Filled only from outside this class, so until it is set the dialer opens without a number.
     */
    String phoneNumber;
    @BindView(R.id.tv_cache)
    TextView tvCache;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set;
    }

    @Override
    protected void initView() {
        tvHeading.setText("设置");
        String cacheSize = DataCleanUtils.getCacheSize(this);
        tvCache.setText(cacheSize);
        // The label is chosen from the flag: 1 gives the first literal, and any other value, such
        // as 0, gives the second. With no login model the layout's own text stays.
        LoginModel loginModel = LoginUtils.getLoginModel();
        if (loginModel != null) {
            tvSetTransactionPassword.setText(loginModel.getPasswordSetFlag() == 1 ? "修改" : "未设置");
        }
        loadUserInfo();
    }

    private void loadUserInfo() {
        // bindUntilEvent(DESTROY) ends the request when the activity is destroyed, so the
        // subscriber is not fed results for a screen that is gone.
        ApiService.createUserService().querySecurityCenter()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(getDefaultTransformer())
                .compose(getResultTransformer())
                .subscribe(new SecurityCenterSubscriber(this));
    }

    @OnClick({R.id.iv_back, R.id.layout_password, R.id.layout_transaction_password, R.id.layout_mobile_phone, R.id.layout_about_us, R.id.layout_cache, R.id.tv_exit_out})
    public void onViewClicked(View view) {
        // The launch extras are forwarded unchanged to both password screens and are null when the
        // activity was started without any.
        Bundle extras = getIntent().getExtras();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.layout_password:
                openActivity(SetPasswordActivity.class, extras);
                break;
            case R.id.layout_transaction_password:
                Intent intent = new Intent(this, SetTransactionPasswordActivity.class);
                if (extras != null) {
                    intent.putExtras(extras);
                }
                // Request code 100 ties this launch to the check in onActivityResult.
                startActivityForResult(intent, 100);
                break;
            case R.id.layout_mobile_phone:
                Intent intentMobile = new Intent();
                intentMobile.setAction(Intent.ACTION_DIAL);        // opens the dialer with the number filled in
                if (phoneNumber != null) {
                    // The number is appended as-is after the tel: scheme, with no formatting or
                    // validation.
                    intentMobile.setData(Uri.parse("tel:" + phoneNumber));
                }
                startActivity(intentMobile);
                break;
            case R.id.layout_about_us:
                openActivity(AboutUserActivity.class);
                break;
            case R.id.layout_cache:
                // Nothing is cleared here; the work is left to the listener passed to
                // setConfirmListener, which receives this activity.
                ConfigDialog mDialog = new ConfigDialog(this);
                mDialog.build().setCancelText("取消")
                        .setMessage("是否清除缓存")
                        .setConfirmListener("确认", new com.welberix.zhong_lian_wang.mine.CacheCleanClickListener(this)).show();
                break;
            case R.id.tv_exit_out:
                ConfigDialog mLogoutDialog = new ConfigDialog(this);
                mLogoutDialog.build().setCancelText("取消")
                        .setMessage("退出登录")
                        .setConfirmListener("确认",  new com.welberix.zhong_lian_wang.mine.LogoutClickListener(this)).show();
                break;
        }
    }

    class CacheCleanClickListener implements View.OnClickListener {

        SetActivity activity;

        CacheCleanClickListener(SetActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            DataCleanUtils.clearAllCache(activity);
            tvCache.setText("");
        }

    }

    class LogoutClickListener implements View.OnClickListener {

        SetActivity activity;

        LogoutClickListener(SetActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            LoginUtils.clearUserInfo();
            ApiService.refreshUserService();
            ApiService.refreshClauseService();
            activity.finish();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes only for request 100 coming back with result code 200, a custom code rather
        // than RESULT_OK, so the password screen must set exactly 200 for the label to change. It
        // then rereads the login model just as initView does.
        if (requestCode == 100 && resultCode == 200) {
            LoginModel loginModel = LoginUtils.getLoginModel();
            if (loginModel != null) {
                tvSetTransactionPassword.setText(loginModel.getPasswordSetFlag() == 1 ? "修改" : "未设置");
            }
        }
    }


}
