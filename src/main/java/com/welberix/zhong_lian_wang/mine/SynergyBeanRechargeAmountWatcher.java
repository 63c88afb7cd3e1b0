package com.welberix.zhong_lian_wang.mine;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import java.math.BigDecimal;

/**
 * Recomputes the credited and payable amounts on every edit of the recharge amount field.
 */
class SynergyBeanRechargeAmountWatcher implements TextWatcher {
  
  final SynergyBeanRechargeBulletinSubscriber owner; SynergyBeanRechargeAmountWatcher(SynergyBeanRechargeBulletinSubscriber owner) { this.owner = owner; }


  static boolean isNumber(String str) {
    try {
      new BigDecimal(str);
      return true;
    } catch (NumberFormatException e) {
      return false;
    }
  }

  @Override
  public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

  }

  @Override
  public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    // The text is parsed with BigDecimal, so input such as "." or "-" that is not a number is
    // treated like an empty field.
    String str=charSequence.toString();
    if (!TextUtils.isEmpty(str) && isNumber(str)){
      // intValue truncates, so 9.9 against a minimum of 10 counts as 9, which is below the
      // minimum.
      int  rechargeAmount= new BigDecimal(str).intValue();
      int minRechargeAmount= new BigDecimal(owner.activity.bulletin.getMinRecharge()).intValue();
      // The credited amount always equals the typed amount; only the payable amount changes.
      owner.activity.tvToAccountAmount.setText(str);
      // below the minimum recharge the fee is added to the amount to pay
      if ( rechargeAmount<minRechargeAmount){
        // Example: 5 typed, minimum 10, fee 2 gives a payable amount of 7; 10 or more is paid as
        // typed.
        String realPayStr=new BigDecimal(str).add(new BigDecimal(owner.activity.bulletin.getFee())).toString();
        owner.activity.tvRealPay.setText(realPayStr);
      }else {
        owner.activity.tvRealPay.setText(str);
      }

    }else {
      // An empty field shows 0 for both amounts rather than keeping the last values.
      owner.activity.tvRealPay.setText("0");
      owner.activity.tvToAccountAmount.setText("0");
    }

  }

  @Override
  public void afterTextChanged(Editable editable) {

  }
}
