/*
 * Applies a bill account picked from the popup: the label shows its bank account and the fragment
 * keeps its bill account value.
 */
package com.welberix.zhong_lian_wang.issue;

import android.view.View;

import com.welberix.common.widget.HomeSelectPop;
import com.welberix.zhong_lian_wang.bean.BillAccountModel;

class BillAccountSelectListener implements HomeSelectPop.SelectListener {
    final GeneralReleaseFragment fragment;

    BillAccountSelectListener(GeneralReleaseFragment generalReleaseFragment) {
        this.fragment = generalReleaseFragment;
    }

    @Override
    public void onSelect(View view, Object obj, int position) {
        // Items of any other type are ignored, leaving the label and the value as they were.
        if (obj instanceof BillAccountModel) {
            BillAccountModel account = (BillAccountModel) obj;
            fragment.tvBillAccountNote.setText(account.getBankAccount());
            fragment.billAccount = account.getBillAccount();
        }
    }
}
