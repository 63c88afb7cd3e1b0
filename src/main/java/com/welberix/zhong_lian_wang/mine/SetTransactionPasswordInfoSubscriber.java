/*
 * Gson parses the payload's toString into UserInfoModel. The phone number is shown and kept in the
 * activity's phone field, and the screen is titled according to the cached login model's password
 * flag.
 */
package com.welberix.zhong_lian_wang.mine;

import com.google.gson.Gson;
import com.welberix.common.observer.BaseObserver;
import com.welberix.zhong_lian_wang.bean.UserInfoModel;
import com.welberix.zhong_lian_wang.widget.LoginUtils;

class SetTransactionPasswordInfoSubscriber extends BaseObserver<Object> {
  
  final SetTransactionPasswordActivity activity; SetTransactionPasswordInfoSubscriber(SetTransactionPasswordActivity activity) { this.activity = activity; }

  @Override
  public void onNext(Object o) {
    UserInfoModel infoModel= new Gson().fromJson(o.toString(),UserInfoModel.class);
    activity.tvPhone.setText(infoModel.getPhone());
    activity.phone=infoModel.getPhone();

    // SetTransactionPasswordSaveSubscriber writes flag 1 after a save. So 1 gives the change title
    // 修改交易密码, and any other value gives the set title 设置交易密码.
    activity.txtHeading.setText(LoginUtils.getLoginModel().getPasswordSetFlag() == 1 ? "修改交易密码" : "设置交易密码");
  }
}
