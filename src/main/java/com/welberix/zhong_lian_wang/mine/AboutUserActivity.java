/*
 * About-us screen that shows the app version and requests the platform's service links when its
 * views are set up. serviceModel supplies the targets for the website, hotline, registration
 * agreement and privacy policy rows. The company profile page is built from the H5 base url
 * instead, so that row and back still work before serviceModel is set. Web pages open in
 * BillWebActivity, the two agreements open in PDFLookActivity, and the hotline row opens the
 * dialer.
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
import com.welberix.common.util.CommonUtil;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.bean.UrlServiceModel;
import com.welberix.zhong_lian_wang.issue.PDFLookActivity;
import com.welberix.zhong_lian_wang.main.BillWebActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class AboutUserActivity extends BaseActivity {

    @BindView(R.id.tv_heading)
    MediumBoldTextView tvHeading;
    @BindView(R.id.tv_version)
    MediumBoldTextView tvVersion;
    @BindView(R.id.tv_latest_version)
    TextView tvLatestVersion;
    @BindView(R.id.tv_wx)
    TextView tv_wx;
    @BindView(R.id.tv_customer_service_hotline)
    TextView tvCustomerServiceHotline;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_user;
    }

    @Override
    protected void initView() {
        tvHeading.setText("关于我们");
        tvVersion.setText(CommonUtil.getVersionName(this));
        loadServiceUrls();
    }

    /**
     * 加载其他服务地址
     */
    private void loadServiceUrls() {
        // bindUntilEvent(DESTROY) comes first so the request is disposed when the activity is
        // destroyed; the default and result transformers then shape the stream before
        // ServiceSubscriber receives it.
        ApiService.createUserService().getAppAboutUs().compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(getDefaultTransformer())
                .compose(getResultTransformer())
                .subscribe(new ServiceSubscriber(this));
    }

    /**
     * Holds the service links that onViewClicked reads; while it is null, every row that depends
     * on it ignores clicks.
     */
    UrlServiceModel serviceModel;

    @OnClick({R.id.iv_back, R.id.layout_website, R.id.layout_company_profile, R.id.layout_registration_service_agreement, R.id.layout_customer_service_hotline,
            R.id.layout_privacy_policy,R.id.layout_WeChat_official_account})
    public void onViewClicked(View view) {
        Bundle b;
        // Back and company profile need no service links, so they pass this guard; for example,
        // tapping the hotline row before serviceModel is set returns here without dialing.
        if (serviceModel == null && view.getId() != R.id.iv_back && view.getId() != R.id.layout_company_profile) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.layout_company_profile:
                b = new Bundle();
                // Built from the H5 base url plus the aboutUs path, not from serviceModel.
                b.putString("url", ApiService.getH5BaseUrl() + "aboutUs");
                b.putString("title", "公司简介");
                openActivity(BillWebActivity.class, b);
                break;
            case R.id.layout_website:
                b = new Bundle();
                b.putString("url", serviceModel.getOfficialWebsiteUrl());
                b.putString("title", "示例平台");
                openActivity(BillWebActivity.class, b);
                break;
            case R.id.layout_customer_service_hotline:
                Intent intent = new Intent();
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call, so no call permission is needed.
                intent.setAction(Intent.ACTION_DIAL);
                Uri url = Uri.parse("tel:" + serviceModel.getComPhone());
                intent.setData(url);
                startActivity(intent);
                break;
            case R.id.layout_registration_service_agreement:
                b = new Bundle();
                b.putString("url", serviceModel.getRegisterProtocol());
                b.putString("title", "注册服务协议");
                // Both agreement rows pass the same url and title extras as the web rows, but open
                // in PDFLookActivity instead of BillWebActivity.
                openActivity(PDFLookActivity.class, b);
                break;
            case R.id.layout_privacy_policy:
                b = new Bundle();
                b.putString("url", serviceModel.getPrivacyPolicy());
                b.putString("title", "隐私政策");
                openActivity(PDFLookActivity.class, b);
                break;
            default:
                break;
        }
    }
}
