/*
 * Handles taps on the payment-type list. Tapping an item whose open status is "1" adds or removes
 * its code in the activity's comma-separated selectedPaymentGateway and passes the new set to the
 * adapter. It then clears the bill account picked earlier. Finally it either reloads bill accounts
 * or, when nothing stays selected, empties the account list.
 */
package com.welberix.zhong_lian_wang.mine;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welberix.common.util.CommonUtil;
import com.welberix.zhong_lian_wang.bean.PayTypeModel;

import java.util.ArrayList;
import java.util.List;

class PayTypeClickListener implements BaseQuickAdapter.OnItemClickListener {
    final PayTypeListCallback outer;

    PayTypeClickListener(PayTypeListCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        PayTypeModel model = (PayTypeModel) adapter.getItem(position);
        // Items with any other open status, including a null one, are ignored, so the selection
        // never changes for them.
        if (!"1".equals(model.getOpenStatus())) {
            return;
        }
        List<String> tempSelectPayTypes = CommonUtil.string2List(outer.activity.selectedPaymentGateway, ",");
        // An empty result is replaced by a new ArrayList so the add below always has a list to
        // work on.
        if (CommonUtil.isEmpty(tempSelectPayTypes)) {
            tempSelectPayTypes = new ArrayList<>();
        }
        // Toggle example: with "A,B" selected, tapping B leaves "A", while tapping C gives
        // "A,B,C".
        if (tempSelectPayTypes.contains(model.getCode())) {
            tempSelectPayTypes.remove(model.getCode());
        } else {
            tempSelectPayTypes.add(model.getCode());
        }
        outer.activity.selectedPaymentGateway = CommonUtil.list2String(tempSelectPayTypes, ",");
        outer.activity.payTypeAdapter.setSelectedCode(outer.activity.selectedPaymentGateway);
        // The chosen account was picked for the old gateway set, so its shown note, bankAccount
        // and selectedAccountNote are reset before accounts are loaded again.
        outer.activity.tvBillAccountNote.setText("");
        outer.activity.bankAccount = "";
        outer.activity.selectedAccountNote = "";
        if (!TextUtils.isEmpty(outer.activity.selectedPaymentGateway)) {
            outer.activity.showTitle(null);
        } else {
            outer.activity.billAccounts = new ArrayList<>();
        }
    }
}
