/*
 * Opens a policy document after the service URL response arrives: it parses the response into
 * UrlServiceModel, picks the registration or privacy URL and title by policyType, and starts
 * PDFLookActivity with both.
 */
package com.welberix.zhong_lian_wang.login;

import android.os.Bundle;

import com.google.gson.Gson;
import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.bean.UrlServiceModel;
import com.welberix.zhong_lian_wang.issue.PDFLookActivity;
import com.welberix.common.observer.BaseObserver;

class SplashPolicyLoadCallback extends BaseObserver<Object> {
  final SplashActivity activity;

  /**
   * 1 selects the registration protocol; any other value selects the privacy policy.
   */
  final int policyType;

  SplashPolicyLoadCallback(SplashActivity activity, int policyType) {
    this.activity = activity;
    this.policyType = policyType;
  }

  @Override
  public void onNext(Object o) {
    UrlServiceModel model = new Gson().fromJson(o.toString(),UrlServiceModel.class);
    Bundle b = new Bundle();
    // For example, policyType 2 skips this branch and loads getPrivacyPolicy with the privacy
    // title.
    if (policyType == 1) {
      b.putString("url",model.getRegisterProtocol());
      b.putString("title",activity.getString(R.string.policy_register));
    } else {
      b.putString("url",model.getPrivacyPolicy());
      b.putString("title",activity.getString(R.string.policy_read_privacy));
    }
    // PDFLookActivity receives the address under the key url and the heading under the key title.
    activity.openActivity(PDFLookActivity.class,b);
  }
}
