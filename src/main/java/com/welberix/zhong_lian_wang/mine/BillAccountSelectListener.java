/*
 * Applies a bill account picked in a HomeSelectPop to the activity: it shows the bank account,
 * stores the account number as bankAccount and stores the bill account as selectedAccountNote.
 */
package com.welberix.zhong_lian_wang.mine;

import android.view.View;

import com.welberix.common.widget.HomeSelectPop;
import com.welberix.zhong_lian_wang.bean.BillAccountModel;

class BillAccountSelectListener implements HomeSelectPop.SelectListener {
    final ConfirmFactoringActivity activity;

    BillAccountSelectListener(ConfirmFactoringActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(View view, Object obj, int position) {
        // A selection that is not a BillAccountModel, including null, leaves the activity
        // unchanged.
        if (obj instanceof BillAccountModel) {
            BillAccountModel model = (BillAccountModel) obj;
            activity.tvBillAccountNote.setText(model.getBankAccount());
            activity.bankAccount = model.getBankAccount();
            activity.selectedAccountNote = model.getBillAccount();
        }
    }
}
