/*
 * Clickable span in the splash text that asks the activity for policy data with type 1.
 */
package com.welberix.zhong_lian_wang.login;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

class SplashRegisterPolicySpan extends ClickableSpan {
  final SplashActivity activity;

  SplashRegisterPolicySpan(SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.requestData(1);
  }

  @Override
  public void updateDrawState(TextPaint ds) {
    // Overrides without calling super, so ClickableSpan's default link colour and underline are
    // not applied.
    ds.setUnderlineText(false);
  }
}
