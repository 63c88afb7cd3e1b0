/*
 * Binds AboutUserActivity's views and click targets from a root view and undoes that in unbind.
 * The constructor first fills the activity's five text fields, then attaches one listener to each
 * clickable row and keeps each row in a field. unbind clears the activity's fields, detaches every
 * listener and drops the row references; it can succeed only once per binding.
 */
package com.welberix.zhong_lian_wang.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.zhong_lian_wang.R;

public class AboutUserActivity_ViewBinding implements Unbinder {
  private AboutUserActivity activity;

  private View backButton;

  private View companyProfileLayout;

  private View websiteLayout;

  private View hotlineLayout;

  private View agreementLayout;

  private View privacyPolicyLayout;

  private View wechatLayout;

  @UiThread
  public AboutUserActivity_ViewBinding(AboutUserActivity activity) {
    // Uses the window's decor view as the root, so the activity's content must already be set or
    // the lookups below fail.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public AboutUserActivity_ViewBinding(final AboutUserActivity activity, View source) {
    this.activity = activity;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // is only used in that error message.
    activity.tvHeading = Utils.findRequiredViewAsType(source, R.id.tv_heading, "field 'tvHeading'", MediumBoldTextView.class);
    activity.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", MediumBoldTextView.class);
    activity.tvLatestVersion = Utils.findRequiredViewAsType(source, R.id.tv_latest_version, "field 'tvLatestVersion'", TextView.class);
    activity.tv_wx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tv_wx'", TextView.class);
    activity.tvCustomerServiceHotline = Utils.findRequiredViewAsType(source, R.id.tv_customer_service_hotline, "field 'tvCustomerServiceHotline'", TextView.class);

    // The row view is kept in a field because unbind must clear its listener later; the
    // description string only labels the error if the id is absent.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backButton = view;
    view.setOnClickListener(new AboutUserBackClickListener(this,activity));

    view = Utils.findRequiredView(source, R.id.layout_company_profile, "method 'onViewClicked'");
    companyProfileLayout = view;
    view.setOnClickListener(new AboutUserCompanyProfileClickListener(this,activity));

    view = Utils.findRequiredView(source, R.id.layout_website, "method 'onViewClicked'");
    websiteLayout = view;
    view.setOnClickListener(new AboutUserWebsiteClickListener(this,activity));

    view = Utils.findRequiredView(source, R.id.layout_customer_service_hotline, "method 'onViewClicked'");
    hotlineLayout = view;
    view.setOnClickListener(new AboutUserHotlineClickListener(this, activity));

    view = Utils.findRequiredView(source, R.id.layout_registration_service_agreement, "method 'onViewClicked'");
    agreementLayout = view;
    view.setOnClickListener(new AboutUserRegistrationAgreementClickListener(this, activity));

    view = Utils.findRequiredView(source, R.id.layout_privacy_policy, "method 'onViewClicked'");
    privacyPolicyLayout = view;
    view.setOnClickListener(new AboutUserPrivacyPolicyClickListener(this, activity));

    view = Utils.findRequiredView(source, R.id.layout_WeChat_official_account, "method 'onViewClicked'");
    wechatLayout = view;
    view.setOnClickListener(new AboutUserWeChatAccountClickListener(this, activity));
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutUserActivity activity = this.activity;
    // A second unbind call fails here, because the first one nulls the activity.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first marks the binding as spent before any field is touched.
    this.activity = null;

    activity.tvHeading = null;
    activity.tvVersion = null;
    activity.tvLatestVersion = null;
    activity.tv_wx = null;
    activity.tvCustomerServiceHotline = null;

    // Detaching each listener releases the listener object, which was given this binding and the
    // activity; the field is then nulled so this binding no longer holds the view.
    backButton.setOnClickListener(null);
    backButton = null;

    companyProfileLayout.setOnClickListener(null);
    companyProfileLayout = null;

    websiteLayout.setOnClickListener(null);
    websiteLayout = null;

    hotlineLayout.setOnClickListener(null);
    hotlineLayout = null;

    agreementLayout.setOnClickListener(null);
    agreementLayout = null;

    privacyPolicyLayout.setOnClickListener(null);
    privacyPolicyLayout = null;

    wechatLayout.setOnClickListener(null);
    wechatLayout = null;
  }
}
