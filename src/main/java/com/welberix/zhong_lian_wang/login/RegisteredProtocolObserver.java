/*
 * Parses the service URL response and stores the registration protocol address in the activity's
 * serviceUrl.
 */
package com.welberix.zhong_lian_wang.login;

import com.google.gson.Gson;
import com.welberix.common.observer.BaseObserver;
import com.welberix.zhong_lian_wang.bean.UrlServiceModel;

class RegisteredProtocolObserver extends BaseObserver<Object> {
  final RegisteredActivity activity;

  RegisteredProtocolObserver(RegisteredActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onNext(Object o) {
    // The response is turned into text with toString and parsed with Gson into UrlServiceModel.
    UrlServiceModel model = new Gson().fromJson(o.toString(),UrlServiceModel.class);
    // serviceUrl holds whatever getRegisterProtocol returns, which may be null if the field is
    // absent.
    activity.serviceUrl = model.getRegisterProtocol();
  }
}
