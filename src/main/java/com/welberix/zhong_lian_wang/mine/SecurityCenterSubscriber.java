/*
 * Handles the security-center response for SetActivity by parsing a SecurityCenterModel and
 * showing its service phone in the mobile-authentication hint.
 */
package com.welberix.zhong_lian_wang.mine;

import com.google.gson.Gson;
import com.welberix.common.observer.BaseObserver;
import com.welberix.zhong_lian_wang.bean.SecurityCenterModel;

class SecurityCenterSubscriber extends BaseObserver<Object> {
  final SetActivity activity;

  SecurityCenterSubscriber(SetActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onNext(Object o) {
    SecurityCenterModel model = new Gson().fromJson(o.toString(), SecurityCenterModel.class);
    // The number is stored on the activity before it is shown, so the field and the label match.
    activity.phoneNumber = model.getServicePhone();
    activity.tvMobilePhoneAuthentication.setText("如需更换，请联系客服" + activity.phoneNumber);
  }
}
