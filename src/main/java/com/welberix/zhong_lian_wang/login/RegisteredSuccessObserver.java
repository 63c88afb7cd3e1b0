/*
 * When registration succeeds, saves the phone number, builds the login model from the response,
 * posts a registered route event, opens MainActivity and closes the registration screen.
 */
package com.welberix.zhong_lian_wang.login;

import com.welberix.common.util.SPUtils;
import com.welberix.common.observer.LoadingObserver;
import com.welberix.common.widget.LoadingStateListener;
import com.welberix.common.model.RouteParams;
import com.welberix.zhong_lian_wang.main.MainActivity;
import com.welberix.zhong_lian_wang.widget.LoginUtils;

class RegisteredSuccessObserver extends LoadingObserver<Object>{
  final RegisteredActivity activity;

  final String phone;

  RegisteredSuccessObserver(RegisteredActivity activity, LoadingStateListener listener,
      boolean showLoading, String phone) {
    super(listener, showLoading);
    this.activity = activity;
    this.phone = phone;
  }

  @Override
  public void onNext(Object o) {
    // The phone number comes from the constructor and is stored under bill_phone before the login
    // model is built.
    SPUtils.putString("bill_phone", phone);
    LoginUtils.initLoginModel(o.toString());
    // Posted on the default EventBus before MainActivity opens, so subscribers that are already
    // registered get it first.
    org.greenrobot.eventbus.EventBus.getDefault().post(new RouteParams("registered"));
    activity.openActivity(MainActivity.class);
    // Calling finish keeps the registration screen off the back stack.
    activity.finish();
  }
}
