/*
 * Stores the recharge bulletin on the activity and shows a tip with the minimum amount and fee
 * highlighted by HTML font tags. Only then does it attach the amount watcher, because the watcher
 * reads the bulletin's minimum and fee on every text change.
 */
package com.welberix.zhong_lian_wang.mine;

import android.text.Html;

import com.google.gson.Gson;
import com.welberix.common.observer.BaseObserver;
import com.welberix.zhong_lian_wang.bean.rechargeBulletinModel;

import java.util.Locale;

class SynergyBeanRechargeBulletinSubscriber extends BaseObserver<Object> {
  
  final SynergyBeanRechargeActivity activity; SynergyBeanRechargeBulletinSubscriber(SynergyBeanRechargeActivity activity) { this.activity = activity; }

  @Override
  public void onNext(Object o) {
    activity.bulletin = new Gson().fromJson(o.toString(), rechargeBulletinModel.class);

    // With a minimum of 100 and a fee of 2, the tip reads 低于100元，需要额外支付2元手续费 with both numbers
    // coloured.
    activity.tvTips.setText(Html.fromHtml(String.format(Locale.getDefault(), "低于<font color = '#fcb240'>%s</font>元，需要额外支付<font color = '#fcb240'>%s</font>元手续费",activity.bulletin.getMinRecharge(),activity.bulletin.getFee())));

    activity.etAmount.addTextChangedListener(new SynergyBeanRechargeAmountWatcher(this));
  }


}
