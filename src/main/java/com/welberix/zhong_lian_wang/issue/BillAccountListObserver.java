/*
 * Stores the bill accounts returned for the fragment and, when a bank account was given, picks the
 * bill account bound to it.
 */
package com.welberix.zhong_lian_wang.issue;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.welberix.common.observer.BaseObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.zhong_lian_wang.bean.BillAccountModel;

import java.util.List;

class BillAccountListObserver extends BaseObserver<Object> {
    final String bankAccount;
    final GeneralReleaseFragment fragment;

    BillAccountListObserver(GeneralReleaseFragment fragment2, String str) {
        this.fragment = fragment2;
        this.bankAccount = str;
    }

    @Override
    public void onNext(Object obj) {
        this.fragment.billAccounts = (List) new Gson().fromJson(obj.toString(), new BillAccountListTypeToken(this).getType());
        // Nothing is picked for an empty bankAccount or list, and with no match the fragment's
        // billAccount keeps its earlier value. The loop does not stop at a match, so the last
        // match wins.
        if (!TextUtils.isEmpty(this.bankAccount) && !CommonUtil.isEmpty(this.fragment.billAccounts)) {
            for (BillAccountModel billAccountModel : this.fragment.billAccounts) {
                if (this.bankAccount.equals(billAccountModel.getBankAccount())) {
                    this.fragment.billAccount = billAccountModel.getBillAccount();
                }
            }
        }
    }
}
