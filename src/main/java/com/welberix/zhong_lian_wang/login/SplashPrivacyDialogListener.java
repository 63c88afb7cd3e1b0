/*
 * Connects the privacy dialog to the splash: accepting calls initSdkAndPermissions, refusing
 * closes the splash activity.
 */
package com.welberix.zhong_lian_wang.login;

import com.welberix.zhong_lian_wang.widget.PrivacyPolicyDialog;

class SplashPrivacyDialogListener implements PrivacyPolicyDialog.ConfirmOnListener {
  final SplashActivity activity;

  SplashPrivacyDialogListener(SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPass() {
    activity.initSdkAndPermissions();
  }

  @Override
  public void onRefuse() {
    // Refusal only finishes this activity, so SDK setup never runs.
    activity.finish();
  }
}
