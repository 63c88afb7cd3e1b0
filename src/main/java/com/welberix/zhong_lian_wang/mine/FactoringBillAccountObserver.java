/*
 * Receives the bill-account response and parses it with Gson into the activity's billAccounts
 * list. When a bank account was given, it also sets selectedAccountNote from the matching entry.
 */
package com.welberix.zhong_lian_wang.mine;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.welberix.common.observer.BaseObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.zhong_lian_wang.bean.BillAccountModel;

class FactoringBillAccountObserver extends BaseObserver<Object> {
    final ConfirmFactoringActivity activity;

    final String bankAccount;

    FactoringBillAccountObserver(ConfirmFactoringActivity activity, String bankAccount) {
        this.activity = activity;
        this.bankAccount = bankAccount;
    }

    @Override
    public void onNext(final Object o) {
        activity.billAccounts = new Gson().fromJson(o.toString(), new FactoringBillAccountListTypeToken(FactoringBillAccountObserver.this).getType());
        // The loop does not stop at the first match, so if several entries share the bank account,
        // the last one's bill account wins; with no match, the note is left unchanged.
        if (!TextUtils.isEmpty(bankAccount) && !CommonUtil.isEmpty(activity.billAccounts)) {
            for (BillAccountModel model : activity.billAccounts) {
                if (bankAccount.equals(model.getBankAccount())) {
                    activity.selectedAccountNote = model.getBillAccount();
                }
            }
        }
    }
}
