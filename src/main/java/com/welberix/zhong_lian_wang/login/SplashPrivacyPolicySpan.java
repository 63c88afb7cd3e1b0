/*
 * Clickable span in the splash text that asks the activity for policy data with type 2.
 */
package com.welberix.zhong_lian_wang.login;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

class SplashPrivacyPolicySpan extends ClickableSpan {
  final SplashActivity activity;

  SplashPrivacyPolicySpan(SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.requestData(2);
  }

  @Override
  public void updateDrawState(TextPaint ds) {
    // Overrides without calling super, so ClickableSpan's default link colour and underline are
    // not applied.
    ds.setUnderlineText(false);
  }
}
