/*
 * When the phone registration request succeeds, saves the phone number, builds the login model
 * from the response, posts a registered route event, opens MainActivity and closes the phone-login
 * screen.
 */
package com.welberix.zhong_lian_wang.login;

import com.welberix.common.util.SPUtils;
import com.welberix.common.observer.LoadingObserver;
import com.welberix.common.widget.LoadingStateListener;
import com.welberix.common.model.RouteParams;
import com.welberix.zhong_lian_wang.main.MainActivity;
import com.welberix.zhong_lian_wang.widget.LoginUtils;

class LoginForPhoneRegisterObserver extends LoadingObserver<Object> {
  final LoginForPhoneActivity activity;

  final String phone;

  LoginForPhoneRegisterObserver(LoginForPhoneActivity activity, LoadingStateListener listener,
      boolean showLoading, String phone) {
    super(listener, showLoading);
    this.activity = activity;
    this.phone = phone;
  }

  @Override
  public void onNext(Object o) {
    // The phone number comes from the constructor, not from the response, and is stored under
    // bill_phone.
    SPUtils.putString("bill_phone", phone);
    // The whole response is passed to initLoginModel as text via toString.
    LoginUtils.initLoginModel(o.toString());
    // Posted on the default EventBus before MainActivity opens, so subscribers that are already
    // registered get it first.
    org.greenrobot.eventbus.EventBus.getDefault().post(new RouteParams("registered"));
    activity.openActivity(MainActivity.class);
    // Calling finish removes this screen from the back stack, so Back from MainActivity does not
    // return here.
    activity.finish();
  }
}
