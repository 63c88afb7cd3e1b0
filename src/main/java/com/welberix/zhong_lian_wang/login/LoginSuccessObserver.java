/*
 * When login succeeds, stores the phone number, builds the login model from the response text,
 * opens MainActivity and closes the login screen.
 */
package com.welberix.zhong_lian_wang.login;

import com.welberix.common.util.SPUtils;
import com.welberix.common.observer.LoadingObserver;
import com.welberix.common.widget.LoadingStateListener;
import com.welberix.zhong_lian_wang.main.MainActivity;
import com.welberix.zhong_lian_wang.widget.LoginUtils;

class LoginSuccessObserver extends LoadingObserver<Object> {
  final LoginActivity activity;

  final String phone;

  LoginSuccessObserver(LoginActivity activity, LoadingStateListener listener,
      boolean showLoading, String phone) {
    super(listener, showLoading);
    this.activity = activity;
    this.phone = phone;
  }

  @Override
  public void onNext(Object o) {
    // The phone number is the one given to the constructor and is saved under bill_phone before
    // the login model is built.
    SPUtils.putString("bill_phone", phone);
    LoginUtils.initLoginModel(o.toString());
    activity.openActivity(MainActivity.class);
    // Calling finish keeps the login screen off the back stack.
    activity.finish();
  }
}
