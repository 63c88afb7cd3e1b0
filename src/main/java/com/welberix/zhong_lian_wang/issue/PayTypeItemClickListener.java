/*
 * When an open pay type is tapped, toggles it in fragment.paymentGateway, a comma-joined list of
 * type codes. It then clears the chosen bill account and either reloads the accounts or empties
 * the account list.
 */
package com.welberix.zhong_lian_wang.issue;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welberix.common.util.CommonUtil;
import com.welberix.zhong_lian_wang.bean.PayTypeModel;

import java.util.ArrayList;
import java.util.List;

class PayTypeItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final GeneralReleasePayTypeCallback owner;

    PayTypeItemClickListener(GeneralReleasePayTypeCallback generalReleasePayTypeCallback) {
        this.owner = generalReleasePayTypeCallback;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        PayTypeModel payTypeModel = (PayTypeModel) adapter.getItem(position);
        // Types whose openStatus is not 1 ignore taps.
        if ("1".equals(payTypeModel.getOpenStatus())) {
            List<String> gateways = CommonUtil.string2List(owner.fragment.paymentGateway, ",");
            if (CommonUtil.isEmpty(gateways)) {
                gateways = new ArrayList<>();
            }
            // Example: with paymentGateway A,B, tapping B leaves A, and tapping B again gives A,B.
            if (gateways.contains(payTypeModel.getCode())) {
                gateways.remove(payTypeModel.getCode());
            } else {
                gateways.add(payTypeModel.getCode());
            }
            owner.fragment.paymentGateway = CommonUtil.list2String(gateways, ",");
            // The bill account is cleared on every toggle, so the user must pick again after the
            // set of gateways changes.
            owner.fragment.billAccount = "";
            owner.fragment.payTypeAdapter.setSelectedCode(owner.fragment.paymentGateway);
            owner.fragment.tvBillAccountNote.setText("");
            if (!TextUtils.isEmpty(owner.fragment.paymentGateway)) {
                owner.fragment.loadAcceptorBank(null);
            } else {
                owner.fragment.billAccounts = new ArrayList<>();
            }
        }
    }
}
